/*
 * Wraps a single registry id for JSON and refuses null at construction; equality and hashing both
 * come from that id.
 */
package com.app.pepperfry.registry.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FollowRegistryModel {
    @SerializedName("registry_id")
    private final String registryId;

    /**
     * Throws if registryId is null, so objects built here always hold a non-null id.
     */
    public FollowRegistryModel(String registryId) {
        Intrinsics.checkParameterIsNotNull(registryId, "registryId");
        this.registryId = registryId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof FollowRegistryModel) {
                FollowRegistryModel other = (FollowRegistryModel)object;
                if ((Intrinsics.areEqual(this.registryId, other.registryId) ^ true)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is exactly the id's String hash, so "a" gives 97 and two models with equal ids
        // hash alike.
        String registryId = this.registryId;
        return registryId != null ? registryId.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "FollowRegistryModel(registryId=" + this.registryId + ")";
    }
}
