/*
 * Carries one menu entry's title, subtitle, action and icon, and lets it travel between Android
 * components as a Parcel; writeToParcel and the Parcel constructor must handle the four fields in
 * the same order.
 */
package com.solrotix.http.models.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class Item_ implements Parcelable {

    public String title = "";
    public String subtitle = "";
    public Action_ action = new Action_();
    public String icon = "";

    public Item_(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them; readValue returns null
        // where null was written, which replaces the empty-string defaults.
        title = (String) in.readValue(String.class.getClassLoader());
        subtitle = (String) in.readValue(String.class.getClassLoader());
        action = (Action_) in.readValue(Action_.class.getClassLoader());
        icon = (String) in.readValue(String.class.getClassLoader());
    }

    public Item_() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(subtitle);
        dest.writeValue(action);
        dest.writeValue(icon);
    }

    @SuppressWarnings("unused")
    public static final Creator<Item_> CREATOR = new Creator<Item_>() {
        @Override public Item_ createFromParcel(Parcel in) {
            return new Item_(in);
        }

        @Override public Item_[] newArray(int size) {
            return new Item_[size];
        }
    };

}
