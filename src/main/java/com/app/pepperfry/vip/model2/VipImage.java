/*
 * Holds an image address and whether that image is selected, with value equality over both.
 */
package com.app.pepperfry.vip.model2;

import kotlin.jvm.internal.Intrinsics;

public final class VipImage {
    public String imageUrl = null;
    public boolean selected = false;

    private VipImage() {
    }

    /**
     * The byte argument is never read; this just runs the private constructor, so each instance
     * starts with a null imageUrl and selected false, and callers set the public fields afterward.
     */
    public VipImage(byte b) {
        this();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipImage) {
                VipImage vipImage = (VipImage) obj;
                if (Intrinsics.areEqual(this.imageUrl, vipImage.imageUrl) && this.selected == vipImage.selected) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns imageUrl's hash times 31, plus 1 when selected, so an unselected instance with a
     * null url hashes to 0 and a selected one to 1.
     */
    @Override
    public final int hashCode() {
        String str = this.imageUrl;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        int i2 = this.selected ? 1 : 0;
        return hashCode + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VIPImageModel(imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
