/*
 * Pages VodPlayerFragments over a media list that repeats: with more than AD_CADENCE items the
 * pager reports 300 pages, and each position wraps to a list index by modulo. Each instantiated
 * fragment is kept and linked by weak reference to the one instantiated before it, because
 * destroyItem discards nothing. Instantiation also chooses the ad or ad-free stream URL by an
 * every-second cadence. That cadence shifts by one once a home-screen first item has played
 * ad-free. The list mutators are synchronized over a copy-on-write list.
 */
package com.solrotix.fantasy.media.dss;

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

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pager adapter for VoD player fragments ({@link VodPlayerFragment}).
 */
public class PlayerFragmentAdapter extends FragmentStatePagerAdapter {
    private final static String TAG = PlayerFragmentAdapter.class.getCanonicalName();

    /**
     * Page count reported once the list is longer than AD_CADENCE, so paging appears to loop over
     * the media.
     */
    public static final int MAX_ADAPTER_COUNT = 300;
    /**
     * Every second video position (0, 2, 4, ...) gets the ad stream when the media allows ads.
     */
    private final static int AD_CADENCE = 2;

    // Keeps a reference to every fragment created
    private LinkedList<VodPlayerFragment> vodPlayerFragmentItems;
    /**
     * didSkipFirstAd is set when the home-screen item at position 0 takes the ad-free branch; this
     * class never clears it.
     */
    private boolean theaterModeEnabled = false, didSkipFirstAd;
    private final CopyOnWriteArrayList<MediaData> mediaDataList;
    private VideoUrlParamConfig videoUrlParamConfig;
    private boolean isBackToPlayer;



    public PlayerFragmentAdapter(FragmentManager fm, VideoUrlParamConfig videoUrlParamConfig, boolean isBackToPlayer) {
        super(fm);
        this.vodPlayerFragmentItems = new LinkedList<>();
        this.mediaDataList = new CopyOnWriteArrayList<>();
        this.videoUrlParamConfig = videoUrlParamConfig;
        this.isBackToPlayer = isBackToPlayer;
    }

    @Override
    public VodPlayerFragment getItem(int position) {
        // Adapter positions repeat over the media list, so map them back to a list index
        // to prevent index out of bounds exception.
        int listPosition = getMediaListPositionFromAdapter(position);
        // Queue state follows the raw adapter position: 0 is CURRENT, 1 is NEXT and the rest are
        // OTHER, even when a later position wraps back to the same media.
        LogHelper.d(TAG, String.format(Locale.getDefault(), "getItem(): requestedPosition: %d listPosition: %d", position, listPosition));
        PlayerQueueState state;
        switch (position) {
            case 0:
                state = PlayerQueueState.CURRENT;
                break;
            case 1:
                state = PlayerQueueState.NEXT;
                break;
            default:
                state = PlayerQueueState.OTHER;
        }

        return VodPlayerFragment.newInstance(mediaDataList.get(listPosition), theaterModeEnabled, state, this.isBackToPlayer, videoUrlParamConfig);
    }

    /**
     * Needs a non-empty list, since a size of 0 makes the modulo throw ArithmeticException.
     * Example: with 5 items, position 7 maps to index 2.
     */
    private int getMediaListPositionFromAdapter(int position) { return position % mediaDataList.size(); }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments are kept; nothing is destroyed here.
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns either a restored fragment or one built through getItem.
        VodPlayerFragment fragment = (VodPlayerFragment) super.instantiateItem(container, position);

        if (vodPlayerFragmentItems.size() > 0) {
            // Links back to the most recently instantiated fragment, which may not be the adjacent
            // page.
            fragment.previousFragment = new WeakReference<>(vodPlayerFragmentItems.getLast());
        }
        // Add to list
        vodPlayerFragmentItems.add(fragment);

        int listPosition = getMediaListPositionFromAdapter(position);
        MediaData mediaData = mediaDataList.get(listPosition);
        // Example: after the first ad was skipped, position 3 becomes video position 2, so it gets
        // an ad. Without the skip, positions 0, 2 and 4 get ads.
        int videoPosition = didSkipFirstAd && position > 0 ? position - 1 : position;

        // Load the right stream url
        if (mediaData.canPlayAd && videoPosition % AD_CADENCE == 0) {
            // When ads are allowed but no ad URL exists, the stream URL is left as it was and
            // didSkipFirstAd is not set.
            if (!TextUtils.isEmpty(mediaData.adStreamUrl)) {
                mediaData.setStreamUrl(mediaData.adStreamUrl, true);
            }
        }
        else if (!TextUtils.isEmpty(mediaData.adFreeStreamUrl)){
            mediaData.setStreamUrl(mediaData.adFreeStreamUrl, false);
            if (mediaData.isHomeScreenVideo && position == 0) {
                didSkipFirstAd = true;
            }
        }

        // If the first ad was skipped, append the VoD params to the second item's stream url
        if (didSkipFirstAd && position == 1) {
            // Adds the VoD params to the second item's current URL and marks it with the true
            // flag, as the ad branch does.
            String urlWithAdCadenceParam = MediaUtility.appendParamsInVodUri(Uri.parse(mediaData.getStreamUrl()), true, videoUrlParamConfig).toString();
            mediaData.setStreamUrl(urlWithAdCadenceParam, true);
        }


        LogHelper.v(TAG, "Instantiating new fragment at position " + position);

        return fragment;
    }

    public void setTheatrified(boolean isTheatrified) {
        theaterModeEnabled = isTheatrified;
    }

    @Override
    public int getCount() {
        // With 3 items this returns 300; with 2 or fewer it returns the exact size, so no wrapping
        // occurs.
        if (mediaDataList.size() > AD_CADENCE) {
            return MAX_ADAPTER_COUNT;
        }
        else {
            return mediaDataList.size();
        }
    }

    public synchronized boolean addMediaData(MediaData value) {
        // Duplicates are judged by equals; returns false if the item is already present.
        return this.mediaDataList.addIfAbsent(value);
    }

    public synchronized boolean addMediaData(List<MediaData> value) {
        // True when at least one item was new.
        return this.mediaDataList.addAllAbsent(value) > 0;
    }

    public synchronized boolean setMediaData(List<MediaData> value) {
        // Replaces the whole list; returns false only when value is empty.
        mediaDataList.clear();
        return mediaDataList.addAll(value);
    }

    public List<MediaData> getMediaList() {
        // Returns the live list, not a copy, so callers see later changes.
        return mediaDataList;
    }

    public MediaData getMediaItem(int position) {
        int listPosition = getMediaListPositionFromAdapter(position);
        return mediaDataList.get(listPosition);
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof VodPlayerFragment) {
            // Returns POSITION_NONE when the fragment's media is no longer in the list.
            int index = mediaDataList.indexOf(((VodPlayerFragment) object).getMediaData());
            // Returns a media-list index, not a wrapped adapter position.
            return index < 0 ? POSITION_NONE : index;
        }

        return super.getItemPosition(object);
    }
}
