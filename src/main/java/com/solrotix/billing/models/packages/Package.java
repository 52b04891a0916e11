/*
 * Describes a package: its id and SKU, an entitlement, restore and in-app flags and a concurrency
 * limit. It also holds display strings, nested Paywall, EmbeddedPaywall, Subscription and Bundle
 * objects, and a list of country codes. Jackson maps it from JSON in the listed key order. As a
 * Parcelable, it writes primitives and strings directly, nested objects with writeValue and the
 * country list with writeList, and the Parcel constructor reads them back in exactly that
 * sequence. Unparcelling a Package also rebuilds its Bundle through Bundle's own CREATOR, which
 * re-sorts that bundle's paywalls.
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
@JsonPropertyOrder({
        "id", "name", "description", "sku", "entitlement", "allowsRestore", "isIap",
        "concurrencyLimit", "buttonStyle", "logoUrl", "paywall", "embeddedPaywall",
        "subscription", "countryCodes", "bundle"
})
public class Package implements Parcelable {

    @JsonProperty("id")
    public int id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("description")
    public String description;
    @JsonProperty("sku")
    public String sku;
    @JsonProperty("entitlement")
    public String entitlement;
    @JsonProperty("allowsRestore")
    public boolean allowsRestore;
    @JsonProperty("isIap")
    public boolean isIap;
    @JsonProperty("concurrencyLimit")
    public int concurrencyLimit;
    @JsonProperty("buttonStyle")
    public String buttonStyle;
    @JsonProperty("logoUrl")
    public String logoUrl;
    @JsonProperty("paywall")
    public Paywall paywall;
    @JsonProperty("embeddedPaywall")
    public EmbeddedPaywall embeddedPaywall;
    @JsonProperty("subscription")
    public Subscription subscription;
    @JsonProperty("countryCodes")
    public List<String> countryCodes;
    @JsonProperty("bundle")
    public Bundle bundle;

    // The nested objects and the country list start as fresh default instances rather than null. A
    // JSON document missing those keys therefore still yields a Package whose sub-objects can be
    // read.
    public Package() {
        this.id = 0;
        this.name = "";
        this.description = "";
        this.sku = "";
        this.entitlement = "";
        this.allowsRestore = false;
        this.isIap = false;
        this.concurrencyLimit = 0;
        this.buttonStyle = "";
        this.logoUrl = "";
        this.paywall = new Paywall();
        this.embeddedPaywall = new EmbeddedPaywall();
        this.subscription = new Subscription();
        this.countryCodes = new ArrayList<>();
        this.bundle = new Bundle();
    }

    public Package(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        sku = in.readString();
        entitlement = in.readString();
        // Booleans travel as single bytes: true is written as 1, and 1 != 0 reads back as true.
        allowsRestore = in.readByte() != 0;
        isIap = in.readByte() != 0;
        concurrencyLimit = in.readInt();
        buttonStyle = in.readString();
        logoUrl = in.readString();
        // readValue finds the nested type's CREATOR through the given class loader and returns
        // null when null was written, so these casts accept a null sub-object.
        paywall = (Paywall) in.readValue(Paywall.class.getClassLoader());
        embeddedPaywall = (EmbeddedPaywall) in.readValue(EmbeddedPaywall.class.getClassLoader());
        subscription = (Subscription) in.readValue(Subscription.class.getClassLoader());
        // A fresh list is needed because readList appends into the list passed to it.
        countryCodes = new ArrayList<>();
        in.readList(countryCodes, String.class.getClassLoader());
        bundle = (Bundle) in.readValue(Bundle.class.getClassLoader());
    }

    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(sku);
        parcel.writeString(entitlement);
        parcel.writeByte((byte) (allowsRestore ? 1 : 0));
        parcel.writeByte((byte) (isIap ? 1 : 0));
        parcel.writeInt(concurrencyLimit);
        parcel.writeString(buttonStyle);
        parcel.writeString(logoUrl);
        parcel.writeValue(paywall);
        parcel.writeValue(embeddedPaywall);
        parcel.writeValue(subscription);
        parcel.writeList(countryCodes);
        parcel.writeValue(bundle);
    }
}
