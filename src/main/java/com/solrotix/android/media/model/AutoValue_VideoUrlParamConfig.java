/*
 * Makes the video URL parameter config Parcelable and passes its values on to the parent class
 * through the constructor. writeToParcel flattens the eighteen values in constructor order, and
 * CREATOR reads them back in exactly that order to call the constructor. The two sides share
 * nothing but that order, so a field added, removed or moved on one side must be changed the same
 * way on the other, or every later value is read from the wrong slot.
 */
package com.solrotix.android.media.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels the fields in constructor order: a nullable string as a 0/1 presence flag followed by the
 * string only when the flag is 0, swid (never null) as a plain string, a boolean as 1 or 0.
 */
final class AutoValue_VideoUrlParamConfig extends $AutoValue_VideoUrlParamConfig {

    /**
     * Android's Parcel looks up this public static CREATOR field to rebuild instances, as the
     * Parcelable contract requires.
     */
    public static final Parcelable.Creator<AutoValue_VideoUrlParamConfig> CREATOR
            = new Parcelable.Creator<AutoValue_VideoUrlParamConfig>() {
        @Override
        public AutoValue_VideoUrlParamConfig createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read consumes the parcel in the
            // order writeToParcel wrote it. For example, a null ppid writes only the flag 1, so
            // readInt() == 1 yields null without reading a string, and swid's string is the next
            // item read.
            return new AutoValue_VideoUrlParamConfig(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_VideoUrlParamConfig[] newArray(int size) {
            // Used when a whole array of these configs is unparceled; the array starts with null
            // elements.
            return new AutoValue_VideoUrlParamConfig[size];
        }
    };

    /**
     * Package-private, so only CREATOR and code in this package build instances directly; the
     * parameter order is the parcel order.
     */
    AutoValue_VideoUrlParamConfig(
            String hsvSiteSectionId,
            String appSiteSectionId,
            String ppid,
            String swid,
            String universallyUniqueIdentifier,
            String appName,
            String googleAdvertisingId,
            String idType,
            boolean muteVideoPlayer,
            boolean isMuted,
            boolean isAutoplay,
            String platform,
            String deviceOSVersion,
            String deviceType,
            int screenWidth,
            int screenHeight,
            int screenOrientation,
            boolean limitAdTracking) {
        super(hsvSiteSectionId, appSiteSectionId, ppid, swid, universallyUniqueIdentifier, appName, googleAdvertisingId, idType, muteVideoPlayer, isMuted, isAutoplay, platform, deviceOSVersion, deviceType, screenWidth, screenHeight, screenOrientation, limitAdTracking);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (hsvSiteSectionId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(hsvSiteSectionId());
        }
        if (appSiteSectionId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(appSiteSectionId());
        }
        if (ppid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ppid());
        }
        // Written with no flag, matching the bare readString in CREATOR's fourth argument.
        dest.writeString(swid());
        if (universallyUniqueIdentifier() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(universallyUniqueIdentifier());
        }
        if (appName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(appName());
        }
        if (googleAdvertisingId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(googleAdvertisingId());
        }
        if (idType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(idType());
        }
        // Each boolean is written as 1 or 0, and CREATOR turns it back with == 1.
        dest.writeInt(muteVideoPlayer() ? 1 : 0);
        dest.writeInt(isMuted() ? 1 : 0);
        dest.writeInt(isAutoplay() ? 1 : 0);
        if (platform() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(platform());
        }
        if (deviceOSVersion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(deviceOSVersion());
        }
        if (deviceType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(deviceType());
        }
        // The ints are written raw with no flag, because primitives cannot be null.
        dest.writeInt(screenWidth());
        dest.writeInt(screenHeight());
        dest.writeInt(screenOrientation());
        dest.writeInt(limitAdTracking() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

}
