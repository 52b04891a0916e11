// Stand-in for com.google.android.gms.cast.MediaInfo (Google Play services Cast, not served): a media item to cast,
// built through the full constructor that the minified build calls; its custom data travels as a JSON string.
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub keeps the text track style, ad breaks, ad break clips and VMAP ads request but offers
 * no getter for them. The Cast SDK's MediaInfo does: getTextTrackStyle, getAdBreaks,
 * getAdBreakClips and getVmapAdsRequest.
 */
public class MediaInfo {
    public static final long UNKNOWN_DURATION = -1L;

    public static final int STREAM_TYPE_INVALID = -1;
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StreamType {
    }

    private final String contentId;
    private final int streamType;
    private final String contentType;
    private final MediaMetadata metadata;
    private final long streamDuration;
    private final List<MediaTrack> mediaTracks;
    private final Object textTrackStyle;
    private final String customDataJson;
    private final List<Object> adBreaks;
    private final List<Object> adBreakClips;
    private final String entity;
    private final Object vmapAdsRequest;
    private final long startAbsoluteTime;
    private final String atvEntity;
    private final String contentUrl;
    private final String hlsSegmentFormat;
    private final String hlsVideoSegmentFormat;

    public MediaInfo(String contentId, int streamType, String contentType, MediaMetadata metadata,
            long streamDuration, List<MediaTrack> mediaTracks, Object textTrackStyle, String customDataJson,
            List<Object> adBreaks, List<Object> adBreakClips, String entity, Object vmapAdsRequest,
            long startAbsoluteTime, String atvEntity, String contentUrl, String hlsSegmentFormat,
            String hlsVideoSegmentFormat) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
        this.mediaTracks = mediaTracks == null ? null : new ArrayList<>(mediaTracks);
        this.textTrackStyle = textTrackStyle;
        this.customDataJson = customDataJson;
        this.adBreaks = adBreaks;
        this.adBreakClips = adBreakClips;
        this.entity = entity;
        this.vmapAdsRequest = vmapAdsRequest;
        this.startAbsoluteTime = startAbsoluteTime;
        this.atvEntity = atvEntity;
        this.contentUrl = contentUrl;
        this.hlsSegmentFormat = hlsSegmentFormat;
        this.hlsVideoSegmentFormat = hlsVideoSegmentFormat;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public String getCustomDataJson() {
        return customDataJson;
    }

    /** The custom data as a JSON object, or null when there is none or it isn't a JSON object. */
    public JSONObject getCustomData() {
        if (customDataJson == null) {
            return null;
        }
        try {
            return new JSONObject(customDataJson);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getEntity() {
        return entity;
    }

    public long getStartAbsoluteTime() {
        return startAbsoluteTime;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getHlsSegmentFormat() {
        return hlsSegmentFormat;
    }

    public String getHlsVideoSegmentFormat() {
        return hlsVideoSegmentFormat;
    }
}
