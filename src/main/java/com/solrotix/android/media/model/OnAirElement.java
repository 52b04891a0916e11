/*
 * Describes one on-air show or live event as an immutable AutoValue type, declares its Builder for
 * Jackson deserialization, and turns itself into playable MediaData. builder() starts with
 * viewType 0. showId and showPlayButton are primitives with no default, so build() fails unless
 * both are set. createOnAirElementBuilder copies an instance into a fresh builder for edits, and
 * transformData maps it onto MediaData through the share-based constructor. Equality is by showId,
 * falling back to showIdNumber and then channelName when showId is -1, and hashCode agrees with
 * that.
 */
package com.solrotix.android.media.model;

import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.solrotix.android.media.utils.OnAirElementUtils;
import com.solrotix.share.Share;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.Date;
import java.util.List;

@AutoValue
@JsonDeserialize(builder = OnAirElement.Builder.class)
public abstract class OnAirElement implements Parcelable, MediaTransformer<MediaData> {

    /**
     * Names the JSON property bound to showIdNumber().
     */
    public static final String ID = "asdf";

    @Nullable
    public abstract String action();

    @Nullable
    public abstract String airingLogoUrl();

    @Nullable
    public abstract String airingType();

    @Nullable
    public abstract String audioType();

    @Nullable
    public abstract String backgroundImageUrl();

    @Nullable
    public abstract String blackoutText();

    @Nullable
    public abstract List<BroadcastModel> broadcasts();

    @Nullable
    public abstract String caption();

    @Nullable
    public abstract String channelName();

    @Nullable
    public abstract String contentType();

    @Nullable
    public abstract String endDateString();

    @Nullable
    public abstract String endTime();

    @Nullable
    public abstract String eventId();

    @Nullable
    public abstract String eventUID();

    @Nullable
    public abstract Share share();

    @Nullable
    public abstract Boolean hideCCLive();

    @Nullable
    public abstract String imageUrl();

    /**
     * Primitive, so every builder must set it. Equals treats -1 as having no numeric id.
     */
    public abstract int showId();

    @JsonProperty(ID)
    @Nullable
    public abstract String showIdNumber();

    @Nullable
    public abstract String showName();

    @Nullable
    public abstract Boolean showKey();

    @Nullable
    public abstract Date showStart();

    @Nullable
    public abstract Date showEndTime();

    @Nullable
    public abstract String showUrl();

    /**
     * A required primitive with no default in builder().
     */
    public abstract boolean showPlayButton();

    /**
     * A required primitive that builder() presets to 0.
     */
    public abstract int viewType();

    @Nullable
    public abstract ShowType type();

    @Nullable
    public abstract String trackingType();

    @Nullable
    public abstract String stationLogoUrl();

    @Nullable
    public abstract String sportCode();

    @Nullable
    public abstract List<SubcategoryModel> subcategories();

    @Nullable
    public abstract Boolean shouldUseChannel();

    @Nullable
    public abstract String showType();

    @Nullable
    public abstract String squareImageUrl();

    @Nullable
    public abstract VideoUrlParamConfig videoUrlParamConfig();

    @Nullable
    public abstract Integer personalizedScore();

    @Nullable
    public abstract String personalizedReason();

    @Nullable
    public abstract Boolean isLocked();

    @Nullable
    public abstract String optimizelyExperimentName();

    @NonNull
    public static Builder builder() {
        // Presetting viewType leaves only showId and showPlayButton required.
        return new $AutoValue_OnAirElement.Builder()
                .viewType(0);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder showId(int showId);

        public abstract Builder showIdNumber(String showIdNumbers);

        public abstract Builder showName(String showName);

        public abstract Builder showKey(Boolean showKey);

        public abstract Builder showStart(Date showStart);

        public abstract Builder showEndTime(Date showEndTime);

        public abstract Builder type(ShowType type);

        public abstract Builder endDateString(String endDateString);

        public abstract Builder stationLogoUrl(String stationLogoUrl);

        public abstract Builder squareImageUrl(String image);

        public abstract Builder subcategories(List<SubcategoryModel> subcategories);

        public abstract OnAirElement build();

        public abstract Builder backgroundImageUrl(String backgroundImageUrl);

        public abstract Builder imageUrl(String image);

        public abstract Builder channelName(String channelImage);

        public abstract Builder share(Share share);

        public abstract Builder videoUrlParamConfig(VideoUrlParamConfig videoUrlParamConfig);

        public abstract Builder shouldUseChannel(Boolean shouldUseCasLink);

        public abstract Builder airingLogoUrl(String playBalloon);

        public abstract Builder showUrl(String showUrl);

        public abstract Builder showPlayButton(boolean showPlayButton);

        public abstract Builder viewType(int viewType);

        public abstract Builder caption(String caption);

        public abstract Builder endTime(String endTime);

        public abstract Builder contentType(String contentType);

        public abstract Builder eventId(String eventId);

        public abstract Builder eventUID(String eventUID);

        public abstract Builder hideCCLive(Boolean hideCCLive);

        public abstract Builder broadcasts(List<BroadcastModel> broadcasts);

        public abstract Builder showType(String showType);

        public abstract Builder action(String action);

        public abstract Builder airingType(String airingType);

        public abstract Builder audioType(String audioType);

        public abstract Builder sportCode(String sportCode);

        public abstract Builder trackingType(String trackingType);

        public abstract Builder blackoutText(String blackoutText);

        public abstract Builder personalizedScore(Integer score);

        public abstract Builder personalizedReason(String reason);

        public abstract Builder isLocked(Boolean isLocked);

        public abstract Builder optimizelyExperimentName(String optimizelyExperimentName);
    }

