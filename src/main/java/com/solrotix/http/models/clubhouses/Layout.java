/*
 * Holds a single type string and parcels it as one tagged value; Clubhouse nests it as its layout
 * field.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

public class Layout implements Parcelable
{

    public String type = "";

    public static final Parcelable.Creator<Layout> CREATOR = new Creator<Layout>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Layout createFromParcel(Parcel in)
        {
            Layout instance = new Layout();
            // A type written as null reads back as null rather than as the empty default.
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Layout[] newArray(int size)
        {
            return (new Layout[size]);
        }

    };


    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(type);
    }

}
