/*
 * Holds a menu as section defaults plus lists of rows and actions, and flattens it to a Parcel and
 * back, writing defaults, then rows, then actions.
 */
package com.solrotix.http.models.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Menu implements Parcelable {

    public SectionDefaults defaults = new SectionDefaults();
    public List<Row> rows = new ArrayList<>();
    public List<Action__> actions = new ArrayList<>();

    public Menu(Parcel in) {
        defaults = (SectionDefaults) in.readValue(SectionDefaults.class.getClassLoader());
        // readList appends into the list built by the field initializer, which already exists when
        // the constructor body runs, so the list must not be set to null before this point.
        in.readList(rows, Row.class.getClassLoader());
        in.readList(actions, Action__.class.getClassLoader());
    }

    public Menu() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(defaults);
        dest.writeList(rows);
        dest.writeList(actions);
    }

    @SuppressWarnings("unused")
    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override public Menu createFromParcel(Parcel in) {
            return new Menu(in);
        }

        @Override public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };

}
