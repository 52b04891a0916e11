/*
 * Models one video from a media response, moves it through a Parcel, and converts it into a
 * MediaData via transformData. transformData takes the progressive download URL, falls back to the
 * source URL, and returns null when both are empty. It then copies share, tracking and time
 * restriction values onto the result. lastModified and timeRestrictions are not parceled and not
 * compared in equals.
 */
package com.solrotix.fantasy.network.response.media;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.fantasy.ESPNFantasyApplication;

public class MediaVideo implements Parcelable, MediaTransformer<MediaData> {
    private static final String UNKNOWN_NAME = "Unknown Name";
    private static final String UNKNOWN_TYPE = "Unknown Type";
    public String id;

    public String headline;

    public String description;

    public int duration;

    public String thumbnail;

    public boolean watchEvent = false;

    public MediaVideoLinks links;

    public MediaVideoShare share;

    public MediaVideoTracking tracking;

    public String lastModified;

    public MediaTimeRestrictions timeRestrictions;

    public String posterImage;

    public MediaVideo() {

    }

    /**
     * Field order must match writeToParcel. After a Parcel round trip, lastModified and
     * timeRestrictions are null, so transformData sets no lastModified, publish or expiration
     * values.
     */
    protected MediaVideo(Parcel in) {
        id = in.readString();
        headline = in.readString();
        description = in.readString();
        duration = in.readInt();
        thumbnail = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        watchEvent = in.readByte() != 0;
        links = in.readParcelable(MediaVideoLinks.class.getClassLoader());
        share = in.readParcelable(MediaVideoShare.class.getClassLoader());
        tracking = in.readParcelable(MediaVideoTracking.class.getClassLoader());
        posterImage = in.readString();
    }

    public static final Parcelable.Creator<MediaVideo> CREATOR = new Parcelable.Creator<MediaVideo>() {
        @Override
        public MediaVideo createFromParcel(Parcel source) {
            return new MediaVideo(source);
        }

        @Override
        public MediaVideo[] newArray(int size) {
            return new MediaVideo[size];
        }
    };

    @Override
    public MediaData transformData(Activity activity) {
        // Example: a progressive download href "p" and a source href "s" give the chosen URL "p"
        // with backup "s". If progressiveDownload is missing or its href is empty, both become
        // "s".
        String largestPlaybackUrl = "";
        String backupPlayBackUrl = "";
        // A null href leaves the variable null rather than empty; TextUtils.isEmpty treats null
        // and empty the same below.
        if (links != null && links.mobile != null) {
            if (links.mobile.progressiveDownload != null) {
                largestPlaybackUrl = links.mobile.progressiveDownload.href;
            }

            if (links.mobile.source != null) {
                backupPlayBackUrl = links.mobile.source.href;
            }
        }

        if (TextUtils.isEmpty(largestPlaybackUrl)) {
            largestPlaybackUrl = backupPlayBackUrl;
        }

        if (!TextUtils.isEmpty(largestPlaybackUrl)) {
            // Without share, share.link or share.link.action, the link and subject stay null.
            String linkUrl = null;
            String sharingSubject = null;
            // Example: headline "Goal" and URL "u" give the subject "Goal u"; a null part appears
            // as the text null because of string concatenation.
            if (share != null && share.link != null && share.link.action != null) {
                linkUrl = share.link.action.fullURL;
                sharingSubject = share.headline + " " + linkUrl;
            }

            int seconds = duration;

            VideoUrlParamConfig videoUrlParamConfig = ESPNFantasyApplication.getClientVideoUrlParamConfig(null, activity);
            // The backup URL comes before the chosen URL, the name and type are the fixed unknown
            // constants, and description is not passed.
            MediaData mediaData = new MediaData(id, thumbnail, backupPlayBackUrl, largestPlaybackUrl, headline,
                    seconds, UNKNOWN_NAME, UNKNOWN_TYPE, linkUrl, sharingSubject, null, videoUrlParamConfig);

            // Each tracking value is copied only when non-empty, so empty strings leave whatever
            // MediaData's constructor set.
            if (tracking != null) {
                if (!TextUtils.isEmpty(tracking.sportName)) {
                    mediaData.sport = tracking.sportName;
                }
                if(!TextUtils.isEmpty(tracking.leagueName)){
                    mediaData.league = tracking.leagueName;
                }
                if (!TextUtils.isEmpty(tracking.trackingName)) {
                    mediaData.trackingName = tracking.trackingName;
                }
                if (!TextUtils.isEmpty(tracking.coverageType)) {
                    mediaData.trackingType = tracking.coverageType;
                }
            }

            mediaData.lastModified = lastModified;

            if (timeRestrictions != null) {
                // A non-null result always has two entries, so both indexes are in range. An
                // embargo without a T leaves publish date and time unset, but the expiration date
                // is still copied.
                String[] dateTime = timeRestrictions.getEmbargoDateTime();
                if (dateTime != null) {
                    mediaData.publishDate = dateTime[0];
                    mediaData.publishTime = dateTime[1];
                }
                mediaData.expirationDate = timeRestrictions.expirationDate;
            }

            return mediaData;

        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(headline);
        dest.writeString(description);
        dest.writeInt(duration);
        dest.writeString(thumbnail);
        dest.writeByte(watchEvent ? (byte) 1 : (byte) 0);
        dest.writeParcelable(links, flags);
        dest.writeParcelable(share, flags);
        dest.writeParcelable(tracking, flags);
        dest.writeString(posterImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when the whole links.mobile.progressiveDownload.href chain is non-null; an empty
     * href still counts, unlike in transformData.
     */
    public boolean hasProgressiveDownloadLink(){
        if(links != null && links.mobile != null && links.mobile.progressiveDownload != null && links.mobile.progressiveDownload.href != null){
            return true;
        }
        return false;
    }

    public String getProgressiveDownloadLink(){

        if(links != null && links.mobile != null && links.mobile.progressiveDownload != null && links.mobile.progressiveDownload.href != null){
            return links.mobile.progressiveDownload.href;
        }

        return null;
    }

    /**
     * Does nothing when links, mobile or progressiveDownload is null, so it never creates the
     * chain; passing null clears the href.
     */
    public void setProgressiveDownloadLink(String progressiveDownloadLink){
        if(links != null && links.mobile != null && links.mobile.progressiveDownload != null){
            links.mobile.progressiveDownload.href = progressiveDownloadLink;
        }
    }

    /**
     * lastModified and timeRestrictions play no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaVideo that = (MediaVideo) o;

        if (duration != that.duration) return false;
        if (watchEvent != that.watchEvent) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (headline != null ? !headline.equals(that.headline) : that.headline != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null)
            return false;
        if (posterImage != null ? !posterImage.equals(that.posterImage) : that.posterImage != null)
            return false;
        if (links != null ? !links.equals(that.links) : that.links != null) return false;
        if (share != null ? !share.equals(that.share) : that.share != null) return false;
        return tracking != null ? tracking.equals(that.tracking) : that.tracking == null;

    }

    /**
     * Uses the same fields as equals except posterImage, with 0 for null. Each step multiplies the
     * running value by 31 before adding the next field's hash.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (headline != null ? headline.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + duration;
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (watchEvent ? 1 : 0);
        result = 31 * result + (links != null ? links.hashCode() : 0);
        result = 31 * result + (share != null ? share.hashCode() : 0);
        result = 31 * result + (tracking != null ? tracking.hashCode() : 0);
        return result;
    }
}