    @NonNull
    public Builder createOnAirElementBuilder() {
        // Copies this element into a new builder so a caller can change a few values and build a
        // modified copy. A null showIdNumber is replaced by the decimal showId: for example,
        // showId 42 gives "42" and -1 gives "-1". videoUrlParamConfig and optimizelyExperimentName
        // are not copied, so they are null in the result unless set on the returned builder.
        return OnAirElement.builder()
                .showId(this.showId())
                .showIdNumber(this.showIdNumber() != null ? this.showIdNumber() : String.valueOf(this.showId()))
                .showUrl(this.showUrl())
                .showName(this.showName())
                .imageUrl(this.imageUrl())
                .backgroundImageUrl(this.backgroundImageUrl())
                .squareImageUrl(this.squareImageUrl())
                .airingLogoUrl(this.airingLogoUrl())
                .stationLogoUrl(this.stationLogoUrl())
                .type(this.type())
                .trackingType(this.trackingType())
                .channelName(this.channelName())
                .showStart(this.showStart())
                .showEndTime(this.showEndTime())
                .endDateString(this.endDateString())
                .endTime(this.endTime())
                .showPlayButton(this.showPlayButton())
                .action(this.action())
                .viewType(this.viewType())
                .audioType(this.audioType())
                .caption(this.caption())
                .showType(this.showType())
                .contentType(this.contentType())
                .eventId(this.eventId())
                .broadcasts(this.broadcasts())
                .subcategories(this.subcategories())
                .eventUID(this.eventUID())
                .share(this.share())
                .hideCCLive(this.hideCCLive())
                .shouldUseChannel(this.shouldUseChannel())
                .personalizedScore(this.personalizedScore())
                .personalizedReason(this.personalizedReason())
                .showKey(this.showKey())
                .isLocked(this.isLocked())
                .airingType(this.airingType())
                .sportCode(this.sportCode())
                .blackoutText(this.blackoutText());
    }

    @Override
    public MediaData transformData() {

        // The MediaData id is the decimal showId, and the URL from OnAirElementUtils.getAction
        // fills both stream slots. Duration is 0, tracking fields are null, and the background
        // image becomes the poster.
        String streamUrl = OnAirElementUtils.getAction(this);
        // Goes through the share-based constructor, so useAppSectionId is true and a non-empty URL
        // is stored without the parameter step. A null share yields empty share strings, and
        // mediaType stays 0 unless the live check below changes it.
        @SuppressWarnings("WeakerAccess")
        MediaData mediaData = new MediaData(String.valueOf(showId()), imageUrl(), streamUrl, streamUrl,
                showName(), 0, null, null, share(), backgroundImageUrl(),
                videoUrlParamConfig());

        // Live items switch to MEDIA_TYPE_LIVE. Boolean.TRUE.equals turns a null hideCCLive into
        // false instead of failing on unboxing.
        if (OnAirElementUtils.isWatchLive(this)) {
            mediaData.setMediaType(MediaData.MEDIA_TYPE_LIVE);
            mediaData.setHideCCLive(Boolean.TRUE.equals(this.hideCCLive()));
        }

        return mediaData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means only instances of the same concrete class can match. No
        // property besides showId, showIdNumber and channelName is examined.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OnAirElement that = (OnAirElement) o;

        // A showId of -1 means there is no numeric id. In that case equality falls back to
        // showIdNumber, then to channelName. Each id is compared whenever either element has one.
        if (this.showId() != -1 || that.showId() != -1) {
            // Example: showId 7 against -1 returns false here without consulting showIdNumber.
            return this.showId() == that.showId();
        } else if (!TextUtils.isEmpty(this.showIdNumber()) || !TextUtils.isEmpty(that.showIdNumber())) {
            return TextUtils.equals(this.showIdNumber(), that.showIdNumber());
        } else {
            return this.channelName() != null ? this.channelName().equals(that.channelName()) : that.channelName() == null;
        }
    }

    @Override
    public int hashCode() {
        // Elements that equals calls equal always share a showId: either both ids match, or both
        // are -1 and a fallback decided. Returning showId therefore keeps the hash contract.
        return showId();
    }
}
