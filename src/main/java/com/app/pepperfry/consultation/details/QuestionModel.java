/*
 * Model for one question in a details step, together with the answer state kept on it. Gson fills
 * the fields annotated @SerializedName; the three @ApiField fields have no JSON name and are set
 * through the constructor or by direct assignment. The nested QuestionOptionModel holds one choice
 * with a checked flag, and SelectionModel records a choice by question position and id, a
 * selection string and an option position. All three classes compare, hash and print every field
 * they declare, so changing any answer field also changes equality and the hash.
 */
package com.app.pepperfry.consultation.details;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class QuestionModel {
    @SerializedName("id")
    public final String id;
    
    @SerializedName("title")
    public final String title;
    
    @SerializedName("details")
    public final String details;
    
    @SerializedName("type")
    public final String type;
    
    /**
     * Maps JSON is_mandatory; the question-level flag, separate from isStepMandatory.
     */
    @SerializedName("is_mandatory")
    public final boolean isMandatory;
    
    @SerializedName("error_text")
    public final String errorText;
    
    /**
     * May be null when the JSON has no options; equals, hashCode and toString all accept null.
     */
    @SerializedName("options")
    public final List<QuestionOptionModel> options;
    
    @SerializedName("footer")
    public final String footer;
    
    /**
     * Mutable and part of equals and hashCode, so editing it while the model sits in a HashSet or
     * is used as a HashMap key leaves that entry under a stale hash.
     */
    @ApiField
    public String enteredText;
    
    /**
     * Also mutable and compared, so flipping it changes the model's hash as well.
     */
    @ApiField
    public boolean showError;
    
    /**
     * Not named in the JSON; it gets its value only from the constructor or from a later
     * assignment.
     */
    @ApiField
    public boolean isStepMandatory;
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QuestionModel) {
                QuestionModel model = (QuestionModel) other;
                
                // Every field takes part, including the answer state, so two copies of one
                // question stop being equal once text is entered in one of them.
                return Intrinsics.areEqual((Object) this.id, (Object) model.id)
                        && Intrinsics.areEqual((Object) this.title, (Object) model.title)
                        && Intrinsics.areEqual((Object) this.details, (Object) model.details)
                        && Intrinsics.areEqual((Object) this.type, (Object) model.type)
                        && this.isMandatory == model.isMandatory
                        && Intrinsics.areEqual((Object) this.errorText, (Object) model.errorText)
                        && Intrinsics.areEqual(this.options, model.options)
                        && Intrinsics.areEqual((Object) this.footer, (Object) model.footer)
                        && Intrinsics.areEqual((Object) this.enteredText, (Object) model.enteredText)
                        && this.showError == model.showError
                        && this.isStepMandatory == model.isStepMandatory;
            }
            
            return false;
        }
        
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A 31-multiplier chain: each step adds one field's hash and multiplies by 31, with null
        // counting 0 and true counting 1. Example: with isStepMandatory true and every other field
        // null or false, every step stays 0 and the result is 1.
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.details != null ? this.details.hashCode() : 0)) * 31;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        result = (result + (this.isMandatory ? 1 : 0)) * 31;
        result = (result + (this.errorText != null ? this.errorText.hashCode() : 0)) * 31;
        result = (result + (this.options != null ? this.options.hashCode() : 0)) * 31;
        result = (result + (this.footer != null ? this.footer.hashCode() : 0)) * 31;
        result = (result + (this.enteredText != null ? this.enteredText.hashCode() : 0)) * 31;
        result = (result + (this.showError ? 1 : 0)) * 31;
        return result + (this.isStepMandatory ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        // Lists all eleven fields in declaration order; options prints through the list's own
        // toString.
        StringBuilder builder = new StringBuilder("BFCQuestionModel(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", details=");
        builder.append(this.details);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", isMandatory=");
        builder.append(this.isMandatory);
        builder.append(", errorText=");
        builder.append(this.errorText);
        builder.append(", options=");
        builder.append(this.options);
        builder.append(", footer=");
        builder.append(this.footer);
        builder.append(", enteredText=");
        builder.append(this.enteredText);
        builder.append(", showError=");
        builder.append(this.showError);
        builder.append(", isStepMandatory=");
        builder.append(this.isStepMandatory);
        builder.append(")");
        return builder.toString();
    }
    
    /**
     * Arguments follow field declaration order, and none is checked for null.
     */
    public QuestionModel(String id, String title, String details, String type,
            boolean isMandatory, String errorText, List<QuestionOptionModel> options, String footer, String enteredText,
            boolean showError, boolean isStepMandatory) {
        this.id = id;
        this.title = title;
        this.details = details;
        this.type = type;
        this.isMandatory = isMandatory;
        this.errorText = errorText;
        this.options = options;
        this.footer = footer;
        this.enteredText = enteredText;
        this.showError = showError;
        this.isStepMandatory = isStepMandatory;
    }
    
    /**
     * One selectable option of a question; id is private and has no getter, so outside this class
     * it is used only by equals, hashCode and toString.
     */
    public static final class QuestionOptionModel {
        @SerializedName("id")
        private String id;
        
        @SerializedName("label")
        public String label;
        
        /**
         * Mutable and part of equals and hashCode, so toggling it changes the option's hash.
         */
        @ApiField
        public boolean checked;
        
        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof QuestionOptionModel) {
                    QuestionOptionModel model = (QuestionOptionModel) other;
                    
                    return Intrinsics.areEqual((Object) this.id, (Object) model.id)
                            && Intrinsics.areEqual((Object) this.label, (Object) model.label)
                            && this.checked == model.checked;
                }
                
                return false;
            }
            
            return true;
        }
        
        @Override
        public final int hashCode() {
            // Example: null id, null label and checked true give 0 * 31 = 0, then (0 + 0) * 31 =
            // 0, then 0 + 1 = 1.
            int result = (this.id != null ? this.id.hashCode() : 0) * 31;
            result = (result + (this.label != null ? this.label.hashCode() : 0)) * 31;
            return result + (this.checked ? 1 : 0);
        }
        
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("BFCOptionsModel(id=");
            builder.append(this.id);
            builder.append(", label=");
            builder.append(this.label);
            builder.append(", checked=");
            builder.append(this.checked);
            builder.append(")");
            return builder.toString();
        }
    }
    
    /**
     * Immutable record of one choice: the question's position and id, a selection string and the
     * option's position.
     */
    public static final class SelectionModel {
        public final int questionPosition;
        
        public final String questionId;
        
        public final String selection;
        
        public final int optionPosition;
        
        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SelectionModel) {
                    SelectionModel model = (SelectionModel) other;
                    
                    // Positions compare by value and strings null-tolerantly, so two selections
                    // with equal positions and null strings are equal.
                    return this.questionPosition == model.questionPosition
                            && Intrinsics.areEqual((Object) this.questionId, (Object) model.questionId)
                            && Intrinsics.areEqual((Object) this.selection, (Object) model.selection)
                            && this.optionPosition == model.optionPosition;
                }
                
                return false;
            }
            
            return true;
        }
        
        @Override
        public final int hashCode() {
            // Example: questionPosition 1, null id and selection, optionPosition 2 give 1 * 31 =
            // 31, then (31 + 0) * 31 = 961, then (961 + 0) * 31 = 29791, plus 2 = 29793.
            int result = this.questionPosition * 31;
            result = (result + (this.questionId != null ? this.questionId.hashCode() : 0)) * 31;
            result = (result + (this.selection != null ? this.selection.hashCode() : 0)) * 31;
            return result + this.optionPosition;
        }
        
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("BFCSelectionModel(questionPosition=");
            builder.append(this.questionPosition);
            builder.append(", questionId=");
            builder.append(this.questionId);
            builder.append(", selection=");
            builder.append(this.selection);
            builder.append(", optionPosition=");
            builder.append(this.optionPosition);
            builder.append(")");
            return builder.toString();
        }
        
        /**
         * Nothing is validated; null strings are stored as given.
         */
        public SelectionModel(int questionPosition, String questionId, String selection, int optionPosition) {
            this.questionPosition = questionPosition;
            this.questionId = questionId;
            this.selection = selection;
            this.optionPosition = optionPosition;
        }
    }
}
