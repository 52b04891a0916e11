/*
 * Describes one purchase button: its SKU and alternate SKU, labels, disclaimer, text color and
 * start, center and end colors, normal and highlighted images, and an analytics name. Jackson
 * fills it from JSON, and the thirteen strings are copied to and from a Parcel in the same order
 * as the JSON property order.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Representation of packages button response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"sku", "alternateSku", "title", "disclaimer", "textColor", "buttonImage", "buttonHighlightedImage",
        "analyticsName", "startColor", "centerColor", "endColor", "headerText", "subHeaderText"})
public class Button implements Parcelable {

    // Every field starts as an empty string, so a button read from JSON that lacks a property
    // still holds a non-null value; a Parcel can still restore null where null was written.
    @JsonProperty("sku")
    public String sku = "";
    @JsonProperty("alternateSku")
    public String alternateSku = "";
    @JsonProperty("title")
    public String title = "";
    @JsonProperty("disclaimer")
    public String disclaimer = "";
    @JsonProperty("textColor")
    public String textColor = "";
    @JsonProperty("buttonImage")
    public String buttonImage = "";
    @JsonProperty("buttonHighlightedImage")
    public String buttonHighlightedImage = "";
    @JsonProperty("analyticsName")
    public String analyticsName = "";
    @JsonProperty("startColor")
    public String startColor = "";
    @JsonProperty("centerColor")
    public String centerColor = "";
    @JsonProperty("endColor")
    public String endColor = "";
    @JsonProperty("headerText")
    public String headerText = "";
    @JsonProperty("subHeaderText")
    public String subHeaderText = "";

    public Button(Parcel in) {
        // writeString stores no field names or type tags, so these thirteen reads must match
        // writeToParcel one for one; for example, dropping only the alternateSku write would leave
        // alternateSku holding the title and every later field one place off.
        sku = in.readString();
        alternateSku = in.readString();
        title = in.readString();
        disclaimer = in.readString();
        textColor = in.readString();
        buttonImage = in.readString();
        buttonHighlightedImage = in.readString();
        analyticsName = in.readString();
        startColor = in.readString();
        centerColor = in.readString();
        endColor = in.readString();
        headerText = in.readString();
        subHeaderText = in.readString();
    }

    public Button() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(alternateSku);
        dest.writeString(title);
        dest.writeString(disclaimer);
        dest.writeString(textColor);
        dest.writeString(buttonImage);
        dest.writeString(buttonHighlightedImage);
        dest.writeString(analyticsName);
        dest.writeString(startColor);
        dest.writeString(centerColor);
        dest.writeString(endColor);
        dest.writeString(headerText);
        dest.writeString(subHeaderText);
    }

    // Android looks up this field by name when unparceling, so it must stay public, static and
    // named CREATOR.
    @SuppressWarnings("unused")
    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override public Button[] newArray(int size) {
            return new Button[size];
        }
    };
}
