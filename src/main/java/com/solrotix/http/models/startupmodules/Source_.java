/*
 * Parcelable holding one URL string, empty by default, that round-trips through a Parcel as a
 * single tagged value.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Source_ implements Parcelable {
    public String url;

    {
        this.url = "";

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(url);
    }

    public static final Creator<Source_> CREATOR = new Creator<Source_>() {
        public Source_ createFromParcel(Parcel in) {
            return new Source_(in);
        }

        public Source_[] newArray(int size) {
            return (new Source_[size]);
        }

    };

    public Source_(Parcel in) {
            // Overwrites the empty default with the parceled string, which comes back as null if
            // null was written.
            url = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Source_() {
    }

}
