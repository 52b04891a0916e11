/*
 * Immutable bundle of identifiers, ad-tracking flags, and device and screen details, generated by
 * AutoValue and deserialized by Jackson through its Builder. Callers get a builder from builder(),
 * which presets every primitive property and the orientation, then set the strings they have and
 * call build(). The public constants are parameter-name keys kept alongside these values; this
 * class does not read them itself.
 */
package com.solrotix.android.media.model;

import android.content.res.Configuration;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@JsonDeserialize(builder = VideoUrlParamConfig.Builder.class)
@AutoValue
public abstract class VideoUrlParamConfig implements Parcelable {

    public static final String PARAM_GOOGLE_AD_ID = "UMADPARAM_fw_did_google_advertising_id";
    public static final String PARAM_SITE_SECTION_ID_KEY = "UMADPARAMcsid";
    public static final String UMADPARAM_PPID = "UMADPARAMppid";
    public static final String UMADPARAM_FW_EUID = "UMADPARAM_fw_euid";
    public static final String UMADPARAM_AN = "UMADPARAMan";
    public static final String UMADPARAM_RDID = "UMADPARAMrdid";
    public static final String UMADPARAM_IDTYPE = "UMADPARAMidtype";
    public static final String UMADPARAM_VPMUTE = "UMADPARAMvpmute";
    public static final String UMADPARAM_PLT = "UMADPARAMplt";
    public static final String UMADPARAM_ISMUTE = "UMADPARAMisMute";
    public static final String UMADPARAM_ISAUTOPLAY = "UMADPARAMisAutoplay";
    public static final String UMADPARAM_SWID = "UMADPARAMswid";
    public static final String UMADPARAM_DEVOS = "UMADPARAMdevOS";
    public static final String UMADPARAM_DEVTYPE = "UMADPARAMdevType";
    public static final String UMADPARAM_VPS = "UMADPARAMvps";
    public static final String UMADPARAM_IS_LAT = "UMADPARAMis_lat";

    @Nullable
    public abstract String hsvSiteSectionId();

    @Nullable
    public abstract String appSiteSectionId();

    @Nullable
    public abstract String ppid();

    public abstract String swid();
    
    @Nullable
    public abstract String universallyUniqueIdentifier();

    @Nullable
    public abstract String appName();

    @Nullable
    public abstract String googleAdvertisingId();

    @Nullable
    public abstract String idType();

    /**
     * muteVideoPlayer and isMuted are separate flags, and builder() sets each to false unless
     * overridden.
     */
    public abstract boolean muteVideoPlayer();

    public abstract boolean isMuted();

    public abstract boolean isAutoplay();

    @Nullable
    public abstract String platform();

    @Nullable
    public abstract String deviceOSVersion();

    @Nullable
    public abstract String deviceType();

    /**
     * Both dimensions default to 0 from builder() when not supplied.
     */
    public abstract int screenWidth();

    public abstract int screenHeight();

    /**
     * @see android.content.res.Configuration#ORIENTATION_LANDSCAPE
     * @see android.content.res.Configuration#ORIENTATION_PORTRAIT
     * @see android.content.res.Configuration#ORIENTATION_SQUARE
     * @see android.content.res.Configuration#ORIENTATION_UNDEFINED
     */
    public abstract int screenOrientation();

    public abstract boolean limitAdTracking();

    @NonNull
    public static Builder builder() {
        // AutoValue requires every primitive property to be set before build(), so these presets
        // let callers skip them without failing. Nullable strings need no preset and stay null.
        // ORIENTATION_UNDEFINED stands for an orientation that was not given.
        return new $AutoValue_VideoUrlParamConfig.Builder()
                .muteVideoPlayer(false)
                .limitAdTracking(false)
                .isAutoplay(false)
                .isMuted(false)
                .screenWidth(0)
                .screenHeight(0)
                .screenOrientation(Configuration.ORIENTATION_UNDEFINED);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        @Nullable
        public abstract Builder hsvSiteSectionId(String hsvSiteSectionId);

        @Nullable
        public abstract Builder appSiteSectionId(String appSiteSectionId);

        @Nullable
        public abstract Builder ppid(String ppid);

        /**
         * Pass a non-null value: the generated setter rejects null for this non-nullable property
         * with NullPointerException.
         */
        public abstract Builder swid(String swid);

        @Nullable
        public abstract Builder universallyUniqueIdentifier(String universallyUniqueIdentifier);

        @Nullable
        public abstract Builder appName(String appName);

        @Nullable
        public abstract Builder googleAdvertisingId(String googleAdvertisingId);

        @Nullable
        public abstract Builder idType(String idType);

        public abstract Builder muteVideoPlayer(boolean muteVideoPlayer);

        public abstract Builder isMuted(boolean isMuted);

        public abstract Builder isAutoplay(boolean isAutoplay);

        @Nullable
        public abstract Builder platform(String platform);

        @Nullable
        public abstract Builder deviceOSVersion(String deviceOSVersion);

        @Nullable
        public abstract Builder deviceType(String deviceType);

        public abstract Builder screenWidth(int screenWidth);

        public abstract Builder screenHeight(int screenHeight);

        public abstract Builder screenOrientation(int screenOrientation);

        public abstract Builder limitAdTracking(boolean limitAdTracking);

        /**
         * Throws IllegalStateException naming any required property left unset; after builder(),
         * the only one that can be missing is swid.
         */
        public abstract VideoUrlParamConfig build();
    }
}
