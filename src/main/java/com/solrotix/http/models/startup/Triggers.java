/*
 * Carries nineteen int trigger values and copies them to and from a Parcel. writeToParcel emits
 * them in ascending order, 1 through 19, and the Parcel constructor reads them back in that same
 * order. StartupResponse embeds one instance and restores it through this class's CREATOR.
 */
package com.solrotix.http.models.startup;

import android.os.Parcel;
import android.os.Parcelable;

public class Triggers implements Parcelable {
    /**
     * The triggers are only stored and copied here; no code in this class bounds or interprets
     * them. Each defaults to 0.
     */
    public int trigger1;
    public int trigger2;
    public int trigger3;
    public int trigger4;
    public int trigger5;
    public int trigger6;
    public int trigger7;
    public int trigger8;
    public int trigger9;
    public int trigger10;
    public int trigger11;
    public int trigger12;
    public int trigger13;
    public int trigger14;
    public int trigger15;
    public int trigger16;
    public int trigger17;
    public int trigger18;
    public int trigger19;

    /**
     * Leaves all nineteen triggers at 0. This is what a StartupResponse built with its own
     * no-argument constructor carries.
     */
    public Triggers() {
    }

    /**
     * The read sequence must match writeToParcel one for one, since the Parcel holds values by
     * position only. Inserting a trigger on one side alone would shift every later value by one
     * slot. Each tagged Integer is unboxed by the cast.
     */
    public Triggers(Parcel in) {
        this.trigger1 = (int) in.readValue(int.class.getClassLoader());
        this.trigger2 = (int) in.readValue(int.class.getClassLoader());
        this.trigger3 = (int) in.readValue(int.class.getClassLoader());
        this.trigger4 = (int) in.readValue(int.class.getClassLoader());
        this.trigger5 = (int) in.readValue(int.class.getClassLoader());
        this.trigger6 = (int) in.readValue(int.class.getClassLoader());
        this.trigger7 = (int) in.readValue(int.class.getClassLoader());
        this.trigger8 = (int) in.readValue(int.class.getClassLoader());
        this.trigger9 = (int) in.readValue(int.class.getClassLoader());
        this.trigger10 = (int) in.readValue(int.class.getClassLoader());
        this.trigger11 = (int) in.readValue(int.class.getClassLoader());
        this.trigger12 = (int) in.readValue(int.class.getClassLoader());
        this.trigger13 = (int) in.readValue(int.class.getClassLoader());
        this.trigger14 = (int) in.readValue(int.class.getClassLoader());
        this.trigger15 = (int) in.readValue(int.class.getClassLoader());
        this.trigger16 = (int) in.readValue(int.class.getClassLoader());
        this.trigger17 = (int) in.readValue(int.class.getClassLoader());
        this.trigger18 = (int) in.readValue(int.class.getClassLoader());
        this.trigger19 = (int) in.readValue(int.class.getClassLoader());
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each trigger with writeValue, a type tag plus the int, in ascending order. The Parcel
     * constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.trigger1);
        dest.writeValue(this.trigger2);
        dest.writeValue(this.trigger3);
        dest.writeValue(this.trigger4);
        dest.writeValue(this.trigger5);
        dest.writeValue(this.trigger6);
        dest.writeValue(this.trigger7);
        dest.writeValue(this.trigger8);
        dest.writeValue(this.trigger9);
        dest.writeValue(this.trigger10);
        dest.writeValue(this.trigger11);
        dest.writeValue(this.trigger12);
        dest.writeValue(this.trigger13);
        dest.writeValue(this.trigger14);
        dest.writeValue(this.trigger15);
        dest.writeValue(this.trigger16);
        dest.writeValue(this.trigger17);
        dest.writeValue(this.trigger18);
        dest.writeValue(this.trigger19);
    }

    /**
     * StartupResponse's readValue finds this Creator by class name to rebuild the nested triggers.
     * newArray serves typed array creation.
     */
    public static final Parcelable.Creator<Triggers> CREATOR = new Parcelable.Creator<Triggers>() {
        @Override
        public Triggers createFromParcel(Parcel source) {
            return new Triggers(source);
        }

        @Override
        public Triggers[] newArray(int size) {
            return new Triggers[size];
        }
    };
}
