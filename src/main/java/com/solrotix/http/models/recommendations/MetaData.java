/*
 * Groups a title, a subtitle, a nested Team and two flags, parcelled one by one with writeValue
 * and readValue in the same order. The Team is written as a Parcelable, so reading it back goes
 * through Team.CREATOR.
 */
package com.solrotix.http.models.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

public class MetaData implements Parcelable
{
    public String title = "";
    public String subtitle = "";
    public Team team = new Team();
    public boolean featured;
    public boolean live;

    public MetaData() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.subtitle);
        dest.writeValue(this.team);
        // writeValue boxes each boolean to a Boolean and tags it. The matching readValue returns a
        // Boolean, which the cast unboxes.
        dest.writeValue(this.featured);
        dest.writeValue(this.live);
    }

    public int describeContents() {
        return 0;
    }

    protected MetaData(Parcel in) {
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.subtitle = (String) in.readValue(String.class.getClassLoader());
        // The Team class loader lets readValue locate Team.CREATOR for the nested object.
        this.team = (Team) in.readValue(Team.class.getClassLoader());
        // boolean.class has no class loader, so null is passed here. A Boolean value needs no
        // custom loader to be read.
        this.featured = (boolean) in.readValue(boolean.class.getClassLoader());
        this.live = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MetaData> CREATOR = new Parcelable.Creator<MetaData>() {
        @Override
        public MetaData createFromParcel(Parcel source) {
            return new MetaData(source);
        }

        @Override
        public MetaData[] newArray(int size) {
            return new MetaData[size];
        }
    };
}
