/*
 * Wraps a list of packages under the packages key for Jackson JSON mapping. It is passed between
 * components as a Parcelable holding that one list.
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
        "packages"
})
public class PackagesResponse implements Parcelable {

    @JsonProperty("packages")
    public List<Package> packages;

    // Starts with an empty list, so JSON without a packages key gives an empty list rather than
    // null.
    public PackagesResponse() {
        this.packages = new ArrayList<>();
    }

    public PackagesResponse(Parcel in) {
        packages = new ArrayList<>();
        // Each element is rebuilt through Package's CREATOR, found via its class loader, and an
        // empty list round-trips as empty.
        in.readList(packages, Package.class.getClassLoader());
    }

    public static final Creator<PackagesResponse> CREATOR = new Creator<PackagesResponse>() {
        @Override
        public PackagesResponse createFromParcel(Parcel in) {
            return new PackagesResponse(in);
        }

        @Override
        public PackagesResponse[] newArray(int size) {
            return new PackagesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(packages);
    }
}
