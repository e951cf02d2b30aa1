/*
 * Gson model for one city's studio page: a header, the city's id and name, event and services
 * sections, its studios, and a group of other cities. It is Parcelable, but only cityId, cityName
 * and header pass through a parcel.
 */
package com.app.pepperfry.studio.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityStudios implements Parcelable {

    @SerializedName("header")
    public String header;

    @SerializedName("cityId")
    public int cityId;

    @SerializedName("cityName")
    public String cityName;

    @SerializedName("eventContent")
    public EventContent eventContent;

    @SerializedName("servicesContent")
    public ServicesSection servicesContent;

    @SerializedName("studioList")
    public List<StudioItem> studioList;

    @SerializedName("otherCities")
    public CityGroup otherCities;

    /**
     * No-argument constructor, used by Gson before it fills the fields.
     */
    public CityStudios() {

    }

    /**
     * Reads an int and then two strings, in the exact order writeToParcel wrote them. The fields
     * not read here stay null in the copy.
     */
    protected CityStudios(Parcel in) {
        cityId = in.readInt();
        cityName = in.readString();
        header = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeString(header);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a parcel. newArray only allocates the array and leaves
     * every slot null.
     */
    public static final Creator<CityStudios> CREATOR = new Creator<CityStudios>() {
        @Override
        public CityStudios createFromParcel(Parcel in) {
            return new CityStudios(in);
        }

        @Override
        public CityStudios[] newArray(int size) {
            return new CityStudios[size];
        }
    };
}
