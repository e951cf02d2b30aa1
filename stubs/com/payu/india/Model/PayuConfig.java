package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for PayU's PayuConfig (the PayU SDK is not served here): environment and post data. */
public class PayuConfig implements Parcelable {
    private int environment;
    private String data;

    public PayuConfig() {
    }

    public int getEnvironment() { return environment; }
    public void setEnvironment(int environment) { this.environment = environment; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(environment);
        parcel.writeString(data);
    }

    public static final Creator<PayuConfig> CREATOR = new Creator<PayuConfig>() {
        public PayuConfig createFromParcel(Parcel parcel) {
            PayuConfig config = new PayuConfig();
            config.environment = parcel.readInt();
            config.data = parcel.readString();
            return config;
        }

        public PayuConfig[] newArray(int size) {
            return new PayuConfig[size];
        }
    };
}
