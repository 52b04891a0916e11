/*
 * Holds a logo URL and a hideShadow flag, bound from the JSON keys url and hideShadow, and parcels
 * the two in that order.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClubhouseLogo implements Parcelable
{

    @JsonProperty("url")
    public String url = "";
    @JsonProperty("hideShadow")
    public boolean hideShadow;

    public static final Parcelable.Creator<ClubhouseLogo> CREATOR = new Creator<ClubhouseLogo>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public ClubhouseLogo createFromParcel(Parcel in)
        {
            ClubhouseLogo instance = new ClubhouseLogo();
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            // writeToParcel stores hideShadow as a boxed Boolean, so the cast and unboxing work. A
            // null at this position would throw NullPointerException when unboxed.
            instance.hideShadow = ((Boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }

        public ClubhouseLogo[] newArray(int size)
        {
            return (new ClubhouseLogo[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(url);
        dest.writeValue(hideShadow);
    }
}
