/*
 * Holds a list of settings items and carries it across an Android Parcel. The Creator rebuilds an
 * instance by appending the parcelled entries to the list made by the field initializer.
 */
package com.solrotix.http.models.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Setting implements Parcelable {

    /**
     * Starts as an empty list so that a fresh instance and the Creator's readList both have a list
     * to fill.
     */
    public List<SettingItem> items = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(items);
    }

    public static final Creator<Setting> CREATOR = new Creator<Setting>() {
        public Setting createFromParcel(Parcel source) {
            Setting instance = new Setting();
            // readList appends rather than replaces, so this works only because the new instance's
            // list is still empty.
            source.readList(instance.items, SettingItem.class.getClassLoader());
            return instance;
        }

        public Setting[] newArray(int size) {
            return new Setting[size];
        }
    };
}
