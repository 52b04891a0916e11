/*
 * Holds thirty-nine read-only properties, each returned unchanged by its accessor and printed by
 * toString. The Builder gathers them in any order, and build checks only that showId,
 * showPlayButton and viewType were set before passing everything, in declaration order, to the
 * subclass constructor. Every other property may be left null, and nothing here checks formats,
 * ranges or agreement between related properties. Objects passed in, such as Dates and lists, are
 * stored as given, so the built value shares them with whoever supplied them.
 */
package com.solrotix.android.media.model;

import com.solrotix.share.Share;
import java.util.Date;
import java.util.List;
import androidx.annotation.Nullable;

/**
 * The value class and builder that AutoValue makes for {@link OnAirElement}; the parcelable subclass
 * {@link AutoValue_OnAirElement} is the one the builder returns. OnAirElement writes its own equals and
 * hashCode, so none are made here.
 */
abstract class $AutoValue_OnAirElement extends OnAirElement {

    /**
     * Required and primitive: build throws if it was never set, but 0 or a negative id passes.
     */
    private final int showId;

    /**
     * A separate string, not derived from or checked against the int showId.
     */
    @Nullable
    private final String showIdNumber;

    /**
     * Stored as given; no URL format is checked, and null means it was never set.
     */
    @Nullable
    private final String showUrl;

    @Nullable
    private final String showName;

    @Nullable
    private final String imageUrl;

    @Nullable
    private final String backgroundImageUrl;

    @Nullable
    private final String squareImageUrl;

    @Nullable
    private final String airingLogoUrl;

    @Nullable
    private final String stationLogoUrl;

    /**
     * The ShowType value; independent of the string showType below, and the two are never
     * reconciled here.
     */
    @Nullable
    private final ShowType type;

    @Nullable
    private final String trackingType;

    @Nullable
    private final String channelName;

    /**
     * The same Date object the builder received; changing that Date later changes what showStart()
     * and toString report.
     */
    @Nullable
    private final Date showStart;

    /**
     * Also a shared Date; endDateString and endTime are separate strings, and nothing keeps the
     * three in agreement.
     */
    @Nullable
    private final Date showEndTime;

    @Nullable
    private final String endDateString;

    @Nullable
    private final String endTime;

    /**
     * Required and primitive, so it is always true or false; build throws only when it was never
     * set.
     */
    private final boolean showPlayButton;

    @Nullable
    private final String action;

    /**
     * Required and primitive; any int, including 0, passes build.
     */
    private final int viewType;

    @Nullable
    private final String audioType;

    @Nullable
    private final String caption;

    /**
     * Plain string, unrelated in this code to the ShowType field type.
     */
    @Nullable
    private final String showType;

    @Nullable
    private final String contentType;

    @Nullable
    private final String eventId;

    /**
     * The list is stored by reference, so later changes to it show through broadcasts(); null and
     * empty are both allowed.
     */
    @Nullable
    private final List<BroadcastModel> broadcasts;

    /**
     * Stored by reference like broadcasts; no element is checked.
     */
    @Nullable
    private final List<SubcategoryModel> subcategories;

    /**
     * A separate string from eventId; no check ties the two.
     */
    @Nullable
    private final String eventUID;

    @Nullable
    private final Share share;

    /**
     * Boxed, so it has three states: null when never set, true or false.
     */
    @Nullable
    private final Boolean hideCCLive;

    /**
     * Boxed like hideCCLive; null when the builder never set it.
     */
    @Nullable
    private final Boolean shouldUseChannel;

    /**
     * Unlike showId this is a nullable Integer, so an unset score stays null rather than failing
     * build.
     */
    @Nullable
    private final Integer personalizedScore;

    @Nullable
    private final String personalizedReason;

    @Nullable
    private final VideoUrlParamConfig videoUrlParamConfig;

    @Nullable
    private final String optimizelyExperimentName;

    @Nullable
    private final Boolean showKey;

    /**
     * Boxed Boolean; a caller that unboxes a null value gets a NullPointerException.
     */
    @Nullable
    private final Boolean isLocked;

    @Nullable
    private final String blackoutText;

    /**
     * One more independent type string, alongside type, showType and contentType.
     */
    @Nullable
    private final String airingType;

    @Nullable
    private final String sportCode;

