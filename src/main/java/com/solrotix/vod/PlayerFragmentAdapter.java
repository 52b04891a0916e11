package com.solrotix.vod;

import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.utilities.LogHelper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Presents a looping media queue through a bounded pager count while recycling a few fragments.
 */
public class PlayerFragmentAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = PlayerFragmentAdapter.class.getCanonicalName();
    private static final int AD_CADENCE = 2;

    /**
     * integration with {@link android.support.v4.app.FragmentManager} requires referencing
     * fragments by their index position, but we need to be able to configure an arbitrary media queue
     * for our player so the index positions in the pager won't line up with what's in the queue.
     * Additionally, FragmentStatePagerAdapter is not able to do something like rotate fragments,
     * instead it requires creating a new copy of the fragment class and preserving its state with
     * the FragmentManager instead of reusing the same fragment class. With a large queue like we want
     * to support ({@link #MAX_ADAPTER_COUNT} entries), we would end up consuming too much memory for
     * the preserved states of each fragment class. To get around this, we need to use a different
     * getter to map from our index positions to the positions in the media queue reported by the
     * driver, that will work around the FragmentManager integration and fix both problems
     */

    public final static int MAX_ADAPTER_COUNT = 300;

    /**
     * Number of {@link VodPlayerFragment} instances to reuse on a rotating basis
     */
    public final static int FRAGMENT_REUSE_COUNT = 5;

    private final CopyOnWriteArrayList<MediaData> mediaDataList;

    private VideoUrlParamConfig videoUrlParamConfig;
    private boolean showControlsOnFirstVideo;

    private boolean isBackToPlayer;

    public PlayerFragmentAdapter(FragmentManager fm, VideoUrlParamConfig videoUrlParamConfig, boolean isBackToPlayer) {
        super(fm);
        theaterModeEnabled = false;
        mediaDataList = new CopyOnWriteArrayList<>();
        this.videoUrlParamConfig = videoUrlParamConfig;
        this.isBackToPlayer = isBackToPlayer;
    }

    @Override
    public int getItemPosition(Object object) {

        if (object instanceof VodPlayerFragment) {
            VodPlayerFragment fragment = (VodPlayerFragment) object;
            // Returns POSITION_NONE when the fragment's media is no longer in the list.
            int index = mediaDataList.indexOf(fragment.getMedia());
            return index < 0 ? POSITION_NONE : index;
        }
        return super.getItemPosition(object);
    }

    @Override
    public VodPlayerFragment getItem(int requestedPosition) {
        // Wraps the pager position onto the queue; an empty list divides by zero.
        int listPosition = requestedPosition % mediaDataList.size();

        LogHelper.d(TAG, String.format(Locale.getDefault(),
                "getItem(): requestedPosition: %d listPosition: %d",
                requestedPosition, listPosition));

        PlayerQueueState queueState;
        // Only pager positions 0 and 1 are treated as current and next, whatever the queue size.
        switch (requestedPosition) {
            case 0:
                queueState = PlayerQueueState.CURRENT;
                break;
            case 1:
                queueState = PlayerQueueState.NEXT;
                break;
            default:
                queueState = PlayerQueueState.OTHER;
        }

          /* A bit misleading. This typically contains the theater mode setting from the caller activity. But it can
           * be toggled from the fragment later. */
        return VodPlayerFragment.newInstance(mediaDataList.get(listPosition),
                theaterModeEnabled, queueState, isBackToPlayer, videoUrlParamConfig);
    }

    /**
     * Left empty so rotated fragments stay attached for reuse instead of being torn down.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps every pager position onto one of five fragment slots, e.g. position 7 reuses slot
        // 2.
        VodPlayerFragment fragment = (VodPlayerFragment) super.instantiateItem(container, position % FRAGMENT_REUSE_COUNT);

        int listPosition = position % mediaDataList.size();
        MediaData media = mediaDataList.get(listPosition);

        // the ad cadence is counted without the skipped first ad
        int adPosition = didSkipFirstAd && position > 0 ? position - 1 : position;

        if (media.canPlayAd && adPosition % AD_CADENCE == 0) {
            // sets the new VideoUrlInfo from mediaObject#adStreamUrl
            if (!TextUtils.isEmpty(media.adStreamUrl)) {
                media.setStreamUrl(media.adStreamUrl, true);
            }
        } else 
        if(!TextUtils.isEmpty(media.adFreeStreamUrl)) {
            // sets the new VideoUrlInfo from mediaObject#adFreeStreamUrl
            media.setStreamUrl(media.adFreeStreamUrl, false);

            if (media.isHomeScreenVideo && position == 0) {
                // ignore over-riding the ad here if on LoadScreen ...
                didSkipFirstAd = true;
            }

        
        }

        // this is the first normal video that will always have an ad
        if (didSkipFirstAd && position == 1) {
            // Position 1 is given the ad stream parameters even though its URL was picked above.
            Uri inUri = Uri.parse(media.getStreamUrl());
            Uri outUri = MediaUtility.appendParamsInVodUri(inUri, true, videoUrlParamConfig);
            media.setStreamUrl(outUri.toString(), true);
        }

        fragment.reload(media);

        LogHelper.v(TAG, "Instantiating new fragment at position " + position);
        return fragment;
    }

    private boolean theaterModeEnabled = false;

    public void setTheatrified(boolean theaterModeEnabled) {
        this.theaterModeEnabled = theaterModeEnabled;
    }

    @Override
    public int getCount() {
        // Three or more entries make the pager effectively endless at 300 pages; two or fewer show
        // as-is.
        if (mediaDataList.size() > 2) {
            return MAX_ADAPTER_COUNT;
        }

        return mediaDataList.size();
    }

    /**
     * Duplicates, as judged by MediaData equality, are not added.
     */
    public synchronized boolean addMediaData(MediaData media) {
        return mediaDataList.addIfAbsent(media);
    }

    public synchronized boolean addMediaData(List<MediaData> mediaList) {
        return mediaDataList.addAllAbsent(mediaList) > 0;
    }

    /**
     * Clearing then adding is not atomic for lock-free readers such as getItem.
     */
    public synchronized boolean setMediaData(List<MediaData> mediaList) {
        mediaDataList.clear();
        return mediaDataList.addAll(mediaList);
    }

    /**
     * Returns the live list, so callers' changes affect the adapter.
     */
    public List<MediaData> getMediaList() {
        return mediaDataList;
    }

    /* Temporary flag that helps us mangle the very first ad split correctly, between HSV and LoadScreen. */
    private boolean didSkipFirstAd;

}
