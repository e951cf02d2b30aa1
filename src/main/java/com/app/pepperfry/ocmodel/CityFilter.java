/*
 * Gson model of a landing section's studio block: a city picker (CityFilterData with its CityItem
 * entries) and a map (MapLocation with a centre point and a MapPin per studio). Every class
 * defines equals and hashCode over all of its fields, so blocks parsed from the same JSON compare
 * equal and hash alike. CityFilterData, CityItem, Coordinates and MapPin are Parcelable: each
 * writes its fields in a fixed order and its Parcel constructor reads them back in that order, so
 * a field added on one side must be added on the other at the same position. MapLocation itself is
 * not Parcelable; only its pins and coordinates can go into a Bundle.
 */
package com.app.pepperfry.ocmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Studio block of a landing section: the cities with studios (shown as a picker) and the map with
 * one pin per studio. The city data and pins are Parcelable so they can be handed to the studio
 * locator in its arguments.
 */
public class CityFilter {

    @SerializedName("city_data")
    public CityFilterData cityData;

    @SerializedName("map_location")
    public MapLocation mapLocation;

    /**
     * Equal when both parts are equal, including both being null; each part is compared with its
     * own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityFilter)) return false;
        CityFilter other = (CityFilter) o;
        return Objects.equals(cityData, other.cityData) && Objects.equals(mapLocation, other.mapLocation);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal blocks get equal hashes, as HashMap
        // and HashSet require.
        return Objects.hash(cityData, mapLocation);
    }

    /**
     * The city picker: heading, text under it and the cities.
     */
    public static class CityFilterData implements Parcelable {

        @SerializedName("title")
        public String title;

        @SerializedName("subtitle")
        public String subtitle;

        @SerializedName("cities")
        public List<CityItem> cities;

        public CityFilterData() {
        }

        /**
         * Reads in the order writeToParcel writes: title, subtitle, then cities. A list written as
         * null comes back as null, not as an empty list.
         */
        protected CityFilterData(Parcel in) {
            title = in.readString();
            subtitle = in.readString();
            cities = in.createTypedArrayList(CityItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subtitle);
            // Each CityItem is written through its own writeToParcel without a class name, which
            // is why the reader needs CityItem.CREATOR.
            dest.writeTypedList(cities);
        }

