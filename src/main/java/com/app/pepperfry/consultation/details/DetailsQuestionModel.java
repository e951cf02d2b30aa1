/*
 * Value holder that pairs a question's position with its id, with equality, hashing and text form
 * written out by hand over both fields.
 */
package com.app.pepperfry.consultation.details;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsQuestionModel {
    public final int position;
    public final String questionId;
    
    public DetailsQuestionModel(int position, String questionId) {
        this.position = position;
        this.questionId = questionId;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DetailsQuestionModel) {
                DetailsQuestionModel model = (DetailsQuestionModel) other;
                // Positions compare with == and ids with a null-tolerant check, so two models with
                // the same position and null ids are equal.
                return this.position == model.position && Intrinsics.areEqual((Object) this.questionId, (Object) model.questionId);
            }
            
            return false;
        }
        
        return true;
    }
    
    @Override
    public final int hashCode() {
        int questionIdHash;
        
        if (this.questionId != null) {
            questionIdHash = this.questionId.hashCode();
        } else {
            questionIdHash = 0;
        }
        
        // Example: position 2 with a null id hashes to 2 * 31 + 0 = 62.
        return this.position * 31 + questionIdHash;
    }
    
    @Override
    public final String toString() {
        // For that example this prints BFCDetailsQuestionModel(position=2, questionId=null).
        StringBuilder builder = new StringBuilder("BFCDetailsQuestionModel(position=");
        builder.append(this.position);
        builder.append(", questionId=");
        builder.append(this.questionId);
        builder.append(")");
        return builder.toString();
    }
}
