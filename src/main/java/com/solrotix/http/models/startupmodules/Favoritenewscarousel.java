/*
 * Models a carousel of Content items with a title, subtitle and four int settings (max items,
 * refresh seconds, sort order, display count), and moves them through a Parcel. writeToParcel
 * writes the list first, then title, the four ints and subtitle. The Parcel constructor reads them
 * back in that same order.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Favoritenewscarousel implements Parcelable {
    /**
     * Each element is written with writeValue through writeList, so the loader passed on read must
     * be able to resolve Content's class.
     */
    public List<Content> items;
    public String title;
    public int maxItems;
    public int refreshSeconds;
    public int sortOrder;
    public int displayCount;
    public String subtitle;

    /**
     * The four ints stay at 0 and the strings become empty. Nothing here ties displayCount or
     * maxItems to the actual size of items.
     */
    public Favoritenewscarousel() {
        items = new ArrayList<>();
        title = "";
        subtitle = "";
    }

    /**
     * Creates a new list before readList, because readList appends to an existing list. The read
     * order mirrors writeToParcel: list, title, maxItems, refreshSeconds, sortOrder, displayCount,
     * subtitle. Moving subtitle next to title on one side only would misread four values.
     */
    public Favoritenewscarousel(Parcel in) {
        this.items = new ArrayList<>();
        in.readList(this.items, Content.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.maxItems = (int) in.readValue(int.class.getClassLoader());
        this.refreshSeconds = (int) in.readValue(int.class.getClassLoader());
        this.sortOrder = (int) in.readValue(int.class.getClassLoader());
        this.displayCount = (int) in.readValue(int.class.getClassLoader());
        this.subtitle = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, so every later read depends on the list being read in full.
        dest.writeList(this.items);
        dest.writeValue(this.title);
        dest.writeValue(this.maxItems);
        dest.writeValue(this.refreshSeconds);
        dest.writeValue(this.sortOrder);
        dest.writeValue(this.displayCount);
        dest.writeValue(this.subtitle);
    }

    public static final Parcelable.Creator<Favoritenewscarousel> CREATOR = new Parcelable.Creator<Favoritenewscarousel>() {
        @Override
        public Favoritenewscarousel createFromParcel(Parcel source) {
            return new Favoritenewscarousel(source);
        }

        @Override
        public Favoritenewscarousel[] newArray(int size) {
            return new Favoritenewscarousel[size];
        }
    };
}
