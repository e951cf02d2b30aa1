/*
 * Gson-mapped wrapper around the list of steps in a details response, with equality and hashing
 * that defer to that list.
 */
package com.app.pepperfry.consultation.details;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DetailsResponseModel {
    /**
     * Mutable and filled by Gson; it stays null when the JSON has no steps key.
     */
    @SerializedName("steps")
    public List<StepModel> steps;
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DetailsResponseModel &&
                    Intrinsics.areEqual(this.steps, ((DetailsResponseModel) other).steps)) {
                return true;
            }
            
            return false;
        }
        
        return true;
    }
    
    @Override
    public final int hashCode() {
        List<StepModel> steps = this.steps;
        int hash;
        
        if (steps != null) {
            hash = steps.hashCode();
        } else {
            // A null list hashes to 0, while an empty list hashes to 1 under the List contract.
            hash = 0;
        }
        
        return hash;
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BFCDetailsResponseModel(steps=");
        builder.append(this.steps);
        builder.append(")");
        return builder.toString();
    }
}
