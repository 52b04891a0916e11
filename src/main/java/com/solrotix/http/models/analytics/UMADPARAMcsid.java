/*
 * Holds three strings, value, source and version, and parcels them as tagged values in that order;
 * Analytics carries one as its mcsid field.
 */
package com.solrotix.http.models.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class UMADPARAMcsid implements Parcelable
{

    public String value = "";
    public String source = "";
    public String version = "";

    public static final Parcelable.Creator<UMADPARAMcsid> CREATOR = new Creator<UMADPARAMcsid>()
    {


        // Builds a default instance and reads the three strings back in the order writeToParcel
        // wrote them. A string written as null reads back as null, not as empty.
        public UMADPARAMcsid createFromParcel(Parcel in)
        {
            UMADPARAMcsid instance = new UMADPARAMcsid();
            instance.value = ((String) in.readValue((String.class.getClassLoader())));
            instance.source = ((String) in.readValue((String.class.getClassLoader())));
            instance.version = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UMADPARAMcsid[] newArray(int size)
        {
            return (new UMADPARAMcsid[size]);
        }

    };


    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(value);
        dest.writeValue(source);
        dest.writeValue(version);
    }

}
