/*
 * Top-level Parcelable model holding three nested module objects plus an enabled flag, a message
 * and a priority, so the whole structure can cross Android component boundaries. writeToParcel
 * emits the six fields in declaration order, and the Parcel constructor reads them back in that
 * same order, casting each value to its field's type.
 */
package com.solrotix.http.models.startupmodules;

import android.os.Parcel;
import android.os.Parcelable;

public class StartupModulesResponse implements Parcelable {

    public Favoritenewscarousel favoriteNewsCarousel;
    public Homescreenvideo homeScreenVideo;
    public Breakingnews breakingNews;
    public boolean enabled;
    public String message;
    public int priority;

    {
        // enabled and priority are primitives, so they default to false and 0 without being set
        // here.
        this.favoriteNewsCarousel = new Favoritenewscarousel();

        this.homeScreenVideo = new Homescreenvideo();

        this.breakingNews = new Breakingnews();

        this.message = "";

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(favoriteNewsCarousel);
        out.writeValue(homeScreenVideo);
        out.writeValue(breakingNews);
        out.writeValue(enabled);
        out.writeValue(message);
        out.writeValue(priority);
    }

    public static final Creator<StartupModulesResponse> CREATOR = new Creator<StartupModulesResponse> () {
        public StartupModulesResponse createFromParcel(Parcel in) {
            return new StartupModulesResponse(in);
        }

        public StartupModulesResponse[] newArray(int size) {
            return(new StartupModulesResponse[size]);
        }
    };

    public StartupModulesResponse(Parcel in) {
        this.favoriteNewsCarousel = ((Favoritenewscarousel) in.readValue((Favoritenewscarousel.class.getClassLoader())));
        this.homeScreenVideo = ((Homescreenvideo) in.readValue((Homescreenvideo.class.getClassLoader())));
        this.breakingNews = ((Breakingnews) in.readValue((Breakingnews .class.getClassLoader())));
        // boolean.class has no class loader, so null is passed; the value comes back as a boxed
        // Boolean and the cast unboxes it.
        this.enabled = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.priority = ((int) in.readValue((int.class.getClassLoader())));
    }

    public StartupModulesResponse() {
    }

}
