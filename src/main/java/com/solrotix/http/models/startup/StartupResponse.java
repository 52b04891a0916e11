/*
 * Bundles a version name, an update URL and nested ThirdParty and Triggers objects for passing
 * through a Parcel. The no-argument constructor fills every field with an empty string or a fresh
 * nested object. The Parcel constructor reads the four values in exactly the order writeToParcel
 * writes them.
 */
package com.solrotix.http.models.startup;

import android.os.Parcel;
import android.os.Parcelable;

public class StartupResponse implements Parcelable {
    public String versionName;
    public String updateUrl;
    public ThirdParty thirdParty;
    public Triggers triggers;

    public StartupResponse() {
        versionName = "";
        updateUrl = "";
        thirdParty = new ThirdParty();
        triggers = new Triggers();
    }

    public StartupResponse(Parcel in) {
        this.versionName = (String) in.readValue(String.class.getClassLoader());
        this.updateUrl = (String) in.readValue(String.class.getClassLoader());
        // writeValue records a nested Parcelable's class name, so this loader must be able to
        // resolve ThirdParty and reach its CREATOR; the same holds for Triggers below.
        this.thirdParty = (ThirdParty) in.readValue(ThirdParty.class.getClassLoader());
        this.triggers = (Triggers) in.readValue(Triggers.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null tag and read back as null. Only the no-argument
        // constructor therefore guarantees non-null strings.
        dest.writeValue(this.versionName);
        dest.writeValue(this.updateUrl);
        dest.writeValue(this.thirdParty);
        dest.writeValue(this.triggers);
    }

    public static final Parcelable.Creator<StartupResponse> CREATOR = new Parcelable.Creator<StartupResponse>() {
        @Override
        public StartupResponse createFromParcel(Parcel source) {
            return new StartupResponse(source);
        }

        @Override
        public StartupResponse[] newArray(int size) {
            return new StartupResponse[size];
        }
    };
}
