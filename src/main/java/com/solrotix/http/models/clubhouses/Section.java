/*
 * Carries one section's strings, flags, position and nested analytics and ads values, and lets the
 * whole object pass between Android components as a Parcel. writeToParcel flattens the seventeen
 * fields one by one with Parcel.writeValue, and the CREATOR builds a fresh instance by reading
 * them back with readValue in exactly the same order. The two sequences must stay in lockstep:
 * changing a field on one side only shifts every later read onto the wrong value until a cast
 * fails.
 */
package com.solrotix.http.models.clubhouses;

import android.os.Parcel;
import android.os.Parcelable;

public class Section implements Parcelable {

    /**
     * Strings start empty and nested objects start as new instances, so a freshly constructed
     * Section has no null fields; a null assigned later is written as null and comes back as null.
     */
    public String title = "";
    public boolean hidden;
    public boolean enabled;
    public String url = "";
    public int position;
    public boolean visible;
    public Analytics analytics = new Analytics();
    public String subtitle = "";
    public boolean expanded;
    public boolean featured;
    public boolean sticky;
    public String imageUrl = "";
    public Ads ads = new Ads();
    public String label = "";
    public String description = "";
    public boolean highlighted;
    public String link = "";

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @SuppressWarnings({"unchecked"})
        public Section createFromParcel(Parcel in) {
            Section instance = new Section();
            // Each readValue returns a boxed object that is cast and, for primitive fields,
            // unboxed, so the tag written by writeValue must match the cast, e.g. a Boolean for
            // hidden.
            instance.title = (String) in.readValue((String.class.getClassLoader()));
            instance.hidden = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.enabled = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.url = (String) in.readValue((String.class.getClassLoader()));
            instance.position = (Integer) in.readValue((Integer.class.getClassLoader()));
            instance.visible = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            // Nested Parcelable values are read with their own class loader so Parcel can find
            // that class's CREATOR and rebuild it.
            instance.analytics = (Analytics) in.readValue((Analytics.class.getClassLoader()));
            instance.subtitle = (String) in.readValue((String.class.getClassLoader()));
            instance.expanded = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.featured = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.sticky = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.imageUrl = (String) in.readValue((String.class.getClassLoader()));
            instance.ads = (Ads) in.readValue((Ads.class.getClassLoader()));
            instance.label = (String) in.readValue((String.class.getClassLoader()));
            instance.description = (String) in.readValue((String.class.getClassLoader()));
            instance.highlighted = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            instance.link = (String) in.readValue((String.class.getClassLoader()));
            return instance;
        }

        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    /**
     * Returning 0 declares that the flattened form carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; every field is written unconditionally in the order the CREATOR reads it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(hidden);
        dest.writeValue(enabled);
        dest.writeValue(url);
        dest.writeValue(position);
        dest.writeValue(visible);
        dest.writeValue(analytics);
        dest.writeValue(subtitle);
        dest.writeValue(expanded);
        dest.writeValue(featured);
        dest.writeValue(sticky);
        dest.writeValue(imageUrl);
        dest.writeValue(ads);
        dest.writeValue(label);
        dest.writeValue(description);
        dest.writeValue(highlighted);
        dest.writeValue(link);
    }

}
