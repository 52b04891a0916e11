/*
 * Reports playback of one media item through comScore StreamSense. The constructor builds a
 * StreamSense clip from the MediaData: content ID, title, duration in milliseconds, a sport and
 * league label, fixed values, and "*null" placeholders for the rest. trackPlay, trackPause and
 * trackEnd then forward playback positions as PLAY, PAUSE and END events. Once END has been sent,
 * later pauses and ends are skipped, while plays still go through.
 */
package com.solrotix.android.media.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.comscore.streaming.StreamSense;
import com.comscore.streaming.StreamSenseEventType;
import com.solrotix.android.media.model.MediaData;

import java.util.HashMap;

public class ComScoreTracker {
    /**
     * May be null. initialize() then sends null ID and title labels and a duration of "0".
     */
    private final MediaData mMediaData;
    private StreamSense mStreamSense;
    private final Context mContext;

    /**
     * Factor applied to MediaData.duration when building the duration label.
     */
    private final int MILLISECONDS = 1000;
    private final String CLIP_NUMBER = "ns_st_cn";
    private final String INTERNAL_CONTENT_ID = "ns_st_ci";
    private final String PUBLISHER_NAME = "ns_st_pu";
    private final String PROGRAMME_NAME = "ns_st_pr";
    private final String EPISODE_TITLE = "ns_st_ep";
    private final String SEGMENT = "ns_st_pn";
    private final String PARTS = "ns_st_tp";
    private final String VIDEO_DURATION = "ns_st_cl";
    private final String ST_COUNT = "ns_st_ct";
    private final String SEASON_NUMBER = "ns_st_sn";
    private final String CLIP_URL = "ns_st_cu";
    private final String CLASSIFICATION = "c2";
    private final String C3 = "c3";
    private final String C4 = "c4";
    private final String C6 = "c6";
    /**
     * Set by trackEnd(). Once true, PAUSE and further END notifications are skipped.
     */
    private boolean isEndReported;
    private final String STATION_TITLE = "ns_st_st";
    private final String SEANSON_NUMBER = "ns_st_sn";
    private final String EPISODE_NUMBER = "ns_st_en";
    private final String CONTENT_GENRE = "ns_st_ge";
    private final String TMS_GRACENOTE_ID = "ns_st_ti";
    private final String AD_LOAD_FLAG = "ns_st_ia";
    private final String COMPLETE_EPISODE_FLAG = "ns_st_ce";
    private final String DIGITAL_AIR_DATE = "ns_st_ddt";
    private final String TV_AIR_DATE = "ns_st_tdt";
    private final String ESPN = "ESPN";
    private final String ONE = "1";
    private final String CLASSIFICATION_VALUE="15382524";
    private final String STAR_NULL="*null";
    private final String VC11="vc11";
    private final String SPORTS="SPORTS";




    /**
     * The clip labels are fixed here for the tracker's lifetime, and the c4 argument is only used
     * when context is non-null.
     */
    public ComScoreTracker(Context context, MediaData mediaData, String c4) {
        this.mContext = context;
        this.mMediaData = mediaData;
        initialize(c4);
    }

