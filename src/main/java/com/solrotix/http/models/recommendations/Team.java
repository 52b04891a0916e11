/*
 * Holds a team's identifiers, names, colors and logo strings, plus a CoreRef, a list of Link and a
 * CoreData. writeToParcel sends the strings and nested objects through writeValue, which tags each
 * with its type, and the links through writeList. The protected constructor reads the same sixteen
 * entries back in the same order. A null string or nested object written this way comes back as
 * null.
 */
package com.solrotix.http.models.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Team implements Parcelable
{
    public String uid = "";
    public String slug = "";
    public String location = "";
    public String name = "";
    public String nickname = "";
    public String abbreviation = "";
    public String shortName = "";
    public String displayName = "";
    public String color= "";
    public String alternateColor = "";
    public String logo = "";
    public String darkLogo = "";
    /**
     * Written as a Parcelable by writeValue and read back with the CoreRef class loader, which
     * resolves CoreRef.CREATOR.
     */
    public CoreRef ref = new CoreRef();
    public String guid = "";
    /**
     * readList appends into this existing list, so it must be an empty non-null list before the
     * Parcel constructor runs.
     */
    public List<Link> links = new ArrayList<>();
    public CoreData coreData = new CoreData();

    public Team() {
    }

    /**
     * The order here defines the Parcel layout. Links is the only entry that uses writeList, and
     * the Parcel constructor must read it with readList at the same position, fifteenth of
     * sixteen.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.uid);
        dest.writeValue(this.slug);
        dest.writeValue(this.location);
        dest.writeValue(this.name);
        dest.writeValue(this.nickname);
        dest.writeValue(this.abbreviation);
        dest.writeValue(this.shortName);
        dest.writeValue(this.displayName);
        dest.writeValue(this.color);
        dest.writeValue(this.alternateColor);
        dest.writeValue(this.logo);
        dest.writeValue(this.darkLogo);
        dest.writeValue(this.ref);
        dest.writeValue(this.guid);
        dest.writeList(this.links);
        dest.writeValue(this.coreData);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads each entry in writeToParcel's order, casting the result of readValue back to the
     * field's type. A mismatch in position would cause a ClassCastException, for example on the
     * cast to CoreRef.
     */
    protected Team(Parcel in) {
        this.uid = (String) in.readValue(String.class.getClassLoader());
        this.slug = (String) in.readValue(String.class.getClassLoader());
        this.location = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.nickname = (String) in.readValue(String.class.getClassLoader());
        this.abbreviation = (String) in.readValue(String.class.getClassLoader());
        this.shortName = (String) in.readValue(String.class.getClassLoader());
        this.displayName = (String) in.readValue(String.class.getClassLoader());
        this.color = (String) in.readValue(String.class.getClassLoader());
        this.alternateColor = (String) in.readValue(String.class.getClassLoader());
        this.logo = (String) in.readValue(String.class.getClassLoader());
        this.darkLogo = (String) in.readValue(String.class.getClassLoader());
        this.ref = (CoreRef) in.readValue(CoreRef.class.getClassLoader());
        this.guid= (String) in.readValue(String.class.getClassLoader());
        in.readList(this.links, Link.class.getClassLoader());
        // Uses the CoreData class loader so that readValue can find CoreData.CREATOR for the
        // nested list of logos.
        this.coreData = (CoreData) in.readValue(CoreData.class.getClassLoader());
    }

    public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
