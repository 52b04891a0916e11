/*
 * Wraps a single Menu so the whole menu response can be passed as one Parcelable; the nested menu
 * is written with writeValue and read back with readValue.
 */
package com.solrotix.http.models.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuResponse implements Parcelable {

    public Menu menu = new Menu();

    public MenuResponse(Parcel in) {
        // Yields null if writeToParcel wrote a null menu, and that null overrides the default
        // empty Menu.
        menu = (Menu) in.readValue(Menu.class.getClassLoader());
    }

    public MenuResponse() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(menu);
    }

    @SuppressWarnings("unused")
    public static final Creator<MenuResponse> CREATOR = new Creator<MenuResponse>() {
        @Override public MenuResponse createFromParcel(Parcel in) {
            return new MenuResponse(in);
        }

        @Override public MenuResponse[] newArray(int size) {
            return new MenuResponse[size];
        }
    };

}
