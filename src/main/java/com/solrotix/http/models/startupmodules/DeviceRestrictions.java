/*
 * Pairs a device type string with a list of blocked device strings for passing through a Parcel.
 * The Parcel constructor reads the type and then appends the list entries. The list is created by
 * the field initializer rather than by either constructor.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DeviceRestrictions implements Parcelable {
    public String deviceType;
    /**
     * Created at declaration, so both constructors find an empty list. readList in the Parcel
     * constructor appends into it.
     */
    public List<String> blockedDevices = new ArrayList<>();

    public DeviceRestrictions() {
        deviceType = "";
    }

    public DeviceRestrictions(Parcel in) {
        this.deviceType = (String) in.readValue(String.class.getClassLoader());
        // readList adds the entries to the existing empty list. This works only because the field
        // initializer has already run.
        in.readList(this.blockedDevices, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.deviceType);
        dest.writeList(this.blockedDevices);
    }

    public static final Parcelable.Creator<DeviceRestrictions> CREATOR = new Parcelable.Creator<DeviceRestrictions>() {
        @Override
        public DeviceRestrictions createFromParcel(Parcel source) {
            return new DeviceRestrictions(source);
        }

        @Override
        public DeviceRestrictions[] newArray(int size) {
            return new DeviceRestrictions[size];
        }
    };
}
