/*
 * Describes a purchase bundle: a required entitlement, campaign and voucher codes, display texts,
 * a list of paywalls, a grace period and an enabled flag. Jackson fills it from JSON, and the
 * Parcel constructor rebuilds it from the fields writeToParcel writes, sorting the paywalls as
 * they are read back.
 */
package com.solrotix.http.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PaywallComparator;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Representation of packages bundle response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"requiredEntitlement", "campaignCode", "voucherCode", "subtitle", "disclaimer", "billingDisclaimer", "paywalls",
        "gracePeriodSeconds", "enabled"})
public class Bundle implements Parcelable {

    // Unlike the other string fields, this one has no default, so it stays null unless JSON or a
    // Parcel sets it, and NON_NULL then omits it from JSON output.
    @JsonProperty("requiredEntitlement")
    public String requiredEntitlement;
    @JsonProperty("campaignCode")
    public String campaignCode = "";
    @JsonProperty("voucherCode")
    public String voucherCode = "";
    @JsonProperty("subtitle")
    public String subtitle = "";
    @JsonProperty("disclaimer")
    public String disclaimer = "";
    @JsonProperty("billingDisclaimer")
    public String billingDisclaimer = "";
    @JsonProperty("paywalls")
    public List<Paywall> paywalls = new ArrayList<>();
    @JsonProperty("gracePeriodSeconds")
    public long gracePeriodSeconds = 0L;
    @JsonProperty("enabled")
    public boolean enabled = true;

    public Bundle(Parcel in) {
        requiredEntitlement = in.readString();
        campaignCode = in.readString();
        voucherCode = in.readString();
        subtitle = in.readString();
        disclaimer = in.readString();
        billingDisclaimer = in.readString();
        in.readList(paywalls, Paywall.class.getClassLoader());
        // Sorting runs before gracePeriodSeconds and enabled are read, so the comparator sees this
        // Bundle with those two fields still at their initial 0 and true; a restored Bundle may
        // list its paywalls in a different order than the one that was written.
        Collections.sort(paywalls, new PaywallComparator(this));
        gracePeriodSeconds = in.readLong();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        enabled = in.readByte() != 0;
    }

    public Bundle() {

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requiredEntitlement);
        dest.writeString(campaignCode);
        dest.writeString(voucherCode);
        dest.writeString(subtitle);
        dest.writeString(disclaimer);
        dest.writeString(billingDisclaimer);
        dest.writeList(paywalls);
        dest.writeLong(gracePeriodSeconds);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<Bundle> CREATOR = new Creator<Bundle>() {
        @Override public Bundle createFromParcel(Parcel in) {
            return new Bundle(in);
        }

        @Override public Bundle[] newArray(int size) {
            return new Bundle[size];
        }
    };
}
