/*
 * Holds a carousel's title, subtitle and background image URL for Jackson JSON mapping and Android
 * parcelling. It has the same fields, JSON keys and three-string parcel layout as ArticleCarousel.
 * The Parcel constructor must read the strings in the order writeToParcel writes them.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title", "subtitle", "backgroundImageURL"
})
public class Carousel implements Parcelable {

    @JsonProperty("title")
    public String title;
    @JsonProperty("subtitle")
    public String subtitle;
    @JsonProperty("backgroundImageURL")
    public String backgroundImageURL;


    // Empty-string defaults keep every field non-null when a key is absent from the JSON, so
    // NON_NULL output still includes all three.
    public Carousel() {
        this.title = "";
        this.subtitle = "";
        this.backgroundImageURL = "";
    }

    public Carousel(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.backgroundImageURL = in.readString();
    }

    public static final Creator<Carousel> CREATOR = new Creator<Carousel>() {
        @Override
        public Carousel createFromParcel(Parcel in) {
            return new Carousel(in);
        }

        @Override
        public Carousel[] newArray(int size) {
            return new Carousel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.backgroundImageURL);
    }
}
