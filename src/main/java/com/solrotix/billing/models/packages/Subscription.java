/*
 * Describes one subscription offer for display: logo, name, description, button texts and styles,
 * background colors, and an optional Bundled object. Jackson maps it to JSON through @JsonProperty
 * keys, and Android carries it between components as a Parcelable. The Parcel constructor reads
 * fields in the same order writeToParcel writes them, starting with bundled.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"logoUrl", "buttonStyle", "name", "description", "subscribeText", "subscribedText", "backgroundColors", "subscriptionExpiredText", "buttonTextStyle"})
public class Subscription implements Parcelable {

    // Unlike the other fields it has no default, so it stays null unless the JSON supplies it;
    // writeValue and readValue carry that null through a Parcel.
    @JsonProperty("bundled")
    public Bundled bundled;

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
    // Must be non-null before unparceling, because readList in the Parcel constructor appends to
    // this existing list.
    @JsonProperty("backgroundColors")
    public List<String> backgroundColors = new ArrayList<>();
    @JsonProperty("subscriptionExpiredText")
    public String subscriptionExpiredText = "";
    @JsonProperty("buttonTextStyle")
    public String buttonTextStyle = "";

    // Android looks up this static field to rebuild Subscription objects; createFromParcel
    // delegates to the Parcel constructor.
    public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    // Reads the fields in the same order writeToParcel writes them; any field added to one method
    // must be added at the same position in the other.
    public Subscription(Parcel in) {
        this.bundled = (com.solrotix.billing.models.packages.Bundled) in.readValue((Bundled.class.getClassLoader()));
        this.logoUrl = in.readString();
        this.buttonStyle = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.subscribeText = in.readString();
        this.subscribedText = in.readString();
        in.readList(this.backgroundColors, (java.lang.String.class.getClassLoader()));
        this.subscriptionExpiredText = in.readString();
        this.buttonTextStyle = in.readString();
    }

    public Subscription() {
    }

    public int describeContents() {
        return 0;
    }

    // Writes bundled first through writeValue, which stores a type marker so the constructor can
    // restore it with readValue and a cast.
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.bundled);
        dest.writeString(this.logoUrl);
        dest.writeString(this.buttonStyle);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.subscribeText);
        dest.writeString(this.subscribedText);
        dest.writeList(this.backgroundColors);
        dest.writeString(this.subscriptionExpiredText);
        dest.writeString(this.buttonTextStyle);
    }
}
