/*
 * Carries an on-air show entry across Android Parcels: writeToParcel flattens its 39 values into a
 * fixed sequence, and the CREATOR rebuilds an instance by reading that same sequence back and
 * passing it to the package-private constructor, which hands everything to the superclass.
 * Nullable strings, dates and boxed values are preceded by an int marker (0 present, 1 null),
 * primitives are written bare, and parcelables and lists rely on Parcel's own null handling.
 * Parcel data carries no field names, so the read order in createFromParcel and the write order in
 * writeToParcel must stay identical.
 */
package com.solrotix.android.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrotix.share.Share;

import java.util.Date;
import java.util.List;

final class AutoValue_OnAirElement extends $AutoValue_OnAirElement {

    /**
     * Android finds this creator through the static CREATOR field whenever the element is
     * unparcelled, for example from a Bundle or Intent extra.
     */
    public static final Parcelable.Creator<AutoValue_OnAirElement> CREATOR
            = new Parcelable.Creator<AutoValue_OnAirElement>() {
        @Override
        public AutoValue_OnAirElement createFromParcel(Parcel in) {
            // Arguments are read strictly in constructor order; each "readInt() == 0 ? read :
            // null" consumes the presence marker first, so a null string costs one int and
            // readString is skipped. For the boxed Booleans a present value is a second int, e.g.
            // markers 0 then 1 give true, while a lone 1 gives null. showId and viewType are read
            // as bare ints and showPlayButton as a bare 1 or 0, matching how writeToParcel emits
            // them.
            return new AutoValue_OnAirElement((in.readInt()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    (ShowType) in.readParcelable(ShowType.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable(): null,
                    in.readInt() == 0 ? (Date) in.readSerializable(): null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    (in.readInt()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(BroadcastModel.class.getClassLoader()),
                    in.readArrayList(SubcategoryModel.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (Share) in.readParcelable(Share.class.getClassLoader()),
                    in.readInt() == 0 ? (in.readInt() ==1) : null,
                    in.readInt() == 0 ? (in.readInt() ==1) : null,
                    in.readInt() == 0 ? (in.readInt()) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    (VideoUrlParamConfig) in.readParcelable(VideoUrlParamConfig.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (in.readInt() ==1) : null,
                    in.readInt() == 0 ? (in.readInt() ==1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_OnAirElement[] newArray(int size) {
            return new AutoValue_OnAirElement[size];
        }
    };

    /**
     * Parameter order matches the parcel layout, so CREATOR can pass each read value positionally;
     * reordering parameters means reordering both the read and the write sequences.
     */
    AutoValue_OnAirElement(
        int showId,
        String showIdNumber,
        String showUrl,
        String showName,
        String imageUrl,
        String backgroundImageUrl,
        String squareImageUrl,
        String airingLogoUrl,
        String stationLogoUrl,
        ShowType type,
        String trackingType,
        String channelName,
        Date showStart,
        Date showEndTime,
        String endDateString,
        String endTime,
        boolean showPlayButton,
        String action,
        int viewType,
        String audioType,
        String caption,
        String showType,
        String contentType,
        String eventId,
        List<BroadcastModel> broadcasts,
        List<SubcategoryModel> subcategories,
        String eventUID,
        Share share,
        Boolean hideCCLive,
        Boolean shouldUseChannel,
        Integer personalizedScore,
        String personalizedReason,
        VideoUrlParamConfig videoUrlParamConfig,
        String optimizelyExperimentName,
        Boolean showKey,
        Boolean isLocked,
        String blackoutText,
        String airingType,
        String sportCode) {
        super(
            showId,
            showIdNumber,
            showUrl,
            showName,
            imageUrl,
            backgroundImageUrl,
            squareImageUrl,
            airingLogoUrl,
            stationLogoUrl,
            type,
            trackingType,
            channelName,
            showStart,
            showEndTime,
            endDateString,
            endTime,
            showPlayButton,
            action,
            viewType,
            audioType,
            caption,
            showType,
            contentType,
            eventId,
            broadcasts,
            subcategories,
            eventUID,
            share,
            hideCCLive,
            shouldUseChannel,
            personalizedScore,
            personalizedReason,
            videoUrlParamConfig,
            optimizelyExperimentName,
            showKey,
            isLocked,
            blackoutText,
            airingType,
            sportCode);
    }

    /**
     * Writes values in exactly the order createFromParcel reads them; a single missing or extra
     * int shifts every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // showId is a primitive int, so it is written without a presence marker.
        dest.writeInt(showId());
        // Every nullable string follows this pattern: showIdNumber "123" becomes int 0 then "123",
        // while null becomes a lone int 1.
        if (showIdNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(showIdNumber());
        }
        if (showUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(showUrl());
        }
        if (showName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(showName());
        }
        if (imageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(imageUrl());
        }
        if (backgroundImageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(backgroundImageUrl());
        }
        if (squareImageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(squareImageUrl());
        }
        if (airingLogoUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(airingLogoUrl());
        }
        if (stationLogoUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(stationLogoUrl());
        }
        // writeParcelable records a null value itself, so type gets no marker; flags are passed
        // through so the nested object sees the same write context.
        dest.writeParcelable(type(), flags);
        if (trackingType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(trackingType());
        }
        if (channelName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(channelName());
        }
        // Dates go through Java serialization and are read back with readSerializable and cast to
        // Date.
        if (showStart() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(showStart());
        }
        if (showEndTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(showEndTime());
        }
        if (endDateString() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(endDateString());
        }
        if (endTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(endTime());
        }
        // The primitive flag is stored as 1 or 0 with no marker, and the reader treats exactly 1
        // as true.
        dest.writeInt(showPlayButton() ? 1 : 0);
        if (action() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(action());
        }
        // viewType, like showId, is a bare int.
        dest.writeInt(viewType());
        if (audioType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(audioType());
        }
        if (caption() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(caption());
        }
        if (showType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(showType());
        }
        if (contentType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentType());
        }
        if (eventId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(eventId());
        }
        // writeList stores each element with its type and records a null list itself; the reader
        // restores both lists as ArrayLists using the BroadcastModel and SubcategoryModel class
        // loaders.
        dest.writeList(broadcasts());
        dest.writeList(subcategories());
        if (eventUID() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(eventUID());
        }
        dest.writeParcelable(share(), flags);
        // A present boxed Boolean takes two ints, marker 0 then 1 or 0, so hideCCLive true is
        // written as 0, 1 and null as a single 1.
        if (hideCCLive() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hideCCLive() ? 1 : 0);
        }
        if (shouldUseChannel() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(shouldUseChannel() ? 1 : 0);
        }
        // The score is unboxed only after the null check, so a null personalizedScore never
        // reaches writeInt.
        if (personalizedScore() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt((personalizedScore()));
        }
        if (personalizedReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(personalizedReason());
        }
        // Like type and share, videoUrlParamConfig relies on writeParcelable for null handling.
        dest.writeParcelable(videoUrlParamConfig(), flags);
        if (optimizelyExperimentName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(optimizelyExperimentName());
        }
        if (showKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(showKey() ? 1 : 0);
        }
        if (isLocked() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isLocked() ? 1 : 0);
        }
        if (blackoutText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(blackoutText());
        }
        if (airingType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(airingType());
        }
        // sportCode is the last value written; anything appended here must also be read last in
        // createFromParcel and passed as the final constructor argument.
        if (sportCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sportCode());
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
