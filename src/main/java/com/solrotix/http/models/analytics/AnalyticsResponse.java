/*
 * Wraps an integer status, an error code and an Analytics payload, and parcels them in that order,
 * with Analytics's own parcel format nested inside.
 */
package com.solrotix.http.models.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalyticsResponse implements Parcelable
{

    public int status;
    public int errorCode;
    public Analytics analytics = new Analytics();

    public static final Parcelable.Creator<AnalyticsResponse> CREATOR = new Creator<AnalyticsResponse>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public AnalyticsResponse createFromParcel(Parcel in)
        {
            AnalyticsResponse instance = new AnalyticsResponse();
            // writeValue boxed the int into an Integer, so this cast and the unboxing succeed for
            // data written by writeToParcel. int.class.getClassLoader() is null, and readValue
            // needs no loader for boxed numbers.
            instance.status = ((Integer) in.readValue((int.class.getClassLoader())));
            instance.errorCode = ((Integer) in.readValue((int.class.getClassLoader())));
            instance.analytics = ((Analytics) in.readValue((Analytics.class.getClassLoader())));
            return instance;
        }

        public AnalyticsResponse[] newArray(int size)
        {
            return (new AnalyticsResponse[size]);
        }

    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(status);
        dest.writeValue(errorCode);
        dest.writeValue(analytics);
    }

}
