/*
 * Holds eighteen immutable settings: ten optional strings, one required swid string, four booleans
 * and three ints. It gives them value semantics through equals, hashCode and toString over every
 * field. Callers fill the nested Builder through chained setters and then call build, which checks
 * that every required value was set and passes all fields to the parcelable subclass constructor.
 * Both the constructor and the swid setter reject a null swid, so every instance holds a non-null
 * swid that equals and hashCode use without null guards.
 */
package com.solrotix.android.media.model;

import androidx.annotation.Nullable;

/**
 * The value class and builder that AutoValue makes for {@link VideoUrlParamConfig}; the parcelable
 * subclass {@link AutoValue_VideoUrlParamConfig} is the one the builder returns.
 */
abstract class $AutoValue_VideoUrlParamConfig extends VideoUrlParamConfig {

    /**
     * Ten fields like this one are optional: the constructor stores them unchecked, and equals,
     * hashCode and toString each treat null as an ordinary value.
     */
    @Nullable
    private final String hsvSiteSectionId;

    @Nullable
    private final String appSiteSectionId;

    @Nullable
    private final String ppid;

    private final String swid;

    @Nullable
    private final String universallyUniqueIdentifier;

    @Nullable
    private final String appName;

    @Nullable
    private final String googleAdvertisingId;

    @Nullable
    private final String idType;

    /**
     * Primitive booleans and ints cannot be null, so an instance always has a concrete value for
     * them. Whether they were set is tracked in the builder instead.
     */
    private final boolean muteVideoPlayer;

    private final boolean isMuted;

    private final boolean isAutoplay;

    @Nullable
    private final String platform;

    @Nullable
    private final String deviceOSVersion;

    @Nullable
    private final String deviceType;

    /**
     * No range check is applied to the three screen ints, so any int is stored as given, including
     * zero or negative values.
     */
    private final int screenWidth;

    private final int screenHeight;

    private final int screenOrientation;

    private final boolean limitAdTracking;

    /**
     * Arguments must arrive in declaration order. The eight leading strings share one type, so a
     * swapped pair compiles but stores values under the wrong accessor.
     */
    $AutoValue_VideoUrlParamConfig(
            @Nullable String hsvSiteSectionId,
            @Nullable String appSiteSectionId,
            @Nullable String ppid,
            String swid,
            @Nullable String universallyUniqueIdentifier,
            @Nullable String appName,
            @Nullable String googleAdvertisingId,
            @Nullable String idType,
            boolean muteVideoPlayer,
            boolean isMuted,
            boolean isAutoplay,
            @Nullable String platform,
            @Nullable String deviceOSVersion,
            @Nullable String deviceType,
            int screenWidth,
            int screenHeight,
            int screenOrientation,
            boolean limitAdTracking) {
        this.hsvSiteSectionId = hsvSiteSectionId;
        this.appSiteSectionId = appSiteSectionId;
        this.ppid = ppid;
        // A null swid throws a NullPointerException here, before the later fields are assigned.
        // Through build this cannot happen, because build reports a missing swid first.
        if (swid == null) {
            throw new NullPointerException("Null swid");
        }
        this.swid = swid;
        this.universallyUniqueIdentifier = universallyUniqueIdentifier;
        this.appName = appName;
        this.googleAdvertisingId = googleAdvertisingId;
        this.idType = idType;
        this.muteVideoPlayer = muteVideoPlayer;
        this.isMuted = isMuted;
        this.isAutoplay = isAutoplay;
        this.platform = platform;
        this.deviceOSVersion = deviceOSVersion;
        this.deviceType = deviceType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.screenOrientation = screenOrientation;
        this.limitAdTracking = limitAdTracking;
    }

    @Nullable
    @Override
    public String hsvSiteSectionId() {
        return hsvSiteSectionId;
    }

    @Nullable
    @Override
    public String appSiteSectionId() {
        return appSiteSectionId;
    }

    @Nullable
    @Override
    public String ppid() {
        return ppid;
    }

    @Override
    public String swid() {
        return swid;
    }

    @Nullable
    @Override
    public String universallyUniqueIdentifier() {
        return universallyUniqueIdentifier;
    }

    @Nullable
    @Override
    public String appName() {
        return appName;
    }

    @Nullable
    @Override
    public String googleAdvertisingId() {
        return googleAdvertisingId;
    }

    @Nullable
    @Override
    public String idType() {
        return idType;
    }

