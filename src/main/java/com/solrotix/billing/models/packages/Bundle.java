/*
 * Describes a bundle: an entitlement, campaign and voucher codes, display texts, a list of
 * paywalls, a grace period in seconds and an enabled flag. It is filled by Jackson from JSON or
 * rebuilt from a Parcel, and writeToParcel and the Parcel constructor must handle the nine fields
 * in the same order. The paywall list is re-sorted with PaywallComparator each time a bundle is
 * unparcelled, while a bundle built from JSON keeps the list order it was given.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PaywallComparator;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "requiredEntitlement", "campaignCode", "voucherCode", "subtitle", "disclaimer",
        "billingDisclaimer", "paywalls", "gracePeriodSeconds", "enabled"
})
public class Bundle implements Parcelable {

    @JsonProperty("requiredEntitlement")
    public String requiredEntitlement;
    @JsonProperty("campaignCode")
    public String campaignCode;
    @JsonProperty("voucherCode")
    public String voucherCode;
    @JsonProperty("subtitle")
    public String subtitle;
    @JsonProperty("disclaimer")
    public String disclaimer;
    @JsonProperty("billingDisclaimer")
    public String billingDisclaimer;
    @JsonProperty("paywalls")
    public List<Paywall> paywalls;
    @JsonProperty("gracePeriodSeconds")
    public long gracePeriodSeconds;
    @JsonProperty("enabled")
    public boolean enabled;

    // requiredEntitlement is left null here, so NON_NULL drops it from JSON output until it is
    // set. enabled starts true and gracePeriodSeconds starts at zero.
    public Bundle() {
        this.campaignCode = "";
        this.voucherCode = "";
        this.subtitle = "";
        this.disclaimer = "";
        this.billingDisclaimer = "";
        this.paywalls = new ArrayList<>();
        this.gracePeriodSeconds = 0;
        this.enabled = true;
    }

    public Bundle(Parcel in) {
        requiredEntitlement = in.readString();
        campaignCode = in.readString();
        voucherCode = in.readString();
        subtitle = in.readString();
        disclaimer = in.readString();
        billingDisclaimer = in.readString();
        paywalls = new ArrayList<>();
        // readList adds into the list it is given, which is why a fresh ArrayList is made just
        // before.
        in.readList(paywalls, Paywall.class.getClassLoader());
        // The comparator receives this bundle while gracePeriodSeconds and enabled are not yet
        // read, so they still hold the Java defaults of zero and false.
        Collections.sort(paywalls, new PaywallComparator(this));
        gracePeriodSeconds = in.readLong();
        // The flag travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        enabled = in.readByte() != 0;
    }

    public static final Creator<Bundle> CREATOR = new Creator<Bundle>() {
        @Override
        public Bundle createFromParcel(Parcel in) {
            return new Bundle(in);
        }

        @Override
        public Bundle[] newArray(int size) {
            return new Bundle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(requiredEntitlement);
        parcel.writeString(campaignCode);
        parcel.writeString(voucherCode);
        parcel.writeString(subtitle);
        parcel.writeString(disclaimer);
        parcel.writeString(billingDisclaimer);
        parcel.writeList(paywalls);
        parcel.writeLong(gracePeriodSeconds);
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }
}