    /**
     * Takes all thirty-nine properties in declaration order; only the three primitives cannot be
     * null, and the rest are stored without checks.
     */
    $AutoValue_OnAirElement(
            int showId,
            @Nullable String showIdNumber,
            @Nullable String showUrl,
            @Nullable String showName,
            @Nullable String imageUrl,
            @Nullable String backgroundImageUrl,
            @Nullable String squareImageUrl,
            @Nullable String airingLogoUrl,
            @Nullable String stationLogoUrl,
            @Nullable ShowType type,
            @Nullable String trackingType,
            @Nullable String channelName,
            @Nullable Date showStart,
            @Nullable Date showEndTime,
            @Nullable String endDateString,
            @Nullable String endTime,
            boolean showPlayButton,
            @Nullable String action,
            int viewType,
            @Nullable String audioType,
            @Nullable String caption,
            @Nullable String showType,
            @Nullable String contentType,
            @Nullable String eventId,
            @Nullable List<BroadcastModel> broadcasts,
            @Nullable List<SubcategoryModel> subcategories,
            @Nullable String eventUID,
            @Nullable Share share,
            @Nullable Boolean hideCCLive,
            @Nullable Boolean shouldUseChannel,
            @Nullable Integer personalizedScore,
            @Nullable String personalizedReason,
            @Nullable VideoUrlParamConfig videoUrlParamConfig,
            @Nullable String optimizelyExperimentName,
            @Nullable Boolean showKey,
            @Nullable Boolean isLocked,
            @Nullable String blackoutText,
            @Nullable String airingType,
            @Nullable String sportCode) {
        this.showId = showId;
        this.showIdNumber = showIdNumber;
        this.showUrl = showUrl;
        this.showName = showName;
        this.imageUrl = imageUrl;
        this.backgroundImageUrl = backgroundImageUrl;
        this.squareImageUrl = squareImageUrl;
        this.airingLogoUrl = airingLogoUrl;
        this.stationLogoUrl = stationLogoUrl;
        this.type = type;
        this.trackingType = trackingType;
        this.channelName = channelName;
        // The Date references are kept, not copied.
        this.showStart = showStart;
        this.showEndTime = showEndTime;
        this.endDateString = endDateString;
        this.endTime = endTime;
        this.showPlayButton = showPlayButton;
        this.action = action;
        this.viewType = viewType;
        this.audioType = audioType;
        this.caption = caption;
        this.showType = showType;
        this.contentType = contentType;
        this.eventId = eventId;
        // The lists are kept as given, so a caller still holding them can change this value's
        // contents.
        this.broadcasts = broadcasts;
        this.subcategories = subcategories;
        this.eventUID = eventUID;
        this.share = share;
        this.hideCCLive = hideCCLive;
        this.shouldUseChannel = shouldUseChannel;
        this.personalizedScore = personalizedScore;
        this.personalizedReason = personalizedReason;
        this.videoUrlParamConfig = videoUrlParamConfig;
        this.optimizelyExperimentName = optimizelyExperimentName;
        this.showKey = showKey;
        this.isLocked = isLocked;
        this.blackoutText = blackoutText;
        this.airingType = airingType;
        this.sportCode = sportCode;
    }

    @Override
    public int showId() {
        // Returns the int that build unboxed; 0 is possible when the builder was given 0.
        return showId;
    }

    @Nullable
    @Override
    public String showIdNumber() {
        return showIdNumber;
    }

    @Nullable
    @Override
    public String showUrl() {
        return showUrl;
    }

    @Nullable
    @Override
    public String showName() {
        return showName;
    }

    @Nullable
    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Nullable
    @Override
    public String backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Nullable
    @Override
    public String squareImageUrl() {
        return squareImageUrl;
    }

    @Nullable
    @Override
    public String airingLogoUrl() {
        return airingLogoUrl;
    }

    @Nullable
    @Override
    public String stationLogoUrl() {
        return stationLogoUrl;
    }

    @Nullable
    @Override
    public ShowType type() {
        return type;
    }

    @Nullable
    @Override
    public String trackingType() {
        return trackingType;
    }

    @Nullable
    @Override
    public String channelName() {
        return channelName;
    }

    @Nullable
    @Override
    public Date showStart() {
        // Returns the stored Date itself, not a copy.
        return showStart;
    }

    @Nullable
    @Override
    public Date showEndTime() {
        return showEndTime;
    }

    @Nullable
    @Override
    public String endDateString() {
        return endDateString;
    }

    @Nullable
    @Override
    public String endTime() {
        return endTime;
    }

