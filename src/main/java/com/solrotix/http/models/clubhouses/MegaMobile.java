/*
 * Holds one URL string and parcels it as a single tagged value.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

public class MegaMobile implements Parcelable
{

    public String url = "";

    public static final Parcelable.Creator<MegaMobile> CREATOR = new Creator<MegaMobile>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public MegaMobile createFromParcel(Parcel in)
        {
            MegaMobile instance = new MegaMobile();
            // This is the only value in the parcel. A null URL written by writeToParcel reads back
            // as null and overwrites the empty default.
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public MegaMobile[] newArray(int size)
        {
            return (new MegaMobile[size]);
        }

    };

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(url);
    }

}
