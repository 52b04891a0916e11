/*
 * Holds a subscription package's name, description, logo, button styles and status texts, mapped
 * by Jackson from the listed JSON keys and passed around as an Android Parcel. The Parcel
 * constructor reads the nine values in the exact order writeToParcel writes them; moving one entry
 * in only one of the two methods misassigns every later field. Defaults of "" and an empty list
 * keep fields non-null when the JSON omits a key.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "logoUrl",
        "buttonStyle",
        "name",
        "description",
        "subscribeText",
        "subscribedText",
        "backgroundColors",
        "subscriptionExpiredText",
        "buttonTextStyle"
})
public class Subscription implements Parcelable
{
    @JsonProperty("logoUrl")
    public String logoUrl = "";
    @JsonProperty("buttonStyle")
    public String buttonStyle = "";
    @JsonProperty("name")
    public String name = "";
    @JsonProperty("description")
    public String description = "";
    @JsonProperty("subscribeText")
    public String subscribeText = "";
    @JsonProperty("subscribedText")
    public String subscribedText = "";
    // readList appends to this existing list, so it must be non-null and empty before the Parcel
    // constructor fills it.
    @JsonProperty("backgroundColors")
    public List<String> backgroundColors = new ArrayList<>();
    @JsonProperty("subscriptionExpiredText")
    public String subscriptionExpiredText = "";
    @JsonProperty("buttonTextStyle")
    public String buttonTextStyle = "";

    // Reads the fields back in writeToParcel's order. The field initializers have already run, so
    // backgroundColors starts empty.
    public Subscription(Parcel in) {
        logoUrl = in.readString();
        buttonStyle = in.readString();
        name = in.readString();
        description = in.readString();
        subscribeText = in.readString();
        subscribedText = in.readString();
        in.readList(backgroundColors, String.class.getClassLoader());
        subscriptionExpiredText = in.readString();
        buttonTextStyle = in.readString();
    }

    // No-argument constructor for Jackson, which then sets the fields present in the JSON.
    public Subscription() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logoUrl);
        dest.writeString(buttonStyle);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(subscribeText);
        dest.writeString(subscribedText);
        dest.writeList(backgroundColors);
        dest.writeString(subscriptionExpiredText);
        dest.writeString(buttonTextStyle);
    }

    // Android looks up this CREATOR field to rebuild Subscription instances and arrays of them.
    public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };
}