    @Override
    public boolean showPlayButton() {
        // Always true or false, never null.
        return showPlayButton;
    }

    @Nullable
    @Override
    public String action() {
        return action;
    }

    @Override
    public int viewType() {
        return viewType;
    }

    @Nullable
    @Override
    public String audioType() {
        return audioType;
    }

    @Nullable
    @Override
    public String caption() {
        return caption;
    }

    @Nullable
    @Override
    public String showType() {
        return showType;
    }

    @Nullable
    @Override
    public String contentType() {
        return contentType;
    }

    @Nullable
    @Override
    public String eventId() {
        return eventId;
    }

    @Nullable
    @Override
    public List<BroadcastModel> broadcasts() {
        // The stored list itself, or null when the builder never set one.
        return broadcasts;
    }

    @Nullable
    @Override
    public List<SubcategoryModel> subcategories() {
        return subcategories;
    }

    @Nullable
    @Override
    public String eventUID() {
        return eventUID;
    }

    @Nullable
    @Override
    public Share share() {
        return share;
    }

    @Nullable
    @Override
    public Boolean hideCCLive() {
        // Null when never set; unboxing it to boolean throws.
        return hideCCLive;
    }

    @Nullable
    @Override
    public Boolean shouldUseChannel() {
        return shouldUseChannel;
    }

    @Nullable
    @Override
    public Integer personalizedScore() {
        // Null when never set, unlike the primitive viewType.
        return personalizedScore;
    }

    @Nullable
    @Override
    public String personalizedReason() {
        return personalizedReason;
    }

    @Nullable
    @Override
    public VideoUrlParamConfig videoUrlParamConfig() {
        return videoUrlParamConfig;
    }

    @Nullable
    @Override
    public String optimizelyExperimentName() {
        return optimizelyExperimentName;
    }

    @Nullable
    @Override
    public Boolean showKey() {
        return showKey;
    }

    @Nullable
    @Override
    public Boolean isLocked() {
        // Null when never set; unboxing it to boolean throws.
        return isLocked;
    }

    @Nullable
    @Override
    public String blackoutText() {
        return blackoutText;
    }

    @Nullable
    @Override
    public String airingType() {
        return airingType;
    }

    @Nullable
    @Override
    public String sportCode() {
        // Stored string, or null when never set.
        return sportCode;
    }

    @Override
    public String toString() {
        // Prints all thirty-nine properties as name=value in declaration order; a null prints as
        // null, and Dates and lists use their own toString, so a Date's text follows the JVM's
        // default time zone, e.g. an entry with only the required three set starts
        // OnAirElement{showId=5, showIdNumber=null.
        return "OnAirElement{"
                + "showId=" + showId
                + ", showIdNumber=" + showIdNumber
                + ", showUrl=" + showUrl
                + ", showName=" + showName
                + ", imageUrl=" + imageUrl
                + ", backgroundImageUrl=" + backgroundImageUrl
                + ", squareImageUrl=" + squareImageUrl
                + ", airingLogoUrl=" + airingLogoUrl
                + ", stationLogoUrl=" + stationLogoUrl
                + ", type=" + type
                + ", trackingType=" + trackingType
                + ", channelName=" + channelName
                + ", showStart=" + showStart
                + ", showEndTime=" + showEndTime
                + ", endDateString=" + endDateString
                + ", endTime=" + endTime
                + ", showPlayButton=" + showPlayButton
                + ", action=" + action
                + ", viewType=" + viewType
                + ", audioType=" + audioType
                + ", caption=" + caption
                + ", showType=" + showType
                + ", contentType=" + contentType
                + ", eventId=" + eventId
                + ", broadcasts=" + broadcasts
                + ", subcategories=" + subcategories
                + ", eventUID=" + eventUID
                + ", share=" + share
                + ", hideCCLive=" + hideCCLive
                + ", shouldUseChannel=" + shouldUseChannel
                + ", personalizedScore=" + personalizedScore
                + ", personalizedReason=" + personalizedReason
                + ", videoUrlParamConfig=" + videoUrlParamConfig
                + ", optimizelyExperimentName=" + optimizelyExperimentName
                + ", showKey=" + showKey
                + ", isLocked=" + isLocked
                + ", blackoutText=" + blackoutText
                + ", airingType=" + airingType
                + ", sportCode=" + sportCode
                + "}";
    }

