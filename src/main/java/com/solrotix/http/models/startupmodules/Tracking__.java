/*
 * Parcelable tracking record with six strings: the Tracking_ fields plus a label. It is used as
 * the tracking object of Video_, and all fields default to empty and travel through a Parcel in
 * declaration order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class Tracking__ implements Parcelable {

    public String pageName;
    public String section;
    public String category;
    public String eventName;
    public String subCategory;
    public String label;

    {
        this.pageName = "";
        this.section = "";
        this.category = "";
        this.eventName = "";
        this.subCategory = "";
        this.label = "";

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes pageName, section, category, eventName, subCategory and label; these six positions
     * are what the Parcel constructor expects.
     */
    public void writeToParcel(Parcel out, int flags){
            out.writeValue(pageName);
            out.writeValue(section);
            out.writeValue(category);
            out.writeValue(eventName);
            out.writeValue(subCategory);
            out.writeValue(label);
    }

    public static final Creator<Tracking__> CREATOR = new Creator<Tracking__>() {
        public Tracking__ createFromParcel(Parcel in) {
            return new Tracking__(in);
        }

        public Tracking__[] newArray(int size) {
            return (new Tracking__[size]);
        }
    };

    /**
     * Field initializers set empty strings first, and then each one is replaced by the next
     * parceled value; a value written as null stays null here.
     */
    public Tracking__(Parcel in) {
        this.pageName = ((String) in.readValue((String.class.getClassLoader())));
        this.section = ((String) in.readValue((String.class.getClassLoader())));
        this.category = ((String) in.readValue((String.class.getClassLoader())));
        this.eventName = ((String) in.readValue((String.class.getClassLoader())));
        this.subCategory = ((String) in.readValue((String.class.getClassLoader())));
        this.label = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Keeps all six empty defaults.
     */
    public Tracking__() {
    }

}
