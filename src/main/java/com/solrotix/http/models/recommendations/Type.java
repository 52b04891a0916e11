/*
 * Holds a numeric code, a type name, a description, an active flag and a rank, parcelled with
 * writeValue and read back with readValue in the same order. Each int and boolean is boxed on
 * write and unboxed by the cast on read.
 */
package com.solrotix.http.models.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

public class Type implements Parcelable
{
    public int code;
    public String typeName = "";
    public String description = "";
    public boolean active;
    public int rank;

    public Type() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the int to an Integer and writes it with a type tag, so readValue later
        // returns an Integer.
        dest.writeValue(this.code);
        dest.writeValue(this.typeName);
        dest.writeValue(this.description);
        dest.writeValue(this.active);
        dest.writeValue(this.rank);
    }

    public int describeContents() {
        return 0;
    }

    protected Type(Parcel in) {
        // int.class has no class loader, so null is passed, which is enough for an Integer. The
        // (int) cast unboxes the returned Integer.
        this.code = (int) in.readValue(int.class.getClassLoader());
        this.typeName = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.active = (boolean) in.readValue(boolean.class.getClassLoader());
        this.rank = (int) in.readValue(int.class.getClassLoader());
    }

    public static final Parcelable.Creator<Type> CREATOR = new Parcelable.Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel source) {
            return new Type(source);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };
}
