/*
 * Holds the content that describes one paywall screen: image and video URLs, titles, legal texts,
 * colors, and nested header, button, footer and carousel objects. Jackson fills it from JSON by
 * matching each @JsonProperty key to a field, and Android passes it between components as a
 * Parcelable. The Parcel constructor reads values in exactly the order writeToParcel writes them,
 * so the two methods must change together. Every field starts with a non-null default, so keys
 * missing from the JSON leave empty strings or lists instead of nulls.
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
@JsonPropertyOrder({"heroImageUrl", "backgroundImageUrl", "title", "secondaryTitle", "subtitle", "sponsorImageUrl", "ctaButtonTitle",
        "ctaButtonStyle", "disclaimer", "backgroundColors", "legalText1", "legalText2", "legalText3", "legalText4",
        "logoUrl", "backgroundVideoUrl", "termsOfUse", "notPurchaseableText", "subscriberAgreementTitle",
        "subscriberAgreementText", "termsOfUseText", "privacyPolicyText", "purchaseSuccessText", "ctaButtonTextStyle",
        "header", "buttons", "footer", "carousel", "articleCarousel", "informativeLoginText", "startColor",
        "centerColor", "endColor", "order"})
public class Paywall implements Parcelable {

    // Each String field defaults to "" because Jackson only sets the properties present in the
    // JSON, so an absent key keeps this initializer.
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

    // This list must not be null before unparceling, because the Parcel constructor fills it in
    // place with readList rather than assigning a new list.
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

    // This default object gives a non-null header to a freshly built instance; the Parcel
    // constructor replaces it with whatever readValue returns.
    @JsonProperty("header")
    public Header header = new Header();

    // Like backgroundColors, this list is filled in place by readList when the object is
    // unparceled, so it must exist before the constructor body runs.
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

    // Boxed Integer with a default of -1; writeToParcel unboxes it through writeInt, so it must be
    // non-null whenever the object is parceled.
    @JsonProperty("order")
    public Integer order = -1;

    // Android finds the static CREATOR field to rebuild Paywall objects from a Parcel:
    // createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays.
    public static final Parcelable.Creator<Paywall> CREATOR = new Parcelable.Creator<Paywall>() {
        @Override
        public Paywall createFromParcel(Parcel in) {
            return new Paywall(in);
        }

        public Paywall[] newArray(int size) {
            return new Paywall[size];
        }
    };

    // Field initializers run before this body, so the lists passed to readList already exist. Each
    // read must match the type and position of the corresponding write in writeToParcel; a
    // mismatch shifts every later value.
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
        // readList appends the stored elements to the given list, using String's class loader to
        // resolve them.
        in.readList(this.backgroundColors, (java.lang.String.class.getClassLoader()));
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
        // readValue returns whatever writeValue stored, including null, so the cast result
        // replaces the default Header even when it is null.
        this.header = (com.solrotix.billing.models.packages.Header) in.readValue((Header.class.getClassLoader()));
        in.readList(this.buttons, (Button.class.getClassLoader()));
        this.footer = (com.solrotix.billing.models.packages.Footer) in.readValue((Footer.class.getClassLoader()));
        in.readList(this.carousel, (Carousel.class.getClassLoader()));
        in.readList(this.articleCarousel, (ArticleCarousel.class.getClassLoader()));
        this.startColor = in.readString();
        this.centerColor = in.readString();
        this.endColor = in.readString();
        // readInt pairs with the writeInt at the end of writeToParcel, so order always comes back
        // as a non-null Integer.
        this.order = in.readInt();
    }

    // Gives Jackson a default constructor to instantiate before it sets the properties found in
    // the JSON.
    public Paywall() {
    }

    // Returning 0 declares that the flattened form contains no file descriptors.
    public int describeContents() {
        return 0;
    }

    // The write sequence below is the wire format that the Parcel constructor reads back; the
    // flags argument is not used.
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.heroImageUrl);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.title);
        dest.writeString(this.secondaryTitle);
        dest.writeString(this.subtitle);
        dest.writeString(this.sponsorImageUrl);
        dest.writeString(this.ctaButtonTitle);
        dest.writeString(this.ctaButtonStyle);
        dest.writeString(this.disclaimer);
        // writeList writes the list size and then each element through writeValue, which is what
        // readList in the constructor expects.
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
        // writeValue records a type marker along with the value, so header and footer can be
        // restored through readValue and then cast.
        dest.writeValue(this.header);
        dest.writeList(this.buttons);
        dest.writeValue(this.footer);
        dest.writeList(this.carousel);
        dest.writeList(this.articleCarousel);
        dest.writeString(this.startColor);
        dest.writeString(this.centerColor);
        dest.writeString(this.endColor);
        dest.writeInt(this.order);
    }
}
