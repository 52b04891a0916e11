/*
 * Pairs an Action__ with a title string for passing through a Parcel. The action is written before
 * the title, and the Parcel constructor reads them back in that same order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Link__ implements Parcelable {
    public Action__ action;
    public String title;

    /**
     * A fresh Action__ and an empty title mean a default link has no null fields.
     */
    public Link__() {
        action = new Action__();
        title = "";
    }

    public Link__(Parcel in) {
        // The recorded class name must resolve to Action__ through this loader. If an Action_ had
        // been written instead, the cast would fail.
        this.action = (Action__) in.readValue(Action__.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.action);
        dest.writeValue(this.title);
    }

    public static final Parcelable.Creator<Link__> CREATOR = new Parcelable.Creator<Link__>() {
        @Override
        public Link__ createFromParcel(Parcel source) {
            return new Link__(source);
        }

        @Override
        public Link__[] newArray(int size) {
            return new Link__[size];
        }
    };
}
