/*
 * Value object holding one float field value and two validity flags, with value-based equals,
 * hashCode and toString written out by hand. The no-argument constructor gives 0.0 with both flags
 * true.
 */
package com.app.pepperfry.filter.validation;

public final class RangeFieldValidation {
    public float fieldValue;
    public boolean fieldValid;
    public boolean rangeValid;

    public RangeFieldValidation(float fieldValue, boolean fieldValid, boolean rangeValid) {
        this.fieldValue = fieldValue;
        this.fieldValid = fieldValid;
        this.rangeValid = rangeValid;
    }

    public RangeFieldValidation() {
        // Defaults are value 0.0f, fieldValid true and rangeValid true, so a fresh instance reads
        // as valid.
        this(0.0f, true, true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RangeFieldValidation) {
                RangeFieldValidation rangeFieldValidation = (RangeFieldValidation) o;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from
                // -0.0f. This matches the floatToIntBits value that hashCode uses, so equal
                // objects always hash alike.
                if (Float.compare(this.fieldValue, rangeFieldValidation.fieldValue) == 0
                        && this.fieldValid == rangeFieldValidation.fieldValid
                        && this.rangeValid == rangeFieldValidation.rangeValid) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((bits*31 + fieldValid)*31 + rangeValid), counting a boolean as 1
        // or 0. For example, value 0.0f with both flags true gives (0*31 + 1)*31 + 1 = 32.
        int floatToIntBits = Float.floatToIntBits(this.fieldValue) * 31;
        int i2 = (floatToIntBits + (this.fieldValid ? 1 : 0)) * 31;
        return i2 + (this.rangeValid ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RangeFieldValidation(");
        sb.append("fieldValue=");
        sb.append(this.fieldValue);
        sb.append(", ");
        sb.append("fieldValid=");
        sb.append(this.fieldValid);
        sb.append(", ");
        sb.append("rangeValid=");
        sb.append(this.rangeValid);
        sb.append(")");
        return sb.toString();
    }
}
