/*
 * Holds the metadata of one video (URLs, title, id, placements, sport, league, tracking name, game
 * id and a carousel flag) through plain getters and setters, and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * fields in the same order and with the same types. CREATOR is the entry point the framework uses
 * to rebuild instances.
 */
package com.solrotix.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class represents a Video object
 */
public class VideoWrapper implements Parcelable {


    private String videoUrl;
    private String shareUrl;
    private String title;
    private long videoId;
    private String videoPlacement;
    private String carouselPlacement;
    private String sport;
    private String league;
    private String videoTrackingName;
    private String gameId;
    private boolean isCarousel;

    /**
     * Leaves every field at its default: null strings, id 0 and carousel false.
     */
    public VideoWrapper() {
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoPlacement() {
        return videoPlacement;
    }

    public void setVideoPlacement(String videoPlacement) {
        this.videoPlacement = videoPlacement;
    }

    public String getCarouselPlacement() {
        return carouselPlacement;
    }

    public void setCarouselPlacement(String carouselPlacement) {
        this.carouselPlacement = carouselPlacement;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getVideoTrackingName() {
        return videoTrackingName;
    }

    public void setVideoTrackingName(String videoTrackingName) {
        this.videoTrackingName = videoTrackingName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public boolean isCarousel() {
        return isCarousel;
    }

    public void setIsCarousel(boolean isCarousel){
        this.isCarousel = isCarousel;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format; any field added or moved must change the Parcel
        // constructor the same way.
        dest.writeString(videoUrl);
        dest.writeString(shareUrl);
        dest.writeString(title);
        dest.writeLong(videoId);
        dest.writeString(videoPlacement);
        dest.writeString(carouselPlacement);
        dest.writeString(sport);
        dest.writeString(league);
        dest.writeString(videoTrackingName);
        dest.writeString(gameId);
        // The flag is written as the text "true" or "false" rather than as a number.
        dest.writeString(String.valueOf(isCarousel));
    }

    /**
     * Required static field under this exact name; the framework looks it up to unparcel single
     * instances and arrays.
     */
    public static final Parcelable.Creator<VideoWrapper> CREATOR
            = new Parcelable.Creator<VideoWrapper>() {
        public VideoWrapper createFromParcel(Parcel in) {
            return new VideoWrapper(in);
        }

        public VideoWrapper[] newArray(int size) {
            return new VideoWrapper[size];
        }
    };

    protected VideoWrapper(Parcel in) {
        videoUrl = in.readString();
        shareUrl = in.readString();
        title = in.readString();
        videoId = in.readLong();
        videoPlacement = in.readString();
        carouselPlacement = in.readString();
        sport = in.readString();
        league = in.readString();
        videoTrackingName = in.readString();
        gameId = in.readString();
        // Boolean.parseBoolean turns the text back into the flag, giving true only for "true" in
        // any letter case and false for anything else, including null.
        isCarousel = Boolean.parseBoolean(in.readString());
    }
}
