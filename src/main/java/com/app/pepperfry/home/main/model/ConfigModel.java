/*
 * Holds the app configuration that Gson reads from JSON, with each field bound to its key by
 * @SerializedName, and gives it value semantics. equals and hashCode walk the same twenty fields
 * in the same order, so equal instances always hash alike and can be used in hash-based
 * collections. Nested objects decide, through their own equals, hashCode and toString, how deep
 * each comparison and printout goes.
 */
package com.app.pepperfry.home.main.model;

import com.app.pepperfry.data.model.AppConfig;
import com.app.pepperfry.data.model.update.UpdateInfo;
import com.app.pepperfry.home.hamburger.HomeState;
import com.app.pepperfry.network.annotation.ApiField;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.vip.model2.VipLabel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Final, so the instanceof test in equals never admits a subclass and the comparison stays
 * symmetric.
 */
public final class ConfigModel
{

    @SerializedName("fet-id")
    public        String                               fetId;
    @SerializedName("app_update_info")
    public        UpdateInfo                           appUpdateInfo;
    @SerializedName("settings")
    public        AppConfig appSettings;
    @SerializedName("customer_info")
    public        UserModel                            customerInfo;
    /**
     * RatingConfigModel defines no equals or hashCode, so a non-null rating matches only the same
     * instance and hashes by identity.
     */
    @SerializedName("rating")
    public        RatingConfigModel                    rating;
    /**
     * Primitive, so an absent key leaves it false rather than null; equals compares it with ==.
     */
    @SerializedName("refreshCache")
    public        boolean                              refreshCache;
    @SerializedName("registerText")
    public        String                               registerText;
    @SerializedName("social")
    public        SocialModel                          social;
    @SerializedName("vip_label")
    public        VipLabel                             vipLabel;
    @SerializedName("hamburger")
    public        HomeState                            hamburger;
    @SerializedName("return_learn_more")
    public        ReturnLearnMoreModel                 returnLearnMore;
    /**
     * Compared by List.equals, so the same suggestions in a different order make two configs
     * unequal.
     */
    @SerializedName("email_suggestions")
    public        List<String>                         emailSuggestions;
    @SerializedName("lms_matrix_enabled")
    public        boolean                              lmsMatrixEnabled;
    /**
     * Compared position by position through DynamicMenu.equals.
     */
    @SerializedName("dynamicMenu")
    public        ArrayList<DynamicMenu>               dynamicMenu;
    /**
     * Primitive like callbackTime: an absent key leaves 0, and hashCode adds the raw value rather
     * than a hash.
     */
    @SerializedName("max_cache_age")
    public        int                                  maxCacheAge;
    @SerializedName("callback_time")
    public        int                                  callbackTime;
    @SerializedName("studio_timeslots")
    public        List<String>                         studioTimeSlots;
    @SerializedName("bucket_id")
    public        String                               bucketId;
    @ApiField
    public boolean isLocal;
    /**
     * Private with no accessor here, so only equals, hashCode and toString read it, and each of
     * them places it first.
     */
    @SerializedName("api_url")
    private       String                               api_url;

