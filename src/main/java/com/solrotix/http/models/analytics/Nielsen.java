/*
 * Groups an app id, channel name, asset id and asset type with nested Audio and Video objects, and
 * parcels all six values in declaration order. Writing audio and video through writeValue stores
 * each object's class name and then its own fields. Reading them back therefore calls
 * Audio.CREATOR and then Video.CREATOR.
 */
package com.solrotix.http.models.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Nielsen implements Parcelable
{

    public String appId = "";
    public String channelName = "";
    public String assetId = "";
    public String assetType = "";
    public Audio audio = new Audio();
    public Video video = new Video();

    public static final Parcelable.Creator<Nielsen> CREATOR = new Creator<Nielsen>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Nielsen createFromParcel(Parcel in)
        {
            Nielsen instance = new Nielsen();
            instance.appId = ((String) in.readValue((String.class.getClassLoader())));
            instance.channelName = ((String) in.readValue((String.class.getClassLoader())));
            instance.assetId = ((String) in.readValue((String.class.getClassLoader())));
            instance.assetType = ((String) in.readValue((String.class.getClassLoader())));
            // Audio must be read before Video to match writeToParcel. If either was written as
            // null, it comes back as null instead of a default object.
            instance.audio = ((Audio) in.readValue((Audio.class.getClassLoader())));
            instance.video = ((Video) in.readValue((Video.class.getClassLoader())));
            return instance;
        }

        public Nielsen[] newArray(int size)
        {
            return (new Nielsen[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(appId);
        dest.writeValue(channelName);
        dest.writeValue(assetId);
        dest.writeValue(assetType);
        dest.writeValue(audio);
        dest.writeValue(video);
    }


}
