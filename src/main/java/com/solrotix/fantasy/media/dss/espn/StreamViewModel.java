/*
 * Wraps one Airing with an optional error message, a mutable "current" flag and the user's
 * entitlement strings, and derives the display name and authorization state from them. It
 * implements Parcelable so it can be passed in Intents or Bundles. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: airing, error, isCurrent, entitlements.
 */
package com.solrotix.fantasy.media.dss.espn;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.watchespn.sdk.Airing;

import java.util.List;

public class StreamViewModel implements Parcelable {
    @NonNull
    private final Airing airing;
    @Nullable
    private final String error;
    /**
     * The only mutable field: setIsCurrent can flip it after construction, and the new value is
     * what gets written to a Parcel.
     */
    private boolean isCurrent;
    private final List<String> entitlements;

    public StreamViewModel(@NonNull Airing airing, @Nullable String error, boolean isCurrent, List<String> entitlements) {
        this.airing = airing;
        this.error = error;
        this.isCurrent = isCurrent;
        this.entitlements = entitlements;
    }

    @Nullable
    public String getError() {
        return error;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    @NonNull
    public Airing getAiring() {
        return airing;
    }

    /**
     * Returns true if the user is logged in and the stream allows MVPD or ISP auth,
     * or if the stream allows direct auth and the user holds one of its packages.
     */
    public boolean isAuthed() {
        // Login state comes from the WatchEspnManager singleton, so the same object can return a
        // different answer after the user logs in or out.
        boolean canDoManualAuth = WatchEspnManager.getInstance().isLoggedIn() && (airing.canMvpdAuth() || airing.canIspAuth());
        if (canDoManualAuth) {
            return true;
        } else if (airing.canDirectAuth()) {
            // Is the user entitled:
            for (String entitlement : entitlements){
                // Direct auth needs only one match: for example, entitlements [A, B] against
                // packages [B, C] returns true on B. An empty entitlement list falls through to
                // false.
                if (airing.packages().contains(entitlement)) return true;
            }
        }
        return false;
    }

    public String getSubtitle() {
        return airing.networkName();
    }

    public String getName() {
        // Checks feedName, then shortName, then name, treating null or STRING_EMPTY as missing.
        // name is returned even when it is also missing.
        if (Utils.isNotEmpty(airing.feedName)) {
            return airing.feedName;
        } else if (Utils.isNotEmpty(airing.shortName)){
            return airing.shortName;
        } else {
            return airing.name;
        }
    }

    public boolean isNotEmpty(String param) {
        return param != null && !param.equals(Utils.STRING_EMPTY);
    }

    public boolean isBlackedOut() {
        return airing.isBlackedOut();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.airing, flags);
        dest.writeString(this.error);
        // The boolean is stored as a single byte, 1 or 0, and the Parcel constructor turns it back
        // with != 0.
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.entitlements);
    }

    protected StreamViewModel(Parcel in) {
        // Reads must follow writeToParcel's order exactly, because reordering either side shifts
        // every later value. The Airing class loader lets readParcelable build the Airing
        // instance.
        this.airing = in.readParcelable(Airing.class.getClassLoader());
        this.error = in.readString();
        this.isCurrent = in.readByte() != 0;
        this.entitlements = in.createStringArrayList();
    }

    public static final Parcelable.Creator<StreamViewModel> CREATOR = new Parcelable.Creator<StreamViewModel>() {
        @Override
        public StreamViewModel createFromParcel(Parcel source) {
            return new StreamViewModel(source);
        }

        @Override
        public StreamViewModel[] newArray(int size) {
            return new StreamViewModel[size];
        }
    };
}