    @Override
    public boolean muteVideoPlayer() {
        return muteVideoPlayer;
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public boolean isAutoplay() {
        return isAutoplay;
    }

    @Nullable
    @Override
    public String platform() {
        return platform;
    }

    @Nullable
    @Override
    public String deviceOSVersion() {
        return deviceOSVersion;
    }

    @Nullable
    @Override
    public String deviceType() {
        return deviceType;
    }

    @Override
    public int screenWidth() {
        return screenWidth;
    }

    @Override
    public int screenHeight() {
        return screenHeight;
    }

    @Override
    public int screenOrientation() {
        return screenOrientation;
    }

    @Override
    public boolean limitAdTracking() {
        return limitAdTracking;
    }

    @Override
    public String toString() {
        // Unset nullable fields print as the word null through string concatenation, while
        // booleans and ints print their values, for example screenWidth=1080.
        return "VideoUrlParamConfig{"
                + "hsvSiteSectionId=" + hsvSiteSectionId
                + ", appSiteSectionId=" + appSiteSectionId
                + ", ppid=" + ppid
                + ", swid=" + swid
                + ", universallyUniqueIdentifier=" + universallyUniqueIdentifier
                + ", appName=" + appName
                + ", googleAdvertisingId=" + googleAdvertisingId
                + ", idType=" + idType
                + ", muteVideoPlayer=" + muteVideoPlayer
                + ", isMuted=" + isMuted
                + ", isAutoplay=" + isAutoplay
                + ", platform=" + platform
                + ", deviceOSVersion=" + deviceOSVersion
                + ", deviceType=" + deviceType
                + ", screenWidth=" + screenWidth
                + ", screenHeight=" + screenHeight
                + ", screenOrientation=" + screenOrientation
                + ", limitAdTracking=" + limitAdTracking
                + "}";
    }

    /**
     * Accepts any VideoUrlParamConfig and reads the other side only through its accessors, so
     * other implementations can compare equal. A null argument fails the instanceof test and
     * returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VideoUrlParamConfig) {
            VideoUrlParamConfig that = (VideoUrlParamConfig) o;
            // Stops at the first differing field. Each nullable string treats two nulls as equal,
            // swid uses equals directly because this side is never null, and primitives compare
            // with ==.
            return (this.hsvSiteSectionId == null ? that.hsvSiteSectionId() == null : this.hsvSiteSectionId.equals(that.hsvSiteSectionId()))
                    && (this.appSiteSectionId == null ? that.appSiteSectionId() == null : this.appSiteSectionId.equals(that.appSiteSectionId()))
                    && (this.ppid == null ? that.ppid() == null : this.ppid.equals(that.ppid()))
                    && this.swid.equals(that.swid())
                    && (this.universallyUniqueIdentifier == null ? that.universallyUniqueIdentifier() == null : this.universallyUniqueIdentifier.equals(that.universallyUniqueIdentifier()))
                    && (this.appName == null ? that.appName() == null : this.appName.equals(that.appName()))
                    && (this.googleAdvertisingId == null ? that.googleAdvertisingId() == null : this.googleAdvertisingId.equals(that.googleAdvertisingId()))
                    && (this.idType == null ? that.idType() == null : this.idType.equals(that.idType()))
                    && this.muteVideoPlayer == that.muteVideoPlayer()
                    && this.isMuted == that.isMuted()
                    && this.isAutoplay == that.isAutoplay()
                    && (this.platform == null ? that.platform() == null : this.platform.equals(that.platform()))
                    && (this.deviceOSVersion == null ? that.deviceOSVersion() == null : this.deviceOSVersion.equals(that.deviceOSVersion()))
                    && (this.deviceType == null ? that.deviceType() == null : this.deviceType.equals(that.deviceType()))
                    && this.screenWidth == that.screenWidth()
                    && this.screenHeight == that.screenHeight()
                    && this.screenOrientation == that.screenOrientation()
                    && this.limitAdTracking == that.limitAdTracking();
        }
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
     * the next field's hash, letting int overflow wrap. Two equal instances of this class always
     * hash alike because the same fields feed equals. Reordering these steps changes every hash
     * value but keeps that rule.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (hsvSiteSectionId == null) ? 0 : hsvSiteSectionId.hashCode();
        h$ *= 1000003;
        h$ ^= (appSiteSectionId == null) ? 0 : appSiteSectionId.hashCode();
        h$ *= 1000003;
        h$ ^= (ppid == null) ? 0 : ppid.hashCode();
        h$ *= 1000003;
        // swid is hashed without a null guard, relying on the constructor's check.
        h$ ^= swid.hashCode();
        h$ *= 1000003;
        h$ ^= (universallyUniqueIdentifier == null) ? 0 : universallyUniqueIdentifier.hashCode();
        h$ *= 1000003;
        h$ ^= (appName == null) ? 0 : appName.hashCode();
        h$ *= 1000003;
        h$ ^= (googleAdvertisingId == null) ? 0 : googleAdvertisingId.hashCode();
        h$ *= 1000003;
        h$ ^= (idType == null) ? 0 : idType.hashCode();
        h$ *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h$ ^= muteVideoPlayer ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isMuted ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isAutoplay ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (platform == null) ? 0 : platform.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceOSVersion == null) ? 0 : deviceOSVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceType == null) ? 0 : deviceType.hashCode();
        h$ *= 1000003;
        // Ints are mixed in as their own value, so a screenWidth of 0 leaves the running hash
        // unchanged at this step after the multiply.
        h$ ^= screenWidth;
        h$ *= 1000003;
        h$ ^= screenHeight;
        h$ *= 1000003;
        h$ ^= screenOrientation;
        h$ *= 1000003;
        h$ ^= limitAdTracking ? 1231 : 1237;
        return h$;
    }

    /**
     * Starts with every field null. Setters may run in any order and may repeat, and build reads
     * the fields only when called, so the last value set for each field wins.
     */
    static class Builder extends VideoUrlParamConfig.Builder {
        private String hsvSiteSectionId;
        private String appSiteSectionId;
        private String ppid;
        private String swid;
        private String universallyUniqueIdentifier;
        private String appName;
        private String googleAdvertisingId;
        private String idType;
        /**
         * Boxed types let null mean never set, which build uses to tell a missing primitive from a
         * false or zero value.
         */
        private Boolean muteVideoPlayer;
        private Boolean isMuted;
        private Boolean isAutoplay;
        private String platform;
        private String deviceOSVersion;
        private String deviceType;
        private Integer screenWidth;
        private Integer screenHeight;
        private Integer screenOrientation;
        private Boolean limitAdTracking;

        Builder() {
        }

        @Override
        public VideoUrlParamConfig.Builder hsvSiteSectionId(String hsvSiteSectionId) {
            this.hsvSiteSectionId = hsvSiteSectionId;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder appSiteSectionId(String appSiteSectionId) {
            this.appSiteSectionId = appSiteSectionId;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder ppid(String ppid) {
            this.ppid = ppid;
            return this;
        }

        /**
         * Rejects null at set time, so passing null throws here at once instead of being reported
         * later by build.
         */
        @Override
        public VideoUrlParamConfig.Builder swid(String swid) {
            if (swid == null) {
                throw new NullPointerException("Null swid");
            }
            this.swid = swid;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder universallyUniqueIdentifier(String universallyUniqueIdentifier) {
            this.universallyUniqueIdentifier = universallyUniqueIdentifier;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder googleAdvertisingId(String googleAdvertisingId) {
            this.googleAdvertisingId = googleAdvertisingId;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder idType(String idType) {
            this.idType = idType;
            return this;
        }

        /**
         * Autoboxes the argument, so after this call the field is non-null whether true or false
         * was passed.
         */
        @Override
        public VideoUrlParamConfig.Builder muteVideoPlayer(boolean muteVideoPlayer) {
            this.muteVideoPlayer = muteVideoPlayer;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder isMuted(boolean isMuted) {
            this.isMuted = isMuted;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder isAutoplay(boolean isAutoplay) {
            this.isAutoplay = isAutoplay;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder deviceOSVersion(String deviceOSVersion) {
            this.deviceOSVersion = deviceOSVersion;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder deviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder screenWidth(int screenWidth) {
            // Stored as an Integer, so an explicit 0 counts as set and differs from never calling
            // this setter.
            this.screenWidth = screenWidth;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder screenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder screenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        @Override
        public VideoUrlParamConfig.Builder limitAdTracking(boolean limitAdTracking) {
            this.limitAdTracking = limitAdTracking;
            return this;
        }

        /**
         * Collects every missing required property before failing, so one exception names all of
         * them. A builder that passes keeps its values, so calling build again returns another
         * equal instance.
         */
        @Override
        public VideoUrlParamConfig build() {
            // Example: if swid and screenHeight were never set, missing becomes " swid
            // screenHeight" and the message reads "Missing required properties: swid
            // screenHeight".
            String missing = "";
            if (this.swid == null) {
                missing += " swid";
            }
            if (this.muteVideoPlayer == null) {
                missing += " muteVideoPlayer";
            }
            if (this.isMuted == null) {
                missing += " isMuted";
            }
            if (this.isAutoplay == null) {
                missing += " isAutoplay";
            }
            if (this.screenWidth == null) {
                missing += " screenWidth";
            }
            if (this.screenHeight == null) {
                missing += " screenHeight";
            }
            if (this.screenOrientation == null) {
                missing += " screenOrientation";
            }
            if (this.limitAdTracking == null) {
                missing += " limitAdTracking";
            }
            // An empty string here means all eight required checks passed. The nullable strings
            // are never checked and pass on as null if unset.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing is reached only after the checks above, so no boxed field is null and
            // intValue or booleanValue cannot throw.
            return new AutoValue_VideoUrlParamConfig(
                    this.hsvSiteSectionId,
                    this.appSiteSectionId,
                    this.ppid,
                    this.swid,
                    this.universallyUniqueIdentifier,
                    this.appName,
                    this.googleAdvertisingId,
                    this.idType,
                    this.muteVideoPlayer.booleanValue(),
                    this.isMuted.booleanValue(),
                    this.isAutoplay.booleanValue(),
                    this.platform,
                    this.deviceOSVersion,
                    this.deviceType,
                    this.screenWidth.intValue(),
                    this.screenHeight.intValue(),
                    this.screenOrientation.intValue(),
                    this.limitAdTracking.booleanValue());
        }
    }

}
