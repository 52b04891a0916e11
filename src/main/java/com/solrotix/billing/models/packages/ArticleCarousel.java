/*
 * Holds one carousel entry's title, subtitle and background image URL. Jackson reads and writes it
 * as JSON, and Android components pass it as a Parcelable. The Parcel constructor reads the three
 * strings in the same order that writeToParcel writes them, and that order is the whole parcel
 * format.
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
public class ArticleCarousel implements Parcelable {

    @JsonProperty("title")
    public String title;
    @JsonProperty("subtitle")
    public String subtitle;
    @JsonProperty("backgroundImageURL")
    public String backgroundImageURL;


    // Every field starts as an empty string, so a JSON object missing a key still yields non-null
    // text, and NON_NULL serialisation keeps that key.
    public ArticleCarousel() {
        this.title = "";
        this.subtitle = "";
        this.backgroundImageURL = "";
    }

    public ArticleCarousel(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.backgroundImageURL = in.readString();
    }

    public static final Creator<ArticleCarousel> CREATOR = new Creator<ArticleCarousel>() {
        @Override
        public ArticleCarousel createFromParcel(Parcel in) {
            return new ArticleCarousel(in);
        }

        @Override
        public ArticleCarousel[] newArray(int size) {
            return new ArticleCarousel[size];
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
