/*
 * Wraps a single BreakingNews object and parcels it as one tagged value. Parcel.writeValue chooses
 * the encoding from the object's runtime type.
 */
package com.solrotix.http.models.breakingnews;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakingNewsResponse implements Parcelable
{

    public BreakingNews breakingNews = new BreakingNews();

    public static final Parcelable.Creator<BreakingNewsResponse> CREATOR = new Creator<BreakingNewsResponse>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public BreakingNewsResponse createFromParcel(Parcel in)
        {
            BreakingNewsResponse instance = new BreakingNewsResponse();
            // readValue returns whatever object the parcel holds, and the cast requires it to be a
            // BreakingNews or null.
            instance.breakingNews = ((BreakingNews) in.readValue((BreakingNews.class.getClassLoader())));
            return instance;
        }

        public BreakingNewsResponse[] newArray(int size)
        {
            return (new BreakingNewsResponse[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(breakingNews);
    }

}