    @Override
    public final boolean equals(Object other)
    {
        // A matching reference returns before any field is read.
        if (this == other)
        {
            return true;
        }
        // Also rejects null, since instanceof is false for a null reference.
        if (!(other instanceof ConfigModel))
        {
            return false;
        }
        ConfigModel configModel = (ConfigModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value; the && chain stops at the first field that differs.
        return Intrinsics.areEqual((Object) this.api_url, (Object) configModel.api_url)
                && Intrinsics.areEqual((Object) this.fetId, (Object) configModel.fetId)
                && Intrinsics.areEqual(this.appUpdateInfo, configModel.appUpdateInfo)
                && Intrinsics.areEqual(this.appSettings, configModel.appSettings)
                && Intrinsics.areEqual(this.customerInfo, configModel.customerInfo)
                && Intrinsics.areEqual(this.rating, configModel.rating)
                && this.refreshCache == configModel.refreshCache
                && Intrinsics.areEqual((Object) this.registerText, (Object) configModel.registerText)
                && Intrinsics.areEqual(this.social, configModel.social)
            && Intrinsics.areEqual(this.vipLabel, configModel.vipLabel)
                && Intrinsics.areEqual(this.hamburger, configModel.hamburger)
                && Intrinsics.areEqual(this.returnLearnMore, configModel.returnLearnMore)
                && Intrinsics.areEqual(this.emailSuggestions, configModel.emailSuggestions)
                && this.lmsMatrixEnabled == configModel.lmsMatrixEnabled
                && Intrinsics.areEqual(this.dynamicMenu, configModel.dynamicMenu)
                && this.maxCacheAge == configModel.maxCacheAge
                && this.callbackTime == configModel.callbackTime
                && Intrinsics.areEqual(this.studioTimeSlots, configModel.studioTimeSlots)
                && Intrinsics.areEqual((Object) this.bucketId, (Object) configModel.bucketId)
                && this.isLocal == configModel.isLocal;
    }

    @Override
    public final int hashCode()
    {
        // Starts at 0 so a null bucketId adds nothing at the end.
        int i2 = 0;
        String str = this.api_url;
        // Each step multiplies the running value by 31 and adds the next field's hash, with a null
        // counting as 0, and int overflow just wraps. With api_url "a" and fetId null this line
        // gives (97 * 31 + 0) * 31 = 93217.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + (this.fetId != null ? this.fetId
                .hashCode() : 0)) * 31;
        UpdateInfo updateInfo = this.appUpdateInfo;
        int result2 = updateInfo != null ? updateInfo.hashCode() : 0;
        AppConfig appConfig = this.appSettings;
        int result3 = ((hashCode + result2) * 31) + (appConfig != null ? appConfig.hashCode() : 0);
        UserModel userModel = this.customerInfo;
        int result4 = (result3 * 31) + (userModel != null ? userModel.hashCode() : 0);
        RatingConfigModel ratingConfigModel = this.rating;
        int result5 = (result4 * 31) + (ratingConfigModel != null ? ratingConfigModel.hashCode() : 0);
        boolean z2 = this.refreshCache;
        if (z2) {
            z2 = true;
        }
        // Booleans add 1 for true and 0 for false.
        int result6 = (result5 * 31) + (z2 ? 1 : 0);
        String str2 = this.registerText;
        int result8 = (result6 * 31) + (str2 != null ? str2.hashCode() : 0);
        SocialModel socialModel = this.social;
        int result9 = (result8 * 31) + (socialModel != null ? socialModel.hashCode() : 0);
        VipLabel vipLabel = this.vipLabel;
        int result10 = (result9 * 31) + (vipLabel != null ? vipLabel.hashCode() : 0);
        HomeState home = this.hamburger;
        int result11 = (result10 * 31) + (home != null ? home.hashCode() : 0);
        ReturnLearnMoreModel returnLearnMoreModel = this.returnLearnMore;
        int result12 = (result11 * 31) + (returnLearnMoreModel != null ? returnLearnMoreModel
                .hashCode() : 0);
        List<String> list = this.emailSuggestions;
        int result13 = (result12 * 31) + (list != null ? list.hashCode() : 0);
        boolean z3 = this.lmsMatrixEnabled;
        int result14 = z3 ? 1 : 0;
        // Folds lmsMatrixEnabled, dynamicMenu, maxCacheAge and callbackTime into one expression in
        // the same order as equals; the trailing * 31 readies the sum for studioTimeSlots.
        int result15 = ((((((((result13 * 31) + result14)
                * 31) + (this
                .dynamicMenu != null ? this.dynamicMenu.hashCode() : 0)) * 31) + this.maxCacheAge) * 31)
                + this.callbackTime) * 31;
        List<String> list2 = this.studioTimeSlots;
        int result16 = (result15 + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str3 = this.bucketId;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        int result17 = (result16 + i2) * 31;
        boolean z4 = this.isLocal;
        // isLocal is added with no further multiply, which closes the chain.
        return (z4 ? 1 : 0) + result17;
    }

    public final String toString() {
        // Several labels differ from the field names (appUpdates, user, isRefresh,
        // ratingConfigModel, socialModel, vipLabelModel, hamburgerModel, isLmsEnabled,
        // maxConfigAge), so log output must be matched by these labels; nested values print
        // through their own toString.
        return "ConfigModel(api_url=" + this.api_url + ", fetId=" + this.fetId + ", appUpdates=" + this.appUpdateInfo + ", appSettings=" + this.appSettings + ", user=" + this.customerInfo + ", ratingConfigModel=" + this.rating + ", isRefresh=" + this.refreshCache + ", registerText=" + this.registerText + ", socialModel=" + this.social + ", vipLabelModel=" + this.vipLabel + ", hamburgerModel=" + this.hamburger + ", returnLearnMore=" + this.returnLearnMore + ", emailSuggestions=" + this.emailSuggestions + ", isLmsEnabled=" + this.lmsMatrixEnabled + ", dynamicMenu=" + this.dynamicMenu + ", maxConfigAge=" + this.maxCacheAge + ", callbackTime=" + this.callbackTime + ", studioTimeSlots=" + this.studioTimeSlots + ", bucketId=" + this.bucketId + ", isLocal=" + this.isLocal + ")";
    }

}
