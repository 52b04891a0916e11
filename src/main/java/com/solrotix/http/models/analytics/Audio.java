/*
 * Carries six text attributes of an audio item, all stored as Strings including duration, and
 * parcels them as tagged values in declaration order; Nielsen embeds one as its audio field.
 */
package com.solrotix.http.models.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Audio implements Parcelable
{

    public String title = "";
    public String artist = "";
    public String album = "";
    public String genre = "";
    public String duration = "";
    public String url = "";

    public static final Parcelable.Creator<Audio> CREATOR = new Creator<Audio>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Audio createFromParcel(Parcel in)
        {
            // createFromParcel must read title, artist, album, genre, duration and url in exactly
            // the order writeToParcel wrote them. Because every field is a String, swapping two
            // lines would raise no error and would silently exchange their values.
            Audio instance = new Audio();
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.artist = ((String) in.readValue((String.class.getClassLoader())));
            instance.album = ((String) in.readValue((String.class.getClassLoader())));
            instance.genre = ((String) in.readValue((String.class.getClassLoader())));
            instance.duration = ((String) in.readValue((String.class.getClassLoader())));
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Audio[] newArray(int size)
        {
            return (new Audio[size]);
        }

    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(title);
        dest.writeValue(artist);
        dest.writeValue(album);
        dest.writeValue(genre);
        dest.writeValue(duration);
        dest.writeValue(url);
    }

}