    /**
     * Collects properties before build; the three primitives are held boxed here so that an unset
     * one is null and build can tell it was never set.
     */
    static class Builder extends OnAirElement.Builder {
        /**
         * Boxed so null means never set; showId(0) counts as set.
         */
        private Integer showId;
        private String showIdNumber;
        private String showUrl;
        private String showName;
        private String imageUrl;
        private String backgroundImageUrl;
        private String squareImageUrl;
        private String airingLogoUrl;
        private String stationLogoUrl;
        private ShowType type;
        private String trackingType;
        private String channelName;
        private Date showStart;
        private Date showEndTime;
        private String endDateString;
        private String endTime;
        /**
         * Boxed so showPlayButton(false) counts as set while an unset flag stays null.
         */
        private Boolean showPlayButton;
        private String action;
        /**
         * Boxed for the same check; viewType(0) counts as set.
         */
        private Integer viewType;
        private String audioType;
        private String caption;
        private String showType;
        private String contentType;
        private String eventId;
        /**
         * Held by reference and passed on as is, so every value built from this builder shares the
         * same list.
         */
        private List<BroadcastModel> broadcasts;
        private List<SubcategoryModel> subcategories;
        private String eventUID;
        private Share share;
        private Boolean hideCCLive;
        private Boolean shouldUseChannel;
        private Integer personalizedScore;
        private String personalizedReason;
        private VideoUrlParamConfig videoUrlParamConfig;
        private String optimizelyExperimentName;
        private Boolean showKey;
        private Boolean isLocked;
        private String blackoutText;
        private String airingType;
        private String sportCode;

        Builder() {
        }

        @Override
        public OnAirElement.Builder showId(int showId) {
            // The int is boxed on assignment; a later call replaces it and the last call wins.
            this.showId = showId;
            return this;
        }

        @Override
        public OnAirElement.Builder showIdNumber(String showIdNumber) {
            this.showIdNumber = showIdNumber;
            return this;
        }

        @Override
        public OnAirElement.Builder showUrl(String showUrl) {
            this.showUrl = showUrl;
            return this;
        }

        @Override
        public OnAirElement.Builder showName(String showName) {
            this.showName = showName;
            return this;
        }

        @Override
        public OnAirElement.Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public OnAirElement.Builder backgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
            return this;
        }

        @Override
        public OnAirElement.Builder squareImageUrl(String squareImageUrl) {
            this.squareImageUrl = squareImageUrl;
            return this;
        }

        @Override
        public OnAirElement.Builder airingLogoUrl(String airingLogoUrl) {
            this.airingLogoUrl = airingLogoUrl;
            return this;
        }

        @Override
        public OnAirElement.Builder stationLogoUrl(String stationLogoUrl) {
            this.stationLogoUrl = stationLogoUrl;
            return this;
        }

        @Override
        public OnAirElement.Builder type(ShowType type) {
            this.type = type;
            return this;
        }

        @Override
        public OnAirElement.Builder trackingType(String trackingType) {
            this.trackingType = trackingType;
            return this;
        }

        @Override
        public OnAirElement.Builder channelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        @Override
        public OnAirElement.Builder showStart(Date showStart) {
            // Keeps the caller's Date reference; the built value shares it.
            this.showStart = showStart;
            return this;
        }

        @Override
        public OnAirElement.Builder showEndTime(Date showEndTime) {
            this.showEndTime = showEndTime;
            return this;
        }

        @Override
        public OnAirElement.Builder endDateString(String endDateString) {
            this.endDateString = endDateString;
            return this;
        }

        @Override
        public OnAirElement.Builder endTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        @Override
        public OnAirElement.Builder showPlayButton(boolean showPlayButton) {
            // false is a real setting here, not a missing one.
            this.showPlayButton = showPlayButton;
            return this;
        }

        @Override
        public OnAirElement.Builder action(String action) {
            this.action = action;
            return this;
        }

        @Override
        public OnAirElement.Builder viewType(int viewType) {
            // Any int satisfies build's check once set.
            this.viewType = viewType;
            return this;
        }

        @Override
        public OnAirElement.Builder audioType(String audioType) {
            this.audioType = audioType;
            return this;
        }

        @Override
        public OnAirElement.Builder caption(String caption) {
            this.caption = caption;
            return this;
        }

        @Override
        public OnAirElement.Builder showType(String showType) {
            this.showType = showType;
            return this;
        }

