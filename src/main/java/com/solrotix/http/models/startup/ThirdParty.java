/*
 * Carries twenty-three int flags and copies them to and from a Parcel one at a time. The Parcel
 * constructor reads them in the same ascending sequence, 1 through 23, that writeToParcel writes
 * them. StartupResponse embeds one instance, and readValue restores it through this class's
 * CREATOR.
 */
package com.solrotix.http.models.startup;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdParty implements Parcelable {
    /**
     * Nothing in this class reads, checks or limits these flags; they are only stored and copied.
     * Each starts at the int default of 0.
     */
    public int partnerFlag1;
    public int partnerFlag2;
    public int partnerFlag3;
    public int partnerFlag4;
    public int partnerFlag5;
    public int partnerFlag6;
    public int partnerFlag7;
    public int partnerFlag8;
    public int partnerFlag9;
    public int partnerFlag10;
    public int partnerFlag11;
    public int partnerFlag12;
    public int partnerFlag13;
    public int partnerFlag14;
    public int partnerFlag15;
    public int partnerFlag16;
    public int partnerFlag17;
    public int partnerFlag18;
    public int partnerFlag19;
    public int partnerFlag20;
    public int partnerFlag21;
    public int partnerFlag22;
    public int partnerFlag23;

    /**
     * Leaves every flag at 0. This is what a StartupResponse built with its own no-argument
     * constructor carries.
     */
    public ThirdParty() {
    }

    /**
     * Reads must follow the write order exactly, because a Parcel keeps no field names. Reading
     * flag 2 before flag 1 would swap their values. Adding a flag on only one side would shift
     * every later read by one slot, so flag 23 would get whatever value follows in the parcel.
     * Each readValue returns an Integer that the cast unboxes.
     */
    public ThirdParty(Parcel in) {
        this.partnerFlag1 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag2 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag3 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag4 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag5 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag6 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag7 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag8 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag9 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag10 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag11 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag12 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag13 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag14 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag15 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag16 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag17 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag18 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag19 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag20 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag21 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag22 = (int) in.readValue(int.class.getClassLoader());
        this.partnerFlag23 = (int) in.readValue(int.class.getClassLoader());
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 23 flags in ascending order. Each one goes through writeValue, so every flag is
     * stored as a type tag followed by its int. The Parcel constructor expects exactly that
     * pairing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.partnerFlag1);
        dest.writeValue(this.partnerFlag2);
        dest.writeValue(this.partnerFlag3);
        dest.writeValue(this.partnerFlag4);
        dest.writeValue(this.partnerFlag5);
        dest.writeValue(this.partnerFlag6);
        dest.writeValue(this.partnerFlag7);
        dest.writeValue(this.partnerFlag8);
        dest.writeValue(this.partnerFlag9);
        dest.writeValue(this.partnerFlag10);
        dest.writeValue(this.partnerFlag11);
        dest.writeValue(this.partnerFlag12);
        dest.writeValue(this.partnerFlag13);
        dest.writeValue(this.partnerFlag14);
        dest.writeValue(this.partnerFlag15);
        dest.writeValue(this.partnerFlag16);
        dest.writeValue(this.partnerFlag17);
        dest.writeValue(this.partnerFlag18);
        dest.writeValue(this.partnerFlag19);
        dest.writeValue(this.partnerFlag20);
        dest.writeValue(this.partnerFlag21);
        dest.writeValue(this.partnerFlag22);
        dest.writeValue(this.partnerFlag23);
    }

    /**
     * readValue in StartupResponse finds this Creator by class name to rebuild the nested object.
     * newArray lets the framework make typed arrays of this class.
     */
    public static final Parcelable.Creator<ThirdParty> CREATOR = new Parcelable.Creator<ThirdParty>() {
        @Override
        public ThirdParty createFromParcel(Parcel source) {
            return new ThirdParty(source);
        }

        @Override
        public ThirdParty[] newArray(int size) {
            return new ThirdParty[size];
        }
    };
}
