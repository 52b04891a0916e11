/*
 * Holds what a player needs to start one media item and carries it between Android components as a
 * Parcelable. Constructors copy ids, artwork, tracking and share values, then pick the stream: the
 * ad-free URL when it is non-empty, otherwise the ad URL. That URL passes through one of two
 * setStreamUrl overloads, which may rebuild it with MediaUtility.appendParamsInVodUri. Those
 * overloads read useAppSectionId, isHomeScreenVideo and videoUrlParamConfig, so those fields must
 * be assigned before the stream is set. Later setters tune playback (seek, ads, reporting), and
 * the Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.solrotix.android.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.share.Share;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Class defining data need for Media playback
 *
 */
public class MediaData implements Parcelable {

    /**
     * Values for mediaType. A constructor that never sets it leaves the int default 0, so such
     * items count as MEDIA_TYPE_RADIO until setMediaType is called.
     */
    public static final int MEDIA_TYPE_RADIO = 0;
    public static final int MEDIA_TYPE_HSV = 1;
    public static final int MEDIA_TYPE_VOD = 2;
    public static final int MEDIA_TYPE_LIVE = 3;
    public static final int MEDIA_TYPE_CHROME_CAST = 4;
    public static final int MEDIA_TYPE_HSV_CAROUSEL = 5;
    public static final int MEDIA_TYPE_ALERT = 6;
    /**
     * Sentinel strings that league, sport, gameId and storyId start with, so these fields are
     * non-null until overwritten. The Parcel constructor replaces them with whatever was written,
     * which may be null.
     */
    public static final String NO_LEAGUE = "No League";
    public static final String NO_SPORT = "No Sport";
    public static final String NO_GAME_ID = "No Game ID";
    public static final String NO_STORY_ID = "No Story ID";
    public static final String SPLIT_T = "T";

    /** article or story image URL **/
    public final String thumbnailUrl;
    /** posterImage URL **/
    public final String posterImage;
    /** Asset ID */
    public final String id;
    /** Asset Name */
    public final String title;
    /** Duration in seconds */
    public final int duration;
    /** Text for sharing */
    public String shareText;
    /** URL for sharing */
    public String shareLink;
    /** Unique tracking name of the asset */
    public String trackingName;
    /** Unique tracking type of the asset */
    public String trackingType;
    /** League name slug */
    public String league = NO_LEAGUE;
    /** Sport name slug */
    public String sport = NO_SPORT;
    /** gameId */
    public String gameId = NO_GAME_ID;
    /** storyId */
    public String storyId = NO_STORY_ID;
    /** Logical subtitle for the media - eg: Alternate title, Host names, etc */
    public String subtitle;
    /** Boolean to toggle between App ID enum depending on what video we want to show. **/
    public boolean isHomeScreenVideo;


    private int mediaType;
    private String contentRule;
    public String contentRuleName;
    public String streamUrl;
    public String adStreamUrl;
    public String adFreeStreamUrl;
    private String experimentVariation;
    private boolean hideCCLive;
    /**
     * Read by both setStreamUrl overloads. It is false by default and forced to true by the
     * twelve-argument constructor.
     */
    private boolean useAppSectionId = false;
    /**
     * Null unless given by a constructor, setContentUrls or the Parcel. getContentUrls may fill it
     * from link.
     */
    private List<String> contentUrls;
    /**
     * Starts at -1 and stays there until setPlaylistPosition is called.
     */
    public int playlistPosition = -1;
    public boolean supportsAutoplay;
    public boolean isAuthenticatedContent;
    public boolean isEpisode;
    public boolean isMuteOnPlay;
    public boolean listenProgress;
    public long seekPosition;
    /**
     * Both default to true. The Parcel round trip keeps whatever value was last set.
     */
    public boolean enableSummaryReporting = true;
    public boolean canPlayAd = true;
    public VideoUrlParamConfig videoUrlParamConfig;
    public String feedSource;
    public String listMember;
    public String link;
    public String publishTime;
    public VODFeedMetadata vodFeedMetadata;

    public String lastModified;
    public String publishDate;
    public String expirationDate;
    public boolean isPersonalized;
    public int personalizedScore;
    public String personalizedReason;

    public MediaData() {
        // Eleven arguments select the Share constructor. With a null Share the share link and text
        // become empty strings, and with both stream URLs null streamUrl stays null, so
        // getStreamUrl returns an empty string.
        this(null, null, null, null, null, 0, null, null, null, null, null);
    }

