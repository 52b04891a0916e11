/*
 * Carries a bundled item's logo URL, name and description, plus the texts shown while it is active
 * or expired. Jackson maps it from JSON, and it is passed between components as a Parcelable of
 * five strings.
 */
package com.solrotix.billing.models.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Bundled implements Parcelable {

    @JsonProperty("logoUrl")
    public String logoUrl;
    @JsonProperty("name")
    public String name;
    @JsonProperty("description")
    public String description;
    @JsonProperty("manageActiveText")
    public String manageActiveText;
    @JsonProperty("manageExpiredText")
    public String manageExpiredText;

    /**
     * This is the only constructor, so here an instance is made from a parcel. The five strings
     * are read in the order writeToParcel writes them, and a string written as null reads back as
     * null.
     */
    public Bundled(Parcel in) {
        logoUrl = in.readString();
        name = in.readString();
        description = in.readString();
        manageActiveText = in.readString();
        manageExpiredText = in.readString();
    }

    public static final Creator<Bundled> CREATOR = new Creator<Bundled>() {
        @Override
        public Bundled createFromParcel(Parcel in) {
            return new Bundled(in);
        }

        @Override
        public Bundled[] newArray(int size) {
            return new Bundled[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(logoUrl);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(manageActiveText);
        parcel.writeString(manageExpiredText);
    }

}
