/*
 * Top-level container for a list of Recommendation entries, parcelled as one list with writeList
 * and restored into the initially empty field with readList.
 */
package com.solrotix.http.models.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsResponse implements Parcelable
{
    /**
     * Kept non-null and empty, because the Parcel constructor appends into it with readList.
     */
    public List<Recommendation> recommendations = new ArrayList<>();

    public RecommendationsResponse() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.recommendations);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Recommendation class loader lets readList instantiate the parcelled elements. This list
     * receives the entries in their written order.
     */
    protected RecommendationsResponse(Parcel in) {
        in.readList(this.recommendations, Recommendation.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecommendationsResponse> CREATOR = new Parcelable.Creator<RecommendationsResponse>() {
        @Override
        public RecommendationsResponse createFromParcel(Parcel source) {
            return new RecommendationsResponse(source);
        }

        @Override
        public RecommendationsResponse[] newArray(int size) {
            return new RecommendationsResponse[size];
        }
    };
}
