/*
 * Holds a video URL with autoplay and loop flags and parcels the three in declaration order,
 * writing the booleans as boxed Boolean values.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

public class HomescreenVideo implements Parcelable
{

    public String videoUrl = "";
    public boolean autoplay;
    public boolean loop;

    public static final Parcelable.Creator<HomescreenVideo> CREATOR = new Creator<HomescreenVideo>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public HomescreenVideo createFromParcel(Parcel in)
        {
            HomescreenVideo instance = new HomescreenVideo();
            instance.videoUrl = ((String) in.readValue((String.class.getClassLoader())));
            // autoplay and loop are both Booleans in the parcel. Swapping their read order would
            // not fail; it would exchange the two flags. A null at either position would throw
            // NullPointerException when unboxed.
            instance.autoplay = ((Boolean) in.readValue((boolean.class.getClassLoader())));
            instance.loop = ((Boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }

        public HomescreenVideo[] newArray(int size)
        {
            return (new HomescreenVideo[size]);
        }

    };


    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(videoUrl);
        dest.writeValue(autoplay);
        dest.writeValue(loop);
    }

}