    private void initialize(String c4) {
        mStreamSense = new StreamSense();
        mStreamSense.setPlaylist(null);

        final String contentId;
        final String mediaName;
        final String sport;
        final String league;
        // Stays "0" when there is no MediaData or its duration is zero; a duration of 90 becomes
        // "90000".
        String duration="0";
        if(mMediaData!=null) {
            contentId = mMediaData.id;
            mediaName = mMediaData.title;
            sport = mMediaData.sport;
            league = mMediaData.league;

            if (mMediaData.duration != 0) {
                duration = String.valueOf(getTimeInMilliSeconds(mMediaData.duration));
            }
        }else {
            contentId=null;
            mediaName=null;
            sport=null;
            league=null;
        }

        final HashMap<String, String> labelMap = new HashMap<>();
        labelMap.put(CLIP_NUMBER, ONE);
        labelMap.put(INTERNAL_CONTENT_ID, contentId);
        labelMap.put(PUBLISHER_NAME, ESPN);
        labelMap.put(PROGRAMME_NAME, mediaName);
        labelMap.put(EPISODE_TITLE, mediaName);
        labelMap.put(SEGMENT, ONE);
        labelMap.put(PARTS, ONE);
        labelMap.put(VIDEO_DURATION, duration);
        labelMap.put(ST_COUNT, VC11);
        // The clip URL label is present with a null value.
        labelMap.put(CLIP_URL, null);
        labelMap.put(CLASSIFICATION, CLASSIFICATION_VALUE);
        labelMap.put(C3, STAR_NULL);
        labelMap.put(CONTENT_GENRE,SPORTS);
        labelMap.put(STATION_TITLE,STAR_NULL);
        labelMap.put(SEASON_NUMBER,STAR_NULL);
        labelMap.put(EPISODE_NUMBER,STAR_NULL);
        labelMap.put(TMS_GRACENOTE_ID,STAR_NULL);
        labelMap.put(AD_LOAD_FLAG,STAR_NULL);
        labelMap.put(COMPLETE_EPISODE_FLAG,STAR_NULL);
        labelMap.put(DIGITAL_AIR_DATE,STAR_NULL);
        labelMap.put(TV_AIR_DATE,STAR_NULL);
        // c4 comes from the caller and is only added when a context was given; otherwise that
        // label is absent.
        if(mContext!=null){
            labelMap.put(C4,c4);
        }
        String oInfo;
        // c6 joins sport and league with a space, uses sport alone when league is empty, and
        // becomes "*null" when the result is empty. For example, sport "Golf" with league "Tour"
        // gives "Golf Tour".
        if (TextUtils.isEmpty(league)) {
            oInfo = sport;
        } else {
            oInfo = sport + " " + league;
        }

        labelMap.put(C6, (TextUtils.isEmpty(oInfo) ? STAR_NULL:oInfo));
        // This block puts several keys again, and with a HashMap the last value put for a key is
        // the one setClip() receives.
        labelMap.put(STATION_TITLE,STAR_NULL);
        labelMap.put(SEASON_NUMBER,STAR_NULL);
        labelMap.put(EPISODE_NUMBER,STAR_NULL);
        labelMap.put(CONTENT_GENRE,STAR_NULL);
        labelMap.put(TMS_GRACENOTE_ID,STAR_NULL);
        labelMap.put(AD_LOAD_FLAG,STAR_NULL);
        labelMap.put(COMPLETE_EPISODE_FLAG,STAR_NULL);
        labelMap.put(DIGITAL_AIR_DATE,STAR_NULL);
        labelMap.put(TV_AIR_DATE,STAR_NULL);
        mStreamSense.setClip(labelMap);

    }

    /**
     * Skips silently if no StreamSense exists. The position is passed through unchanged as
     * milliseconds.
     */
    public void trackPlay(long positionInMilliSeconds) {
        if (mStreamSense != null) {
            mStreamSense.notify(StreamSenseEventType.PLAY, positionInMilliSeconds);
        }
    }

    public void trackPause(final long positionInMilliSeconds) {
        if (mStreamSense != null) {
            if(!isEndReported){
                mStreamSense.notify(StreamSenseEventType.PAUSE, positionInMilliSeconds);
            }
        }
    }

    /**
     * Sends END at most once per tracker, and the flag it sets also mutes trackPause().
     */
    public void trackEnd(final long positionInMilliSeconds) {
        if (!isEndReported) {
            mStreamSense.notify(StreamSenseEventType.END, positionInMilliSeconds);
            isEndReported = true;
        }
    }

    /**
     * Returns zero for a zero duration; otherwise it multiplies mMediaData.duration by 1000, so 45
     * gives 45000.
     */
    private long getTimeInMilliSeconds(int duration) {
        if(duration!=0) {
            return mMediaData.duration * MILLISECONDS;
        }
        return duration;
    }
}
