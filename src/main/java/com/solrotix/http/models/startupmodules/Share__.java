/*
 * Parcelable share payload shaped like Share_ but nesting a Link__; title, text and link are
 * written and read in that order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Share__ implements Parcelable {

    public String title;
    public String text;
    public Link__ link;

    {
        this.title = "";
        this.text = "";
        // The initializer gives the no-argument constructor an empty title and text and a fresh
        // Link__.
        this.link = new Link__();

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(title);
        out.writeValue(text);
        out.writeValue(link);
    }

    public static final Creator<Share__> CREATOR = new Creator<Share__>() {
        public Share__ createFromParcel(Parcel in) {
            return new Share__(in);
        }

        @Override
        public Share__[] newArray(int size) {
            return new Share__[size];
        }
    };

    public Share__(Parcel in) {
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.text = ((String) in.readValue((String.class.getClassLoader())));
        // The cast expects the third parceled value to be a Link__, which is how writeToParcel
        // stores it.
        this.link = ((Link__) in.readValue((Link__.class.getClassLoader())));
    }

    public Share__() {
    }

}
