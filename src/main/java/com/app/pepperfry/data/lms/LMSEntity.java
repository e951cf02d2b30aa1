/*
 * Holds one queued entry: a String id, a body, and a synced flag. A new entity always starts
 * unsynced. The fields are package-visible so LmsDaoImpl can bind and set them directly.
 */
package com.app.pepperfry.data.lms;

public final class LMSEntity {
    String id;

    boolean synced;

    String body;

    public LMSEntity(String id, String body) {
        this.id = id;
        this.body = body;
        this.synced = false;
    }

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "LMSEntity{" +
                "id='" + id + '\'' +
                ", isSynced=" + synced +
                ", body='" + body + '\'' +
                '}';
    }
}
