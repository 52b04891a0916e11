/*
 * Describes one purchasable package: its identity, texts, SKU and entitlement, purchase flags, a
 * concurrency limit, a display style, and nested paywall, embedded paywall, subscription, country
 * codes and bundle. Jackson fills it from JSON. For Parcels, scalars are written with typed calls
 * and nested objects with writeValue, and the constructor reads them back in exactly the order
 * writeToParcel writes them.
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
 * Representation of a package.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"id", "name", "description", "sku", "entitlement", "allowsRestore", "isIap", "concurrencyLimit", "buttonStyle",
        "logoUrl", "paywall", "embeddedPaywall", "subscription", "countryCodes", "bundle"})
public class Package implements Parcelable {

    @JsonProperty("id")
    public int id;
    @JsonProperty("name")
    public String name = "";
    @JsonProperty("description")
    public String description = "";
    @JsonProperty("sku")
    public String sku = "";
    @JsonProperty("entitlement")
    public String entitlement = "";
    @JsonProperty("allowsRestore")
    public boolean allowsRestore;
    @JsonProperty("isIap")
    public boolean isIap;
    @JsonProperty("concurrencyLimit")
    public int concurrencyLimit;
    @JsonProperty("buttonStyle")
    public String buttonStyle = "";
    @JsonProperty("logoUrl")
    public String logoUrl = "";
    @JsonProperty("paywall")
    public Paywall paywall = new Paywall();
    @JsonProperty("embeddedPaywall")
    public EmbeddedPaywall embeddedPaywall = new EmbeddedPaywall();
    @JsonProperty("subscription")
    public Subscription subscription = new Subscription();
    @JsonProperty("countryCodes")
    public List<String> countryCodes = new ArrayList<>();
    // Bundle names this package's own class, not android.os.Bundle, because only Parcel and
    // Parcelable are imported from android.os.
    @JsonProperty("bundle")
    public Bundle bundle = new Bundle();

    public Package(Parcel in) {
        // id comes first; the typed reads have no tags, so reordering any line here without the
        // same change in writeToParcel corrupts every later field.
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        sku = in.readString();
        entitlement = in.readString();
        // Booleans travel as bytes: writeToParcel stores 1 or 0, and any nonzero byte reads back
        // as true.
        allowsRestore = in.readByte() != 0;
        isIap = in.readByte() != 0;
        concurrencyLimit = in.readInt();
        buttonStyle = in.readString();
        logoUrl = in.readString();
        // readValue may return null where null was written, which replaces the default objects
        // built by the field initializers.
        paywall = (Paywall) in.readValue(Paywall.class.getClassLoader());
        embeddedPaywall = (EmbeddedPaywall) in.readValue(EmbeddedPaywall.class.getClassLoader());
        subscription = (Subscription) in.readValue(Subscription.class.getClassLoader());
        // Appends into the list created by the field initializer; String needs no special class
        // loader.
        in.readList(countryCodes, String.class.getClassLoader());
        // Reading the Bundle runs its Parcel constructor, which sorts its paywalls, so the bundle
        // read back can order them differently from the one that was written.
        bundle = (Bundle) in.readValue(Bundle.class.getClassLoader());
    }

    public Package() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(sku);
        dest.writeString(entitlement);
        dest.writeByte((byte) (allowsRestore ? 1 : 0));
        dest.writeByte((byte) (isIap ? 1 : 0));
        dest.writeInt(concurrencyLimit);
        dest.writeString(buttonStyle);
        dest.writeString(logoUrl);
        dest.writeValue(paywall);
        dest.writeValue(embeddedPaywall);
        dest.writeValue(subscription);
        dest.writeList(countryCodes);
        dest.writeValue(bundle);
    }

    @SuppressWarnings("unused")
    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override public Package[] newArray(int size) {
            return new Package[size];
        }
    };
}
