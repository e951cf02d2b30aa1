/*
 * Gson model for one studio's detail page: city, logo, location, events, slider images, studio id,
 * action links, contacts, services, drop-in products, other studios and other cities. It is
 * Parcelable, but the parcel carries only the seven fields from cityId through studioId, and the
 * remaining section objects stay null in a copy.
 */
package com.app.pepperfry.studio.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudioDetails implements Parcelable {

    @SerializedName("cityId")
    public int cityId;

    @SerializedName("cityName")
    public String cityName;

    /**
     * Private, with no accessor in this class, so only Gson and the parcel methods set or read it.
     */
    @SerializedName("logo")
    private String logo;

    @SerializedName("location")
    public String location;

    @SerializedName("eventContent")
    public EventContent eventContent;

    @SerializedName("sliderImages")
    public List<String> sliderImages;

    @SerializedName("studio_id")
    public String studioId;

    @SerializedName("navigationDetails")
    public StudioActions navigationDetails;

    @SerializedName("contactDetails")
    public StudioContacts contactDetails;

    @SerializedName("servicesContent")
    public ServicesSection servicesContent;

    @SerializedName("dropInData")
    public SectionModel dropInData;

    @SerializedName("otherStudios")
    public LocationSection otherStudios;

    @SerializedName("otherCities")
    public CityGroup otherCities;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. eventContent is read with
     * EventContent's class loader so that its stored class name can be resolved, and sliderImages
     * comes back null if it was written null.
     */
    protected StudioDetails(Parcel in) {
        cityId = in.readInt();
        cityName = in.readString();
        logo = in.readString();
        location = in.readString();
        eventContent = in.readParcelable(EventContent.class.getClassLoader());
        sliderImages = in.createStringArrayList();
        studioId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeString(logo);
        dest.writeString(location);
        // writeParcelable stores the class name ahead of the object's fields, which lets the
        // reader find EventContent's CREATOR. A null eventContent is written as a null marker.
        dest.writeParcelable(eventContent, flags);
        dest.writeStringList(sliderImages);
        dest.writeString(studioId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a StudioDetails from a parcel through the protected constructor.
     */
    public static final Creator<StudioDetails> CREATOR = new Creator<StudioDetails>() {
        @Override
        public StudioDetails createFromParcel(Parcel in) {
            return new StudioDetails(in);
        }

        @Override
        public StudioDetails[] newArray(int size) {
            return new StudioDetails[size];
        }
    };
}