    /**
     * The caller picks mediaType and useAppSectionId here. Both, plus videoUrlParamConfig, are
     * assigned before the stream is chosen because setStreamUrl(String, int) reads them.
     */
    public MediaData(@NonNull String id, @NonNull String thumbnailUrl, String adFreeStreamUrl, String adStreamUrl, @NonNull String title,
                     @NonNull int duration, String trackingName, String trackingType, String shareUrl, String shareText, String posterImage,
                     int mediaType, boolean useAppSectionId, VideoUrlParamConfig videoUrlParamConfig) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.adFreeStreamUrl = adFreeStreamUrl;
        this.posterImage = posterImage;
        this.adStreamUrl = adStreamUrl;
        this.mediaType = mediaType;
        this.title = title;
        this.duration = duration;
        this.trackingName = trackingName;
        this.trackingType = trackingType;
        this.shareLink = shareUrl;
        this.shareText = shareText;
        this.useAppSectionId = useAppSectionId;
        this.videoUrlParamConfig = videoUrlParamConfig;

        // Ad-free wins whenever it is non-empty. An empty or null ad-free URL falls back to the ad
        // URL, which may itself be null.
        if (!TextUtils.isEmpty(this.adFreeStreamUrl)) {
            setStreamUrl(this.adFreeStreamUrl, mediaType);
        }
        else {
            setStreamUrl(this.adStreamUrl, mediaType);
        }
    }

    /**
     * Twelve-argument form that most other constructors delegate to. It leaves mediaType at 0 and
     * sets useAppSectionId to true, so the boolean setStreamUrl overload would pass false as its
     * subscription flag.
     */
    public MediaData(
            @NonNull String id,
            @NonNull String thumbnailUrl,
            String adFreeStreamUrl,
            String adStreamUrl,
            @NonNull String title,
            @NonNull int duration,
            String trackingName,
            String trackingType,
            @Nullable String shareUrl,
            @Nullable String shareText,
            String posterImage,
            VideoUrlParamConfig videoUrlParamConfig) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.adFreeStreamUrl = adFreeStreamUrl;
        this.posterImage = posterImage;
        this.adStreamUrl = adStreamUrl;
        this.title = title;
        this.duration = duration;
        this.trackingName = trackingName;
        this.trackingType = trackingType;
        this.shareLink = shareUrl;
        this.shareText = shareText;
        this.useAppSectionId = true;
        this.videoUrlParamConfig = videoUrlParamConfig;

        // A non-empty ad-free URL is stored as given, because false skips the parameter step. Only
        // the ad URL fallback goes through appendParamsInVodUri. For example, an empty ad-free URL
        // with a non-empty ad URL takes the second branch.
        if (!TextUtils.isEmpty(this.adFreeStreamUrl)) {
            setStreamUrl(this.adFreeStreamUrl, false);
        }
        else {
            setStreamUrl(this.adStreamUrl, true);
        }
    }

    /**
     * Multi-URL form that chooses no stream URL, so getStreamUrl returns an empty string until
     * setStreamUrl is called. Tracking fields, videoUrlParamConfig, mediaType and useAppSectionId
     * keep their defaults.
     */
    public MediaData(
            @NonNull String id,
            @NonNull String thumbnailUrl,
            @NonNull List<String> contentUrls,
            boolean isAuthenticatedContent,
            boolean isMuteOnPlay,
            @NonNull String title,
            @NonNull int duration,
            String shareUrl,
            String shareText,
            String posterImage) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.contentUrls = contentUrls;
        this.isAuthenticatedContent = isAuthenticatedContent;
        this.isMuteOnPlay = isMuteOnPlay;
        this.posterImage = posterImage;
        this.title = title;
        this.duration = duration;
        this.shareLink = shareUrl;
        this.shareText = shareText;
    }

    public MediaData(
            @NonNull String id,
            @NonNull String thumbnailUrl,
            @NonNull String adFreeStreamUrl,
            String adStreamUrl,
            @NonNull String title,
            @NonNull int duration,
            String trackingName,
            String trackingType,
            @Nullable String shareUrl,
            @Nullable String shareText,
            String posterImage,
            VideoUrlParamConfig videoUrlParamConfig,
            String link) {
        // Builds through the twelve-argument constructor, then adds the link that getContentUrls
        // falls back to.
        this(id, thumbnailUrl, adFreeStreamUrl, adStreamUrl, title, duration, trackingName, trackingType, shareUrl, shareText, posterImage, videoUrlParamConfig);
        this.link = link;
    }

    public MediaData(
            @NonNull String id,
            @NonNull String thumbnailUrl,
            @NonNull String adFreeStreamUrl,
            String adStreamUrl,
            @NonNull String title,
            String subTitle,
            @NonNull int duration,
            String trackingName,
            String trackingType,
            @Nullable String shareUrl,
            @Nullable String shareText,
            String posterImage,
            VideoUrlParamConfig videoUrlParamConfig,
            boolean isEpisode) {
        // Subtitle and isEpisode are set after the twelve-argument constructor has already chosen
        // the stream.
        this(id, thumbnailUrl, adFreeStreamUrl, adStreamUrl, title, duration, trackingName, trackingType, shareUrl, shareText, posterImage, videoUrlParamConfig);
        this.subtitle = subTitle;
        this.isEpisode = isEpisode;
    }

    /**
     * MediaData constructor that takes {@link Share} object instead of two Strings - sharedUrl and sharedText.
     */

    public MediaData(
            @NonNull String id,
            @NonNull String thumbnailUrl,
            @NonNull String adFreeStreamUrl,
            String adStreamUrl,
            @NonNull String title,
            @NonNull int duration,
            String trackingName,
            String trackingType,
            @Nullable Share share,
            String posterImage,
            VideoUrlParamConfig videoUrlParamConfig) {
        // A null Share maps to empty share strings rather than null.
        this(id, thumbnailUrl, adFreeStreamUrl, adStreamUrl, title, duration, trackingName, trackingType,
                share != null ? share.getShareUrl() : "", share != null ? share.getShareText() : "", posterImage, videoUrlParamConfig);
    }

    /**
     * Reads in the same order and with the same types as writeToParcel. Adding, removing or
     * reordering a field on one side without the other shifts every later read. Booleans travel as
     * bytes, and any non-zero byte reads as true.
     */
    protected MediaData(Parcel in) {
        mediaType = in.readInt();
        thumbnailUrl = in.readString();
        posterImage = in.readString();
        streamUrl = in.readString();
        adStreamUrl = in.readString();
        adFreeStreamUrl = in.readString();
        title = in.readString();
        subtitle = in.readString();
        duration = in.readInt();
        id = in.readString();
        trackingName = in.readString();
        trackingType = in.readString();
        shareText = in.readString();
        shareLink = in.readString();
        league = in.readString();
        sport = in.readString();
        gameId = in.readString();
        feedSource = in.readString();
        isPersonalized = in.readByte() != 0;
        lastModified = in.readString();
        publishDate = in.readString();
        publishTime = in.readString();
        expirationDate = in.readString();
        storyId = in.readString();
        seekPosition = in.readLong();
        listenProgress = in.readByte() != 0;
        canPlayAd = in.readByte() != 0;
        enableSummaryReporting = in.readByte() != 0;
        isHomeScreenVideo = in.readByte() != 0;
        contentRule = in.readString();
        contentRuleName = in.readString();
        hideCCLive = in.readByte() != 0;
        useAppSectionId = in.readByte() != 0;
        videoUrlParamConfig = in.readParcelable(VideoUrlParamConfig.class.getClassLoader());
        experimentVariation = in.readString();
        // A null list written by writeList reads back as null.
        contentUrls = in.readArrayList(ClassLoader.getSystemClassLoader());
        isMuteOnPlay = in.readByte() != 0;
        isAuthenticatedContent = in.readByte() != 0;
        isEpisode = in.readByte() != 0;
        playlistPosition = in.readInt();
        link = in.readString();
        listMember = in.readString();
        vodFeedMetadata = in.readParcelable(VODFeedMetadata.class.getClassLoader());
        personalizedScore = in.readInt();
        personalizedReason = in.readString();
    }

    /**
     * Formats whole minutes and the remaining seconds with two digits and no hour field. For
     * example, 125 gives "2:05" and 3725 gives "62:05".
     */
    public String durationAsString() {
        return String.format(Locale.getDefault(), "%d:%02d",
                TimeUnit.SECONDS.toMinutes(duration),
                TimeUnit.SECONDS.toSeconds(duration) % 60
        );
    }

    public String getStreamUrl() {
        // Never returns null: an unset stream reads as an empty string.
        return streamUrl == null ? "" : streamUrl;
    }

    /**
     * Marks the item as home screen video when mediaType is MEDIA_TYPE_HSV, but never clears the
     * flag for other types. A non-empty URL is rebuilt with the subscription flag true only when
     * isHomeScreenVideo is set and useAppSectionId is false. A null or empty URL is stored
     * unchanged.
     */
    public void setStreamUrl(String streamUrl, int mediaType) {
        if(mediaType == MEDIA_TYPE_HSV) {
            this.isHomeScreenVideo = true;
        }

        if (!TextUtils.isEmpty(streamUrl)) {
            boolean isSubscriptionAccount = isHomeScreenVideo && !useAppSectionId;
            Uri builtUri = MediaUtility.appendParamsInVodUri(Uri.parse(streamUrl), isSubscriptionAccount, videoUrlParamConfig);
            streamUrl = builtUri.toString();
        }

        this.streamUrl = streamUrl;
    }

    /**
     * Unlike the int overload, this neither reads nor updates the isHomeScreenVideo field. The
     * argument alone decides whether appendParamsInVodUri runs, with !useAppSectionId as its
     * subscription flag.
     */
    public void setStreamUrl(String streamUrl, boolean isHomeScreenVideo) {
        if (!TextUtils.isEmpty(streamUrl) && isHomeScreenVideo) {
            Uri builtUri = MediaUtility.appendParamsInVodUri(Uri.parse(streamUrl), !useAppSectionId, videoUrlParamConfig);
            streamUrl = builtUri.toString();
        }

        this.streamUrl = streamUrl;
    }

    /**
     * Decides whether to play Ad or not, set the value to true where ever need to allow ad.
     * Default is true, set to false to disable ads for this particular media
     *
     * @param canPlayAd
     */
    public void setCanPlayAd(boolean canPlayAd) {
        this.canPlayAd = canPlayAd;
    }

    /**
     * Set the seek position of the media. By default it is set to 0.
     */
    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public void setListenProgress(boolean listenProgress) {
        this.listenProgress = listenProgress;
    }

    /**
     * allow media summary reporting
     *
     * @param enable
     */
    public void setEnableSummaryReporting(boolean enable) {
        this.enableSummaryReporting = enable;
    }

    public void setContentRule(String contentRule) {
        this.contentRule = contentRule;
    }

    public String getContentRule() {
        return contentRule;
    }

    public void setContentRuleName(String contentRuleName) {
        this.contentRuleName = contentRuleName;
    }

    public String getContentRuleName() {
        return contentRuleName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getId() {
        return id;
    }

    /**
     * Swaps in the raw ad URL without the parameter step the constructors may apply. An empty or
     * null ad URL leaves the current stream untouched.
     */
    public void overrideToAdStream() {
        if (!TextUtils.isEmpty(adStreamUrl)) {
            streamUrl = adStreamUrl;
        }
    }

    /**
     * Lazily builds a one-element list from link when contentUrls is null or empty and link is
     * non-empty. It stores that list, so later calls return the same list. With no link it returns
     * the field as is, which can be null or an empty list.
     */
    public List<String> getContentUrls() {
        if (contentUrls == null || contentUrls.isEmpty()) {
            if (!TextUtils.isEmpty(link)) {
                contentUrls = new ArrayList<>();
                contentUrls.add(link);
            }
        }

        return contentUrls;
    }

    public void setContentUrls(List<String> contentUrls) {
        this.contentUrls = contentUrls;
    }

    /**
     * Compares duration, contentUrls, thumbnail, both stream URLs, title, subtitle and id. The
     * chosen streamUrl, mediaType, tracking and playback flags play no part, so two items
     * differing only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaData mediaData = (MediaData) o;

        if (duration != mediaData.duration) return false;
        // Reads the contentUrls field directly, not getContentUrls. A list lazily built from link
        // therefore counts only after the getter has run.
        if (contentUrls != null ? !contentUrls.equals(mediaData.contentUrls) : mediaData.contentUrls != null)
            return false;
        if (thumbnailUrl != null ? !thumbnailUrl.equals(mediaData.thumbnailUrl) : mediaData.thumbnailUrl != null)
            return false;
        if (adStreamUrl != null ? !adStreamUrl.equals(mediaData.adStreamUrl) : mediaData.adStreamUrl != null)
            return false;
        if (adFreeStreamUrl != null ? !adFreeStreamUrl.equals(mediaData.adFreeStreamUrl) : mediaData.adFreeStreamUrl != null)
            return false;
        if (title != null ? !title.equals(mediaData.title) : mediaData.title != null) return false;
        if (subtitle != null ? !subtitle.equals(mediaData.subtitle) : mediaData.subtitle != null)
            return false;
        return id != null ? id.equals(mediaData.id) : mediaData.id == null;

    }

    public String getHighQualityThumbnail() {
        // Prefers posterImage and falls back to thumbnailUrl when the poster is null or empty.
        return !TextUtils.isEmpty(this.posterImage) ? this.posterImage : this.thumbnailUrl;
    }

    @Override
    public int hashCode() {
        // Mixes in only fields that equals compares.
        int result = thumbnailUrl != null ? thumbnailUrl.hashCode() : 0;
        result = 31 * result + (contentUrls != null ? contentUrls.hashCode() : 0);
        result = 31 * result + (adStreamUrl != null ? adStreamUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + duration;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the wire format read by the Parcel constructor, so keep both in step.
        parcel.writeInt(mediaType);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(posterImage);
        parcel.writeString(streamUrl);
        parcel.writeString(adStreamUrl);
        parcel.writeString(adFreeStreamUrl);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeInt(duration);
        parcel.writeString(id);
        parcel.writeString(trackingName);
        parcel.writeString(trackingType);
        parcel.writeString(shareText);
        parcel.writeString(shareLink);
        parcel.writeString(league);
        parcel.writeString(sport);
        parcel.writeString(gameId);
        parcel.writeString(feedSource);
        parcel.writeByte((byte) (isPersonalized ? 1 : 0));
        parcel.writeString(lastModified);
        parcel.writeString(publishDate);
        parcel.writeString(publishTime);
        parcel.writeString(expirationDate);
        parcel.writeString(storyId);
        parcel.writeLong(seekPosition);
        parcel.writeByte((byte) (listenProgress ? 1 : 0));
        parcel.writeByte((byte) (canPlayAd ? 1 : 0));
        parcel.writeByte((byte) (enableSummaryReporting ? 1 : 0));
        parcel.writeByte((byte) (isHomeScreenVideo ? 1 : 0));
        parcel.writeString(contentRule);
        parcel.writeString(contentRuleName);
        parcel.writeByte((byte) (hideCCLive ? 1 : 0));
        parcel.writeByte((byte) (useAppSectionId ? 1 : 0));
        // Nested parcelables may be null. writeParcelable records a null marker that
        // readParcelable turns back into null.
        parcel.writeParcelable(videoUrlParamConfig, i);
        parcel.writeString(experimentVariation);
        parcel.writeList(contentUrls);
        parcel.writeByte((byte) (isMuteOnPlay ? 1 : 0));
        parcel.writeByte((byte) (isAuthenticatedContent ? 1 : 0));
        parcel.writeByte((byte) (isEpisode ? 1 : 0));
        parcel.writeInt(playlistPosition);
        parcel.writeString(link);
        parcel.writeString(listMember);
        parcel.writeParcelable(vodFeedMetadata, i);
        parcel.writeInt(personalizedScore);
        parcel.writeString(personalizedReason);
    }

    /**
     * Required by Parcelable; it rebuilds items through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MediaData> CREATOR = new Parcelable.Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    public boolean isHideCCLive() {
        return hideCCLive;
    }

    public void setHideCCLive(boolean hideCCLive) {
        this.hideCCLive = hideCCLive;
    }

    /**
     * set this flag to true in order to use App ID.
     *
     * @param useAppSectionId
     */
    public void setUseAppSectionId(boolean useAppSectionId) {
        // Affects only later setStreamUrl calls. The URL already stored is not rebuilt.
        this.useAppSectionId = useAppSectionId;
    }

    public String getExperimentVariation() {
        return experimentVariation;
    }

    public void setExperimentVariation(String experimentVariation) {
        this.experimentVariation = experimentVariation;
    }

    public void setPlaylistPosition(Integer playlistPosition) {
        // The Integer argument is unboxed, so a null argument throws NullPointerException.
        this.playlistPosition = playlistPosition;
    }

    public int getPlaylistPosition() {
        return playlistPosition;
    }

    public VODFeedMetadata getVodFeedMetadata() {
        return vodFeedMetadata;
    }

    public void setVodFeedMetadata(VODFeedMetadata vodFeedMetadata) {
        this.vodFeedMetadata = vodFeedMetadata;
    }
}
