/*
 * Model for one step of the details flow. Gson fills the fields annotated @SerializedName,
 * including the step's list of QuestionModel entries, while preventScrollToTop and showStepError
 * are @ApiField fields with no JSON name. equals, hashCode and toString cover all nine fields in
 * the same order, and they compare the nested questions deeply.
 */
package com.app.pepperfry.consultation.details;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.network.annotation.ApiField;
import com.app.pepperfry.ocmodel.ImageLinkModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StepModel {
    @SerializedName("header")
    public final String header;
    
    @SerializedName("sub_header")
    public final String subHeader;
    
    @SerializedName("primary_button")
    public final ImageLinkModel primaryButton;
    
    @SerializedName("show_back")
    public final boolean showBack;
    
    /**
     * Each QuestionModel in this list is compared in full, so a change to any answer inside it
     * makes two steps unequal.
     */
    @SerializedName("questions")
    public final List<QuestionModel> questions;
    
    @SerializedName("is_mandatory")
    public final boolean isMandatory;
    
    @SerializedName("error_text")
    public final String errorText;
    
    /**
     * Only the constructor sets it, and always to true; it has no parameter of its own.
     */
    @ApiField
    public final boolean preventScrollToTop;
    
    /**
     * Mutable and part of equals and hashCode, so flipping it changes the step's hash.
     */
    @ApiField
    public boolean showStepError;
    
    /**
     * Takes eight arguments for nine fields, because preventScrollToTop is fixed rather than
     * passed in.
     */
    public StepModel(String header, String subHeader, ImageLinkModel primaryButton,
            boolean showBack, List<QuestionModel> questions, boolean isMandatory,
            String errorText, boolean showStepError) {
        this.header = header;
        this.subHeader = subHeader;
        this.primaryButton = primaryButton;
        this.showBack = showBack;
        this.questions = questions;
        this.isMandatory = isMandatory;
        this.errorText = errorText;
        this.preventScrollToTop = true;
        this.showStepError = showStepError;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StepModel) {
                StepModel model = (StepModel) other;
                
                // Every field takes part, including the nested question list and the mutable
                // showStepError.
                return Intrinsics.areEqual((Object) this.header, (Object) model.header)
                        && Intrinsics.areEqual((Object) this.subHeader, (Object) model.subHeader)
                        && Intrinsics.areEqual(this.primaryButton, model.primaryButton)
                        && this.showBack == model.showBack
                        && Intrinsics.areEqual(this.questions, model.questions)
                        && this.isMandatory == model.isMandatory
                        && Intrinsics.areEqual((Object) this.errorText, (Object) model.errorText)
                        && this.preventScrollToTop == model.preventScrollToTop
                        && this.showStepError == model.showStepError;
            }
            
            return false;
        }
        
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Same 31-multiplier chain as QuestionModel, with null adding 0 and true adding 1.
        // Example: a step built by the constructor with every reference null and showBack,
        // isMandatory and showStepError false gets 1 only from preventScrollToTop, so (0 + 1) * 31
        // = 31, then 31 + 0 = 31.
        int result = (this.header != null ? this.header.hashCode() : 0) * 31;
        result = (result + (this.subHeader != null ? this.subHeader.hashCode() : 0)) * 31;
        result = (result + (this.primaryButton != null ? this.primaryButton.hashCode() : 0)) * 31;
        result = (result + (this.showBack ? 1 : 0)) * 31;
        result = (result + (this.questions != null ? this.questions.hashCode() : 0)) * 31;
        result = (result + (this.isMandatory ? 1 : 0)) * 31;
        result = (result + (this.errorText != null ? this.errorText.hashCode() : 0)) * 31;
        result = (result + (this.preventScrollToTop ? 1 : 0)) * 31;
        return result + (this.showStepError ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        // The text form starts with BFCStepModel and lists fields in declaration order.
        StringBuilder builder = new StringBuilder("BFCStepModel(header=");
        builder.append(this.header);
        builder.append(", subHeader=");
        builder.append(this.subHeader);
        builder.append(", primaryButton=");
        builder.append(this.primaryButton);
        builder.append(", showBack=");
        builder.append(this.showBack);
        builder.append(", questions=");
        builder.append(this.questions);
        builder.append(", isMandatory=");
        builder.append(this.isMandatory);
        builder.append(", errorText=");
        builder.append(this.errorText);
        builder.append(", preventScrollToTop=");
        builder.append(this.preventScrollToTop);
        builder.append(", showStepError=");
        builder.append(this.showStepError);
        builder.append(")");
        return builder.toString();
    }
}
