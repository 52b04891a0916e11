/*
 * Wraps one Clubhouse and parcels it as a single tagged value, so Clubhouse's writeToParcel and
 * CREATOR carry all of its fields.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubhouseResponse implements Parcelable
{

    public Clubhouse clubhouse = new Clubhouse();

    public static final Parcelable.Creator<ClubhouseResponse> CREATOR = new Creator<ClubhouseResponse>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public ClubhouseResponse createFromParcel(Parcel in)
        {
            ClubhouseResponse instance = new ClubhouseResponse();
            // A null clubhouse written by writeToParcel reads back as null, which replaces the
            // default instance created by the field initializer.
            instance.clubhouse = ((Clubhouse) in.readValue((Clubhouse.class.getClassLoader())));
            return instance;
        }

        public ClubhouseResponse[] newArray(int size)
        {
            return (new ClubhouseResponse[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(clubhouse);
    }

}
