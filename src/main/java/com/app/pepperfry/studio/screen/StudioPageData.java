/*
 * Gson model for the studio landing page: logo, city header and city list, pincode search block,
 * events, a design-program banner and services. Only logo, cityHeader and pincodeSearch pass
 * through a parcel, so cityList, eventContent, designProgram and servicesContent are null in a
 * copy.
 */
package com.app.pepperfry.studio.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudioPageData implements Parcelable {

    @SerializedName("logo")
    public String logo;

    @SerializedName("city_header")
    public String cityHeader;

    @SerializedName("cityList")
    public List<City> cityList;

    @SerializedName("pincode_search")
    public PincodeSearch pincodeSearch;

    @SerializedName("eventContent")
    public EventContent eventContent;

    @SerializedName("design_program")
    public DesignProgramModel designProgram;

    @SerializedName("servicesContent")
    public ServicesSection servicesContent;

    /**
     * No-argument constructor, used by Gson before it fills the fields.
     */
    public StudioPageData() {

    }

    /**
     * Reads logo, then cityHeader, then pincodeSearch, the same order writeToParcel uses.
     * pincodeSearch is found through the class name written with it and can come back null.
     */
    protected StudioPageData(Parcel in) {
        logo = in.readString();
        cityHeader = in.readString();
        pincodeSearch = in.readParcelable(PincodeSearch.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(cityHeader);
        // Writes the class name along with the object, which is why the reader passes
        // PincodeSearch's class loader.
        dest.writeParcelable(pincodeSearch, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudioPageData> CREATOR = new Creator<StudioPageData>() {
        @Override
        public StudioPageData createFromParcel(Parcel in) {
            return new StudioPageData(in);
        }

        @Override
        public StudioPageData[] newArray(int size) {
            return new StudioPageData[size];
        }
    };
}
