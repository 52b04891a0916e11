/*
 * Parcels a version number, a refresh interval and a list of Setting objects. writeToParcel emits
 * them in a fixed order and the Creator reads them back in that same order. Reordering one side
 * without the other would misread every later value.
 */
package com.solrotix.http.models.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SettingsResponse implements Parcelable{
    public int version;
    public int refreshInterval;
    public List<Setting> settings = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each int, so readValue later hands back an Integer
        // that the cast in the Creator unboxes.
        dest.writeValue(version);
        dest.writeValue(refreshInterval);
        dest.writeList(settings);
    }

    public static final Creator<SettingsResponse> CREATOR = new Creator<SettingsResponse>() {
        public SettingsResponse createFromParcel(Parcel source) {
            SettingsResponse instance = new SettingsResponse();
            instance.version = (int) source.readValue(int.class.getClassLoader());
            instance.refreshInterval = (int) source.readValue(int.class.getClassLoader());
            // The Setting entries are appended to the empty list made by the field initializer.
            source.readList(instance.settings, Setting.class.getClassLoader());
            return instance;
        }

        public SettingsResponse[] newArray(int size) {
            return new SettingsResponse[size];
        }
    };
}
