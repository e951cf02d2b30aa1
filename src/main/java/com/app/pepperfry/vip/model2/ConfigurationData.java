/*
 * Bundles a dialog callback, two labels, a list of configurable products and a main-page flag into
 * one mutable value with field-by-field equality. Every instance starts with all references null
 * and the flag false, and callers fill in the public fields afterwards. equals and hashCode read
 * the fields at call time, so an instance mutated while stored in a hash-based collection can no
 * longer be found there.
 */
package com.app.pepperfry.vip.model2;

import com.app.pepperfry.vip.ItemActionListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationData {
    public String configurableProductLabel;

    public String configurableSubProductLabel;

    public ItemActionListener dialogCallback;

    public boolean isVIPMainpage;

    public List<VipConfigurableProduct> vipConfigurableProductList;

    /**
     * Private, so outside code must go through the byte constructor; sets every field explicitly
     * to its default.
     */
    private ConfigurationData() {
        this.dialogCallback = null;
        this.configurableProductLabel = null;
        this.configurableSubProductLabel = null;
        this.vipConfigurableProductList = null;
        this.isVIPMainpage = false;
    }

    /**
     * The byte argument is never read, so every instance gets the same defaults.
     */
    public ConfigurationData(byte b) {
        this();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigurationData) {
                ConfigurationData configurationData = (ConfigurationData) obj;
                // The callback takes part in equality through its own equals, so two
                // configurations holding different listener objects differ even when all labels
                // and lists match.
                if (!Intrinsics.areEqual(this.dialogCallback, configurationData.dialogCallback) || !Intrinsics.areEqual(this.configurableProductLabel, configurationData.configurableProductLabel) || !Intrinsics.areEqual(this.configurableSubProductLabel, configurationData.configurableSubProductLabel) || !Intrinsics.areEqual(this.vipConfigurableProductList, configurationData.vipConfigurableProductList) || this.isVIPMainpage != configurationData.isVIPMainpage) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ItemActionListener itemActionListener = this.dialogCallback;
        int i = 0;
        int hashCode = (itemActionListener != null ? itemActionListener.hashCode() : 0) * 31;
        String str = this.configurableProductLabel;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.configurableSubProductLabel;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<VipConfigurableProduct> list = this.vipConfigurableProductList;
        if (list != null) {
            i = list.hashCode();
        }
        int i2 = (hashCode3 + i) * 31;
        boolean z = this.isVIPMainpage;
        if (z) {
            z = true;
        }
        // After the four reference hashes, each folded in with a factor of 31, the flag adds 1
        // when true and 0 when false.
        return i2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ConfigurationData(dialogCallback=").append(this.dialogCallback).append(", configurableProductLabel=").append(this.configurableProductLabel).append(", configurableSubProductLabel=").append(this.configurableSubProductLabel).append(", vipConfigurableProductList=").append(this.vipConfigurableProductList).append(", isVIPMainpage=").append(this.isVIPMainpage).append(")").toString();
    }
}
