/*
 * Wraps a list of Package objects, filled by Jackson from the packages property or rebuilt from a
 * Parcel as a single list.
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
 * Representation of packages response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("packages")
public class PackagesResponse implements Parcelable {

    /**
     * This field has no initializer; both constructors create an empty list, so it is non-null
     * after construction unless it is later set to null.
     */
    @JsonProperty("packages")
    public List<Package> packages;

    public PackagesResponse(Parcel in) {
        // readList adds into an existing list rather than creating one, so the list is created
        // first.
        packages = new ArrayList<>();
        in.readList(packages, Package.class.getClassLoader());
    }

    public PackagesResponse() {
        packages = new ArrayList<>();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(packages);
    }

    @SuppressWarnings("unused")
    public static final Creator<PackagesResponse> CREATOR = new Creator<PackagesResponse>() {
        @Override public PackagesResponse createFromParcel(Parcel in) {
            return new PackagesResponse(in);
        }

        @Override public PackagesResponse[] newArray(int size) {
            return new PackagesResponse[size];
        }
    };
}
