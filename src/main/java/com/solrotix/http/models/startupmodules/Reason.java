/*
 * Parcelable bundle of five text fields (code, message, title, description and details). Each
 * defaults to an empty string, and the fields are written to a Parcel and rebuilt in the same
 * order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Reason implements Parcelable {

    public String code;
    public String message;
    public String title;
    public String description;
    public String details;

    {
        this.code = "";
        this.message = "";
        this.title = "";
        this.description = "";
        this.details = "";

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order code, message, title, description, details is the contract the Parcel
     * constructor reads back; adding a field in one method and not the other shifts every later
     * value.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(code);
        out.writeValue(message);
        out.writeValue(title);
        out.writeValue(description);
        out.writeValue(details);
    }

    public static final Creator<Reason> CREATOR = new Creator<Reason> () {
        public Reason createFromParcel(Parcel in) {
            return new Reason(in);
        }

        public Reason[] newArray(int size) {
            return(new Reason[size]);
        }
    };

    public Reason(Parcel in) {
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.details = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Keeps all five empty-string defaults.
     */
    public Reason() {
    }

}