        @Override
        public OnAirElement.Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        @Override
        public OnAirElement.Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public OnAirElement.Builder broadcasts(List<BroadcastModel> broadcasts) {
            // Passing null is allowed and leaves broadcasts() null in the built value.
            this.broadcasts = broadcasts;
            return this;
        }

        @Override
        public OnAirElement.Builder subcategories(List<SubcategoryModel> subcategories) {
            this.subcategories = subcategories;
            return this;
        }

        @Override
        public OnAirElement.Builder eventUID(String eventUID) {
            this.eventUID = eventUID;
            return this;
        }

        @Override
        public OnAirElement.Builder share(Share share) {
            this.share = share;
            return this;
        }

        @Override
        public OnAirElement.Builder hideCCLive(Boolean hideCCLive) {
            // Passing null is the same as not calling this.
            this.hideCCLive = hideCCLive;
            return this;
        }

        @Override
        public OnAirElement.Builder shouldUseChannel(Boolean shouldUseChannel) {
            this.shouldUseChannel = shouldUseChannel;
            return this;
        }

        @Override
        public OnAirElement.Builder personalizedScore(Integer personalizedScore) {
            // Null here is kept, unlike the required showId.
            this.personalizedScore = personalizedScore;
            return this;
        }

        @Override
        public OnAirElement.Builder personalizedReason(String personalizedReason) {
            this.personalizedReason = personalizedReason;
            return this;
        }

        @Override
        public OnAirElement.Builder videoUrlParamConfig(VideoUrlParamConfig videoUrlParamConfig) {
            this.videoUrlParamConfig = videoUrlParamConfig;
            return this;
        }

        @Override
        public OnAirElement.Builder optimizelyExperimentName(String optimizelyExperimentName) {
            this.optimizelyExperimentName = optimizelyExperimentName;
            return this;
        }

        @Override
        public OnAirElement.Builder showKey(Boolean showKey) {
            this.showKey = showKey;
            return this;
        }

        @Override
        public OnAirElement.Builder isLocked(Boolean isLocked) {
            // Null here is kept and leaves isLocked() null.
            this.isLocked = isLocked;
            return this;
        }

        @Override
        public OnAirElement.Builder blackoutText(String blackoutText) {
            this.blackoutText = blackoutText;
            return this;
        }

        @Override
        public OnAirElement.Builder airingType(String airingType) {
            this.airingType = airingType;
            return this;
        }

        @Override
        public OnAirElement.Builder sportCode(String sportCode) {
            // The last setter; like the rest it returns this so calls can be chained.
            this.sportCode = sportCode;
            return this;
        }

        /**
         * Gathers every missing required name before throwing, so one exception lists them all: a
         * builder given only viewType fails with "Missing required properties: showId
         * showPlayButton".
         */
        @Override
        public OnAirElement build() {
            String missing = "";
            // Only these three wrappers are checked; every other property may be null.
            if (this.showId == null) {
                missing += " showId";
            }
            if (this.showPlayButton == null) {
                missing += " showPlayButton";
            }
            if (this.viewType == null) {
                missing += " viewType";
            }
            if (!missing.isEmpty()) {
                // Any missing name stops the build before a value is made.
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above keep these three unboxings from meeting null; build leaves the
            // builder's fields as they are, so it can be called again for another value with the
            // same properties.
            return new AutoValue_OnAirElement(
                    this.showId.intValue(),
                    this.showIdNumber,
                    this.showUrl,
                    this.showName,
                    this.imageUrl,
                    this.backgroundImageUrl,
                    this.squareImageUrl,
                    this.airingLogoUrl,
                    this.stationLogoUrl,
                    this.type,
                    this.trackingType,
                    this.channelName,
                    this.showStart,
                    this.showEndTime,
                    this.endDateString,
                    this.endTime,
                    this.showPlayButton.booleanValue(),
                    this.action,
                    this.viewType.intValue(),
                    this.audioType,
                    this.caption,
                    this.showType,
                    this.contentType,
                    this.eventId,
                    this.broadcasts,
                    this.subcategories,
                    this.eventUID,
                    this.share,
                    this.hideCCLive,
                    this.shouldUseChannel,
                    this.personalizedScore,
                    this.personalizedReason,
                    this.videoUrlParamConfig,
                    this.optimizelyExperimentName,
                    this.showKey,
                    this.isLocked,
                    this.blackoutText,
                    this.airingType,
                    this.sportCode);
        }
    }

}
