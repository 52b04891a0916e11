/*
 * Pairs an Action_ with a title string for passing through a Parcel. writeToParcel writes the
 * action and then the title, and the Parcel constructor reads them back in the same order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Link_ implements Parcelable {
    public Action_ action;
    public String title;

    /**
     * A fresh Action_ and an empty title mean a default link has no null fields.
     */
    public Link_() {
        action = new Action_();
        title = "";
    }

    public Link_(Parcel in) {
        // writeValue recorded the nested object's class name, so this loader must resolve Action_
        // and its CREATOR.
        this.action = (Action_) in.readValue(Action_.class.getClassLoader());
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

    public static final Parcelable.Creator<Link_> CREATOR = new Parcelable.Creator<Link_>() {
        @Override
        public Link_ createFromParcel(Parcel source) {
            return new Link_(source);
        }

        @Override
        public Link_[] newArray(int size) {
            return new Link_[size];
        }
    };
}
