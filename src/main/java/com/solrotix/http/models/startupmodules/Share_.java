/*
 * Parcelable share payload made of a title, a text and a nested Link_, with non-null defaults and
 * a three-value Parcel layout.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Share_ implements Parcelable {

    public String title;
    public String text;
    public Link_ link;

    {
        this.title = "";
        this.text = "";
        this.link = new Link_();

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(title);
        out.writeValue(text);
        // The nested link goes through writeValue, which records its class so the reader can
        // locate its CREATOR.
        out.writeValue(link);
    }

    public static final Creator<Share_> CREATOR = new Creator<Share_> () {
        public Share_ createFromParcel(Parcel in) {
            return new Share_(in);
        }

        @Override
        public Share_[] newArray(int size) {
            return new Share_[size];
        }
    };

    public Share_(Parcel in) {
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.text = ((String) in.readValue((String.class.getClassLoader())));
        // Passing Link_'s class loader lets the nested object's class be resolved when it is read
        // back.
        this.link = ((Link_) in.readValue((Link_.class.getClassLoader())));
    }

    public Share_() {
    }

}
