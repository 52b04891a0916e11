/*
 * Immutable Parcelable value holding ten affiliate strings: image URLs, click URL, name, id,
 * abbreviation and package id. Every constructor runs each value through getNonNullValue, so no
 * field is ever null, and the shorter constructors fill the fields they don't take with empty
 * strings. writeToParcel and the Parcel constructor move the fields in one fixed order, and
 * CREATOR rebuilds instances through that constructor. equals, hashCode and toString all cover the
 * same ten fields, so two instances are equal only when every string matches.
 */
package com.solrotix.watchespn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AffiliateData implements Parcelable {
    /**
     * Public final fields take the place of getters; after construction each holds a non-null
     * string, empty when the source value was null.
     */
    public final String logoUrl;
    public final String positiveBlackWhiteBackgroundUrl;
    public final String positiveColorBackgroundUrl;
    public final String negativeBlackWhiteBackgroundUrl;
    public final String negativeColorBackgroundUrl;
    public final String clickUrl;
    public final String name;
    public final String id;
    public final String abbreviation;
    public final String packageId;

    /**
     * Maps null to the empty string and returns any other value unchanged, so callers and equals
     * never meet a null field.
     */
    private static String getNonNullValue(String value) {
        return value == null ? "" : value;
    }

    public AffiliateData(String logoUrl, String positiveBlackWhiteBackgroundUrl, String positiveColorBackgroundUrl,
            String negativeBlackWhiteBackgroundUrl, String negativeColorBackgroundUrl, String clickUrl, String name,
            String id, String abbreviation, String packageId) {
        this.logoUrl = getNonNullValue(logoUrl);
        this.positiveBlackWhiteBackgroundUrl = getNonNullValue(positiveBlackWhiteBackgroundUrl);
        this.positiveColorBackgroundUrl = getNonNullValue(positiveColorBackgroundUrl);
        this.negativeBlackWhiteBackgroundUrl = getNonNullValue(negativeBlackWhiteBackgroundUrl);
        this.negativeColorBackgroundUrl = getNonNullValue(negativeColorBackgroundUrl);
        this.clickUrl = getNonNullValue(clickUrl);
        this.name = getNonNullValue(name);
        this.id = getNonNullValue(id);
        this.abbreviation = getNonNullValue(abbreviation);
        this.packageId = getNonNullValue(packageId);
    }

    public AffiliateData() {
        this("", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Builds an instance known only by id; for example, new AffiliateData(null) yields id ""
     * because the delegated constructor normalizes it.
     */
    public AffiliateData(String id) {
        this("", "", "", "", "", "", "", id, "", "");
    }

    /**
     * Like the id-only constructor but also keeps packageId; every other field becomes an empty
     * string.
     */
    public AffiliateData(String id, String packageId) {
        this("", "", "", "", "", "", "", id, "", packageId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing or adding a field
     * in one place but not the other shifts every later value into the wrong field. readString
     * results are normalized again, so a null in the parcel still becomes "".
     */
    public AffiliateData(Parcel in) {
        this.logoUrl = getNonNullValue(in.readString());
        this.positiveBlackWhiteBackgroundUrl = getNonNullValue(in.readString());
        this.positiveColorBackgroundUrl = getNonNullValue(in.readString());
        this.negativeBlackWhiteBackgroundUrl = getNonNullValue(in.readString());
        this.negativeColorBackgroundUrl = getNonNullValue(in.readString());
        this.clickUrl = getNonNullValue(in.readString());
        this.name = getNonNullValue(in.readString());
        this.id = getNonNullValue(in.readString());
        this.abbreviation = getNonNullValue(in.readString());
        this.packageId = getNonNullValue(in.readString());
    }

    /**
     * Android looks up this static field to unparcel the type; createFromParcel delegates to the
     * Parcel constructor and newArray only allocates an array of nulls.
     */
    public static final Creator<AffiliateData> CREATOR = new Creator<AffiliateData>() {
        @Override
        public AffiliateData createFromParcel(Parcel parcel) {
            return new AffiliateData(parcel);
        }

        @Override
        public AffiliateData[] newArray(int i) {
            return new AffiliateData[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.positiveBlackWhiteBackgroundUrl);
        parcel.writeString(this.positiveColorBackgroundUrl);
        parcel.writeString(this.negativeBlackWhiteBackgroundUrl);
        parcel.writeString(this.negativeColorBackgroundUrl);
        parcel.writeString(this.clickUrl);
        parcel.writeString(this.name);
        parcel.writeString(this.id);
        parcel.writeString(this.abbreviation);
        parcel.writeString(this.packageId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass())
            return false;

        AffiliateData that = (AffiliateData) obj;

        // Each comparison uses Objects.equals, which also tolerates nulls, though the constructors
        // leave no field null.
        return Objects.equals(this.logoUrl, that.logoUrl) && Objects.equals(this.positiveBlackWhiteBackgroundUrl,
                that.positiveBlackWhiteBackgroundUrl) && Objects.equals(this.positiveColorBackgroundUrl,
                that.positiveColorBackgroundUrl) && Objects.equals(this.negativeBlackWhiteBackgroundUrl,
                that.negativeBlackWhiteBackgroundUrl) && Objects.equals(this.negativeColorBackgroundUrl,
                that.negativeColorBackgroundUrl) && Objects.equals(this.clickUrl, that.clickUrl) && Objects.equals(
                this.name, that.name) && Objects.equals(this.id, that.id) && Objects.equals(this.abbreviation,
                that.abbreviation) && Objects.equals(this.packageId, that.packageId);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal instances always get equal
        // hash codes.
        return Objects.hash(logoUrl, positiveBlackWhiteBackgroundUrl, positiveColorBackgroundUrl,
                negativeBlackWhiteBackgroundUrl, negativeColorBackgroundUrl, clickUrl, name, id, abbreviation, packageId);
    }

    @Override
    public String toString() {
        return "AffiliateData [logoUrl='" + logoUrl + "', positiveBlackWhiteBackgroundUrl='"
                + positiveBlackWhiteBackgroundUrl + "', positiveColorBackgroundUrl='" + positiveColorBackgroundUrl
                + "', negativeBlackWhiteBackgroundUrl='" + negativeBlackWhiteBackgroundUrl
                + "', negativeColorBackgroundUrl='" + negativeColorBackgroundUrl + "', clickUrl='" + clickUrl
                + "', name='" + name + "', id='" + id + "', abbreviation='" + abbreviation + "', packageId='"
                + packageId + "' ]";
    }
}
