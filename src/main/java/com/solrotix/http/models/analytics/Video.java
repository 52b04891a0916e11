/*
 * Carries six text attributes of a video item, including duration and several URLs, all as
 * Strings, and parcels them in declaration order; Nielsen embeds one as its video field.
 */
package com.solrotix.http.models.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable
{

    public String title = "";
    public String description = "";
    public String duration = "";
    public String thumbnailUrl = "";
    public String streamUrl = "";
    public String captionUrl = "";

    public static final Parcelable.Creator<Video> CREATOR = new Creator<Video>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Video createFromParcel(Parcel in)
        {
            // Reads title, description, duration, thumbnailUrl, streamUrl and captionUrl in the
            // writer's order. Because all six are Strings, reordering only one side would not
            // fail; it would instead put, for example, the stream URL into thumbnailUrl.
            Video instance = new Video();
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.description = ((String) in.readValue((String.class.getClassLoader())));
            instance.duration = ((String) in.readValue((String.class.getClassLoader())));
            instance.thumbnailUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.streamUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.captionUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Video[] newArray(int size)
        {
            return (new Video[size]);
        }

    };

    /**
     * Returns 0 to signal that the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(title);
        dest.writeValue(description);
        dest.writeValue(duration);
        dest.writeValue(thumbnailUrl);
        dest.writeValue(streamUrl);
        dest.writeValue(captionUrl);
    }
}
