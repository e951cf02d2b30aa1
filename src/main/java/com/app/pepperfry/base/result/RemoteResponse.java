/*
 * Gson-mapped response envelope holding the server status code, a message and a typed payload,
 * with value equality over all three fields.
 */
package com.app.pepperfry.base.result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RemoteResponse<T> {

    /**
     * The JSON key is "status", not the field name.
     */
    @SerializedName("status")
    public int statusCode;

    @SerializedName("message")
    public String message;

    /**
     * Gson fills this from the declared type argument; it can be null.
     */
    @SerializedName("data")
    public T data;

    /** True when the server reports the call done (status 200). */
    public final boolean isSuccess() {
        return statusCode == 200;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RemoteResponse) {
                RemoteResponse<?> other = (RemoteResponse<?>) o;
                if (statusCode == other.statusCode
                        && Objects.equals(message, other.message)
                        && Objects.equals(data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, counting null as 0; status 200 with null message
        // and data gives (200*31)*31 = 192200.
        int result = statusCode * 31;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RemoteResponse(code=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
