/*
 * Describes a button tied to a SKU and an alternate SKU, with a title, disclaimer, colour strings,
 * images, an analytics name and header texts, all held as strings. Jackson fills it from JSON and
 * writes keys in the listed order, leaving out nulls. As a Parcelable, its thirteen strings are
 * written and read back in one fixed sequence.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "sku", "alternateSku", "title", "disclaimer", "textColor", "buttonImage",
        "buttonHighlightedImage", "analyticsName", "startColor", "centerColor", "endColor",
        "headerText", "subheaderText"
})
public class Button implements Parcelable {

    @JsonProperty("sku")
    public String sku;
    @JsonProperty("alternateSku")
    public String alternateSku;
    @JsonProperty("title")
    public String title;
    @JsonProperty("disclaimer")
    public String disclaimer;
    @JsonProperty("textColor")
    public String textColor;
    @JsonProperty("buttonImage")
    public String buttonImage;
    @JsonProperty("buttonHighlightedImage")
    public String buttonHighlightedImage;
    @JsonProperty("analyticsName")
    public String analyticsName;
    @JsonProperty("startColor")
    public String startColor;
    @JsonProperty("centerColor")
    public String centerColor;
    @JsonProperty("endColor")
    public String endColor;
    @JsonProperty("headerText")
    public String headerText;
    @JsonProperty("subheaderText")
    public String subheaderText;

    // Every field starts empty rather than null, so JSON lacking a key still gives usable text,
    // and serialising again emits all thirteen keys.
    public Button() {
        this.sku = "";
        this.alternateSku = "";
        this.title = "";
        this.disclaimer = "";
        this.textColor = "";
        this.buttonImage = "";
        this.buttonHighlightedImage = "";
        this.analyticsName = "";
        this.startColor = "";
        this.centerColor = "";
        this.endColor = "";
        this.headerText = "";
        this.subheaderText = "";
    }

    // Each read must mirror a write in writeToParcel. For example, adding a write after title
    // without a matching read here would make disclaimer receive the new value and shift each
    // later field down by one. The read for subheaderText would then take the headerText value,
    // and the real subheaderText would be left unread.
    public Button(Parcel in) {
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
        subheaderText = in.readString();
    }

    // Lets Android rebuild a Button, or an array of them, from a parcel through the Parcel
    // constructor.
    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Values are written in field declaration order; the flags argument is not used.
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sku);
        parcel.writeString(alternateSku);
        parcel.writeString(title);
        parcel.writeString(disclaimer);
        parcel.writeString(textColor);
        parcel.writeString(buttonImage);
        parcel.writeString(buttonHighlightedImage);
        parcel.writeString(analyticsName);
        parcel.writeString(startColor);
        parcel.writeString(centerColor);
        parcel.writeString(endColor);
        parcel.writeString(headerText);
        parcel.writeString(subheaderText);
    }
}
