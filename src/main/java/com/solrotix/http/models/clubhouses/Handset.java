/*
 * Pairs a Landscape and a Portrait object and parcels them in that order, each one nested through
 * its own Parcelable code.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

public class Handset implements Parcelable
{

    public Landscape landscape = new Landscape();
    public Portrait portrait = new Portrait();

    public static final Parcelable.Creator<Handset> CREATOR = new Creator<Handset>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Handset createFromParcel(Parcel in)
        {
            Handset instance = new Handset();
            // Landscape must be read first to match the write order. readValue uses each class's
            // loader to find the CREATOR it needs, and a null written for either object reads back
            // as null.
            instance.landscape = ((Landscape) in.readValue((Landscape.class.getClassLoader())));
            instance.portrait = ((Portrait) in.readValue((Portrait.class.getClassLoader())));
            return instance;
        }

        public Handset[] newArray(int size)
        {
            return (new Handset[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(landscape);
        dest.writeValue(portrait);
    }

}