        @Override
        public int describeContents() {
            // No field holds a file descriptor, so there are no content flags to report.
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CityFilterData)) return false;
            CityFilterData other = (CityFilterData) o;
            // The lists compare element by element through CityItem.equals, so order matters:
            // [Pune, Goa] is not equal to [Goa, Pune].
            return Objects.equals(title, other.title) && Objects.equals(subtitle, other.subtitle)
                    && Objects.equals(cities, other.cities);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, subtitle, cities);
        }

        /**
         * Parcel reads go through this static CREATOR: it rebuilds an object from a Parcel, and
         * newArray sizes typed arrays.
         */
        public static final Creator<CityFilterData> CREATOR = new Creator<CityFilterData>() {
            @Override
            public CityFilterData createFromParcel(Parcel in) {
                return new CityFilterData(in);
            }

            @Override
            public CityFilterData[] newArray(int size) {
                return new CityFilterData[size];
            }
        };

        /**
         * One city of the picker; its id is what the studio search is run with.
         */
        public static class CityItem implements Parcelable {

            @SerializedName("id")
            public String id;

            @SerializedName("name")
            public String name;

            @SerializedName("description")
            public String description;

            public CityItem() {
            }

            /**
             * Same order as writeToParcel: id, name, description. A null string survives the round
             * trip as null.
             */
            protected CityItem(Parcel in) {
                id = in.readString();
                name = in.readString();
                description = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(description);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof CityItem)) return false;
                CityItem other = (CityItem) o;
                // All three fields take part, so two cities with the same id but different names
                // are not equal.
                return Objects.equals(id, other.id) && Objects.equals(name, other.name)
                        && Objects.equals(description, other.description);
            }

            @Override
            public int hashCode() {
                return Objects.hash(id, name, description);
            }

            public static final Creator<CityItem> CREATOR = new Creator<CityItem>() {
                @Override
                public CityItem createFromParcel(Parcel in) {
                    return new CityItem(in);
                }

                @Override
                public CityItem[] newArray(int size) {
                    return new CityItem[size];
                }
            };
        }
    }

    /**
     * A point on the map.
     */
    public static class Coordinates implements Parcelable {

        /**
         * A primitive double. When the JSON lacks the key it stays 0.0; it is never null.
         */
        @SerializedName("latitude")
        public double latitude;

        @SerializedName("longitude")
        public double longitude;

        public Coordinates() {
        }

        /**
         * Reads latitude, then longitude, matching writeToParcel.
         */
        protected Coordinates(Parcel in) {
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Coordinates)) return false;
            Coordinates other = (Coordinates) o;
            // Compares the raw doubles with ==, so 12.97 and 12.970000001 are different points.
            return latitude == other.latitude && longitude == other.longitude;
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes both doubles and combines their Double hash codes.
            return Objects.hash(latitude, longitude);
        }

        public static final Creator<Coordinates> CREATOR = new Creator<Coordinates>() {
            @Override
            public Coordinates createFromParcel(Parcel in) {
                return new Coordinates(in);
            }

            @Override
            public Coordinates[] newArray(int size) {
                return new Coordinates[size];
            }
        };
    }

    /**
     * The map: where it is centred and a pin per studio.
     */
    public static class MapLocation {

        /**
         * The point the map is centred on; each pin carries its own coordinates.
         */
        @SerializedName("coordinates")
        public Coordinates coordinates;

        /**
         * An ArrayList, the type that Bundle.putParcelableArrayList takes and that
         * OcLandingViewModel.getCityData returns.
         */
        @SerializedName("pins")
        public ArrayList<MapPin> pins;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MapLocation)) return false;
            MapLocation other = (MapLocation) o;
            // Pins compare in order through MapPin.equals, so the same studios listed in another
            // order make a different map.
            return Objects.equals(coordinates, other.coordinates) && Objects.equals(pins, other.pins);
        }

        @Override
        public int hashCode() {
            return Objects.hash(coordinates, pins);
        }

        /**
         * A studio's marker: the studio id, the title shown on the marker and its position.
         */
        public static class MapPin implements Parcelable {

            @SerializedName("id")
            public String id;

            @SerializedName("name")
            public String name;

            @SerializedName("coordinates")
            public Coordinates coordinates;

            public MapPin(String id, String name, Coordinates coordinates) {
                this.id = id;
                this.name = name;
                this.coordinates = coordinates;
            }

            /**
             * Reads id and name, then the coordinates stored by writeParcelable; a null
             * coordinates comes back as null. The Coordinates class loader is passed so that the
             * stored class name can be resolved.
             */
            protected MapPin(Parcel in) {
                id = in.readString();
                name = in.readString();
                coordinates = in.readParcelable(Coordinates.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                // Unlike writeTypedList, writeParcelable stores the class name before the data,
                // and it writes a null marker when coordinates is null.
                dest.writeParcelable(coordinates, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MapPin)) return false;
                MapPin other = (MapPin) o;
                // Coordinates compare by value, so a pin with the same id at a moved position is a
                // different pin.
                return Objects.equals(id, other.id) && Objects.equals(name, other.name)
                        && Objects.equals(coordinates, other.coordinates);
            }

            @Override
            public int hashCode() {
                return Objects.hash(id, name, coordinates);
            }

            public static final Creator<MapPin> CREATOR = new Creator<MapPin>() {
                @Override
                public MapPin createFromParcel(Parcel in) {
                    return new MapPin(in);
                }

                @Override
                public MapPin[] newArray(int size) {
                    return new MapPin[size];
                }
            };
        }
    }
}
