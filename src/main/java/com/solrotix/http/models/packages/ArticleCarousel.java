/*
 * Models an article carousel's title, subtitle and background image URL, filled from JSON by
 * Jackson and passed between components as a Parcel.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Representation of packages article carousel.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"title", "subtitle", "backgroundImageURL"})
public class ArticleCarousel implements Parcelable {

    // With NON_NULL on the class, Jackson leaves out any of these properties whose value is null
    // when it writes JSON; the empty-string defaults stay in place when a property is absent from
    // the input.
    @JsonProperty("title")
    public String title = "";
    @JsonProperty("subtitle")
    public String subtitle = "";
    @JsonProperty("backgroundImageURL")
    public String backgroundImageURL = "";

    public ArticleCarousel(Parcel in) {
        // readString and writeString carry no type tag, so reading and writing must follow the
        // same three-field order.
        title = in.readString();
        subtitle = in.readString();
        backgroundImageURL = in.readString();
    }

    public ArticleCarousel() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(backgroundImageURL);
    }

    @SuppressWarnings("unused")
    public static final Creator<ArticleCarousel> CREATOR = new Creator<ArticleCarousel>() {
        @Override public ArticleCarousel createFromParcel(Parcel in) {
            return new ArticleCarousel(in);
        }

        @Override public ArticleCarousel[] newArray(int size) {
            return new ArticleCarousel[size];
        }
    };

}
