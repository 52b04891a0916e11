/*
 * Holds the display data for a paywall screen. Jackson maps it to and from JSON using the listed
 * property names, and Android passes it between components as a Parcel. Every String field starts
 * as "" and every list or nested object starts non-null, so a JSON body that lacks a key still
 * leaves a usable value. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same sequence. Android rebuilds an instance
 * through CREATOR, which calls that constructor.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL makes Jackson leave out any field that is null when it writes JSON. JsonPropertyOrder
 * fixes the order of the keys in that output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "heroImageUrl",
        "backgroundImageUrl",
        "title",
        "secondaryTitle",
        "subtitle",
        "sponsorImageUrl",
        "ctaButtonTitle",
        "ctaButtonStyle",
        "disclaimer",
        "backgroundColors",
        "legalText1",
        "legalText2",
        "legalText3",
        "legalText4",
        "logoUrl",
        "backgroundVideoUrl",
        "termsOfUse",
        "notPurchaseableText",
        "subscriberAgreementTitle",
        "subscriberAgreementText",
        "termsOfUseText",
        "privacyPolicyText",
        "purchaseSuccessText",
        "ctaButtonTextStyle",
        "header",
        "buttons",
        "footer",
        "carousel",
        "articleCarousel",
        "informativeLoginText",
        "startColor",
        "centerColor",
        "endColor",
        "order"
})
public class Paywall implements Parcelable
{
    @JsonProperty("heroImageUrl")
    public String heroImageUrl = "";
    @JsonProperty("backgroundImageUrl")
    public String backgroundImageUrl = "";
    @JsonProperty("title")
    public String title = "";
    @JsonProperty("secondaryTitle")
    public String secondaryTitle = "";
    @JsonProperty("subtitle")
    public String subtitle = "";
    @JsonProperty("sponsorImageUrl")
    public String sponsorImageUrl = "";
    @JsonProperty("ctaButtonTitle")
    public String ctaButtonTitle = "";
    @JsonProperty("ctaButtonStyle")
    public String ctaButtonStyle = "";
    @JsonProperty("disclaimer")
    public String disclaimer = "";
    // Parcelled with writeList and restored with readList. readList adds elements to this existing
    // list rather than creating a new one, so the field must already hold an empty list when the
    // Parcel constructor runs.
    @JsonProperty("backgroundColors")
    public List<String> backgroundColors = new ArrayList<>();
    @JsonProperty("legalText1")
    public String legalText1 = "";
    @JsonProperty("legalText2")
    public String legalText2 = "";
    @JsonProperty("legalText3")
    public String legalText3 = "";
    @JsonProperty("legalText4")
    public String legalText4 = "";
    @JsonProperty("logoUrl")
    public String logoUrl = "";
    @JsonProperty("backgroundVideoUrl")
    public String backgroundVideoUrl = "";
    @JsonProperty("termsOfUse")
    public String termsOfUse = "";
    @JsonProperty("notPurchaseableText")
    public String notPurchaseableText = "";
    @JsonProperty("subscriberAgreementTitle")
    public String subscriberAgreementTitle = "";
    @JsonProperty("subscriberAgreementText")
    public String subscriberAgreementText = "";
    @JsonProperty("termsOfUseText")
    public String termsOfUseText = "";
    @JsonProperty("privacyPolicyText")
    public String privacyPolicyText = "";
    @JsonProperty("purchaseSuccessText")
    public String purchaseSuccessText = "";
    @JsonProperty("ctaButtonTextStyle")
    public String ctaButtonTextStyle = "";
    // Parcelled with writeValue, which accepts only types the Parcel class supports, such as
    // Parcelable or Serializable, and throws at write time otherwise. readValue later returns the
    // same object type, which the constructor then casts.
    @JsonProperty("header")
    public Header header = new Header();
    @JsonProperty("buttons")
    public List<Button> buttons = new ArrayList<>();
    @JsonProperty("footer")
    public Footer footer = new Footer();
    @JsonProperty("carousel")
    public List<Carousel> carousel = new ArrayList<>();
    @JsonProperty("articleCarousel")
    public List<ArticleCarousel> articleCarousel = new ArrayList<>();
    @JsonProperty("startColor")
    public String startColor = "";
    @JsonProperty("centerColor")
    public String centerColor = "";
    @JsonProperty("endColor")
    public String endColor = "";
    // Boxed Integer with a default of -1. writeToParcel writes it with writeInt, which unboxes it,
    // so it must not be null when the object is parcelled.
    @JsonProperty("order")
    public Integer order = -1;

    // Rebuilds a Paywall by reading the fields in the same order writeToParcel wrote them. Field
    // initializers run before this body, which is what gives readList an empty list to fill. If
    // one entry is moved in only this method or only writeToParcel, every later field receives the
    // wrong value. For example, reading title before backgroundImageUrl would swap those two
    // strings.
    public Paywall(Parcel in) {
        this.heroImageUrl = in.readString();
        this.backgroundImageUrl = in.readString();
        this.title = in.readString();
        this.secondaryTitle = in.readString();
        this.subtitle = in.readString();
        this.sponsorImageUrl = in.readString();
        this.ctaButtonTitle = in.readString();
        this.ctaButtonStyle = in.readString();
        this.disclaimer = in.readString();
        // Relies on the initializer having already created an empty list. With a fresh object, the
        // list ends up holding exactly what was written.
        in.readList(this.backgroundColors, String.class.getClassLoader());
        this.legalText1 = in.readString();
        this.legalText2 = in.readString();
        this.legalText3 = in.readString();
        this.legalText4 = in.readString();
        this.logoUrl = in.readString();
        this.backgroundVideoUrl = in.readString();
        this.termsOfUse = in.readString();
        this.notPurchaseableText = in.readString();
        this.subscriberAgreementTitle = in.readString();
        this.subscriberAgreementText = in.readString();
        this.termsOfUseText = in.readString();
        this.privacyPolicyText = in.readString();
        this.purchaseSuccessText = in.readString();
        this.ctaButtonTextStyle = in.readString();
        // The cast is safe only while writeToParcel writes a Header in this position. A null
        // header round-trips as null.
        this.header = (Header) in.readValue(Header.class.getClassLoader());
        in.readList(this.buttons, Button.class.getClassLoader());
        this.footer = (Footer) in.readValue(Footer.class.getClassLoader());
        in.readList(this.carousel, Carousel.class.getClassLoader());
        in.readList(this.articleCarousel, ArticleCarousel.class.getClassLoader());
        // informativeLoginText slot, read and discarded
        in.readString();
        this.startColor = in.readString();
        this.centerColor = in.readString();
        this.endColor = in.readString();
        // Reads the last value, which is the int written from order, and must stay last to match
        // writeToParcel.
        this.order = in.readInt();
    }

    // No-argument constructor that Jackson uses to create the object before it sets the annotated
    // fields. Any field absent from the JSON keeps its initializer default.
    public Paywall() {
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them. The flags argument is not
        // used.
        dest.writeString(this.heroImageUrl);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.title);
        dest.writeString(this.secondaryTitle);
        dest.writeString(this.subtitle);
        dest.writeString(this.sponsorImageUrl);
        dest.writeString(this.ctaButtonTitle);
        dest.writeString(this.ctaButtonStyle);
        dest.writeString(this.disclaimer);
        dest.writeList(this.backgroundColors);
        dest.writeString(this.legalText1);
        dest.writeString(this.legalText2);
        dest.writeString(this.legalText3);
        dest.writeString(this.legalText4);
        dest.writeString(this.logoUrl);
        dest.writeString(this.backgroundVideoUrl);
        dest.writeString(this.termsOfUse);
        dest.writeString(this.notPurchaseableText);
        dest.writeString(this.subscriberAgreementTitle);
        dest.writeString(this.subscriberAgreementText);
        dest.writeString(this.termsOfUseText);
        dest.writeString(this.privacyPolicyText);
        dest.writeString(this.purchaseSuccessText);
        dest.writeString(this.ctaButtonTextStyle);
        dest.writeValue(this.header);
        dest.writeList(this.buttons);
        dest.writeValue(this.footer);
        dest.writeList(this.carousel);
        dest.writeList(this.articleCarousel);
        // placeholder for the informativeLoginText slot the constructor skips
        dest.writeString("");
        dest.writeString(this.startColor);
        dest.writeString(this.centerColor);
        dest.writeString(this.endColor);
        dest.writeInt(this.order);
    }

    // Android finds this static field named CREATOR when it unparcels a Paywall. newArray lets a
    // Parcel build typed arrays of the given size.
    public static final Creator<Paywall> CREATOR = new Creator() {
        @Override
        public Paywall createFromParcel(Parcel in) {
            return new Paywall(in);
        }

        @Override
        public Paywall[] newArray(int size) {
            return new Paywall[size];
        }
    };
}
