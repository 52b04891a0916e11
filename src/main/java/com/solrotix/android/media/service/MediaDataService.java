package com.solrotix.android.media.service;

import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaDataResponseEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.utils.SiteSectionUtils;
import com.solrotix.utilities.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A simple cache to support simple pre-fetching of the data needed to properly handle the app's
 * Up next functionality.  The specific caching logic can be adjusted using the two int
 * constants of the class.
 */
public class MediaDataService implements ESPNMediaObserver {
    private static final String TAG = MediaDataService.class.getCanonicalName();

    private static final MediaDataService INSTANCE = new MediaDataService();
    public static final int MAX_PAGE_SIZE = 10;

    private final AtomicInteger currentOffset = new AtomicInteger(0);
    private final CopyOnWriteArrayList<MediaData> mediaData = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<MediaData> suffixMediaData = new CopyOnWriteArrayList<>();
    private final AtomicBoolean extendingCache = new AtomicBoolean(false);
    private final AtomicBoolean dataEndReached = new AtomicBoolean(false);
    private final static int INITIAL_FANTASY_UPNEXT_THRESHHOLD = 3;

    private MediaData launchMediaData = null;
    private MediaDataRequestEvent lastRequest = null;
    private int externalVideoCount = 0;
    private boolean supportFantasyUpNext = false;

    public static MediaDataService getInstance() { return INSTANCE; }

    private MediaDataService() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    /**
     * Used to initialize the cache data when the application starts up to ensure
     * that the request to retrieve media data is made properly.
     */
    public void initialize(MediaData mediaData, boolean supportFantasyUpNext) {
        LogHelper.d(TAG, "initialize()");
        launchMediaData = mediaData;
        extendingCache.set(false);
        currentOffset.set(0);
        this.mediaData.clear();
        suffixMediaData.clear();
        dataEndReached.set(false);
        lastRequest = null;
        this.supportFantasyUpNext = supportFantasyUpNext;
        MediaDataRequestEvent initialRequest = new MediaDataRequestEvent(0, MAX_PAGE_SIZE);
        CommonMediaBus.getInstance().post(initialRequest);
    }

    /**
     * Exposes internal cache of data.
     */
    public List<MediaData> getMediaDataCache() {
        return new ArrayList<>(mediaData);
    }

    /**
     * Used to provide a simple interface for storing a cache of data which may have taken a while
     * to load.
     * @param newMediaDataList items replacing the current cache; ignored when null.
     */
    public void setMediaDataCache(List<MediaData> newMediaDataList) {
        if (newMediaDataList != null) {
            mediaData.clear();
            mediaData.addAll(newMediaDataList);
        }
    }

    /**
     * clears the cache of media data items.  This would be useful on user escape and the app should
     * be fetching a fresh set of up next data.
     */
    public void clearMediaDataCache() {
        mediaData.clear();
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        if (mediaEvent instanceof MediaDataResponseEvent) {
            MediaDataResponseEvent responseEvent = (MediaDataResponseEvent)mediaEvent;
            switch(responseEvent.type) {
                case MEDIA_DATA_OBTAINED:
                    int numberAdded = 0;
                    if (responseEvent.mediaData != null) {
                        // indexOf relies on MediaData.equals, so the launch item is matched by
                        // equality, not identity; a null launchMediaData simply yields -1.
                        int indexOfLaunchedVideo = responseEvent.mediaData.indexOf(launchMediaData);
                        if (indexOfLaunchedVideo >= 0 && indexOfLaunchedVideo < responseEvent.mediaData.size()) {
                            // Runs before the list is split so section-id changes reach both the
                            // cached part and the suffix part.
                            updateStreamUrlForSectionId(responseEvent.mediaData);
                            // take subset starting from launch video
                            //  if launch video = video 10
                            //  will go from 10 to 20
                            List<MediaData> cacheAll = responseEvent.mediaData.subList(indexOfLaunchedVideo, responseEvent.mediaData.size());
                            // cache 0 to 10, 10 is the start index
                            List<MediaData> suffixAll = responseEvent.mediaData.subList(0, indexOfLaunchedVideo);
                            // Items before the launch video are held back in suffixMediaData and
                            // only appended once the end of data is reached, so playback continues
                            // forward from the launch point first.
                            suffixMediaData.addAllAbsent(suffixAll);
                            // addAllAbsent skips items already cached, so a repeated page adds 0;
                            // that count drives the end-of-data check below.
                            numberAdded = mediaData.addAllAbsent(cacheAll);
                            int newIndexOfLaunchedVideo = mediaData.indexOf(launchMediaData);
                            // Only when an item follows the launch video does the next one inherit
                            // the launch video's stream URL parameter config.
                            if (launchMediaData.isHomeScreenVideo && mediaData.size() - 1 > newIndexOfLaunchedVideo) {
                                // handles the home screen video autoplay
                                if (mediaData.get(newIndexOfLaunchedVideo+1) != null) {
                                    // Load the configuration for stream, including freewheel config values, to load
                                    mediaData.get(newIndexOfLaunchedVideo+1).videoUrlParamConfig = launchMediaData.videoUrlParamConfig;
                                }
                            }
                        } else {
                            // handles the case when launch video not found in response event media list
                            numberAdded = mediaData.addAllAbsent(responseEvent.mediaData);
                        }
                    }

                    // End of data is declared only when a response adds nothing and echoes the
                    // exact offset and limit of the last request sent; a response to any other
                    // request resets the flag instead.
                    if (numberAdded == 0 &&
                            lastRequest != null &&
                            responseEvent.offset == lastRequest.offset &&
                            responseEvent.limit == lastRequest.limit) {
                        // we have reached the end of available data.  This makes sure that infinite pagination
                        // requests aren't hitting the network indefinitely.
                        LogHelper.d(TAG, "onNext(): last response included 0 new items. end of available data reached.");
                        mediaData.addAllAbsent(suffixMediaData);
                        dataEndReached.set(true);
                    } else {
                        dataEndReached.set(false);
                    }

                    // The next page starts at the cache size, so with 10 cached items the next
                    // request uses offset 10; suffix items appended at the end also count toward
                    // this offset.
                    currentOffset.set(mediaData.size());

                    // Cleared before fillDataCacheToLaunchPoint so that it can start another
                    // extension at once.
                    extendingCache.set(false);

                    fillDataCacheToLaunchPoint();

                    // Posted after every obtained response, even one that added nothing.
                    CommonMediaBus.getInstance().post(
                            new MediaDataResponseEvent(
                                    MediaDataResponseEvent.Type.MEDIA_DATA_PREPARED,
                                    0, 0, null));
                    break;
                default:
                    // nothing to do
            }
        }

    }

    /**
     * Client of this service should set how many videos exist in a section so the section id can be used provide a pool of videos to be streamed
     * @param count returns how many streamed videos are available in a section, to be used to reduce the sectionId that will be used to fetch freewheel values.
     */
    public void setExternalVideoCount(int count) {this.externalVideoCount = count;}

    private void updateStreamUrlForSectionId(@NonNull final List<MediaData> mediaDataList) {
        // enforces the appSectionId to be created, if it is already ran, then it won't do it again
        // this is here because it needs to run before any playback happens
        if (SiteSectionUtils.VIDEO_COUNT == 0) {
            // VIDEO_COUNT is shared static state; it is seeded from the external count only while
            // still zero.
            SiteSectionUtils.VIDEO_COUNT = externalVideoCount;
        }
        // starts from 1 since we don't care about the current one
        final int listSize = mediaDataList.size();
        // Index 0 is skipped, and the loop stops once VIDEO_COUNT reaches 2, so across calls at
        // most enough items are updated to bring the shared count to 2.
        for(int i = 1; i < listSize && SiteSectionUtils.VIDEO_COUNT < 2; i++) {
            final MediaData mediaData = mediaDataList.get(i);
            mediaData.setUseAppSectionId(false);
            // regenerate the stream url with the new section id
            mediaData.setStreamUrl(mediaData.getStreamUrl(), false);
            SiteSectionUtils.VIDEO_COUNT++;
        }
    }

    /**
     * Used to fetch the 'next' item in the cache based on the passed in data.  When fantasy
     * up next is supported, this method will continue to fetch more data beyond the launch site.
     * When a user has scrolled to re 2/3rds through the current listed cache, the cache data will
     * be extended.
     * @param mediaDataItem that represents the current launched video experience.
     *
     * @return a proper next media data item possibly based on the current configuration.
     */
    public MediaData getNext(MediaData mediaDataItem) {
        MediaData result = null;

        if (!mediaData.isEmpty()) {
            result = mediaData.get(0);
            // An unknown item gives index -1, so the check below returns the first cached item,
            // the same as the fallback.
            int index = mediaData.indexOf(mediaDataItem);
            if (mediaData.size() > index+1) {
                result = mediaData.get(index+1);
            }
            // Integer arithmetic: with 9 cached items the threshold is 9 * 2 / 3 = 6. With fantasy
            // up next every call tries to extend, and extendDataCache itself blocks concurrent or
            // post-end requests.
            if (index >= mediaData.size() * 2/3 || supportFantasyUpNext) {
                extendDataCache();
            }
        }
        return result;
    }

    @Nullable
    public MediaData getPrevious(MediaData mediaDataItem) {
        if (!mediaData.isEmpty()) {
            int index = mediaData.indexOf(mediaDataItem);
            if (index > 0) {
                return mediaData.get(index - 1);
            }
        }
        return null;
    }

    /**
     * Allows for requesting more data from the the outside
     * @param mediaDataRequestEvent specific information regarding the way the cache should be
     *                              populated.
     */
    @Override
    public void requestData(MediaDataRequestEvent mediaDataRequestEvent) {
        CommonMediaBus.getInstance().post(mediaDataRequestEvent);
    }

    /**
     * When we need to extend the cache, this method will trigger that
     */
    private void extendDataCache() {
        // compareAndSet lets only one extension be in flight; the flag is cleared when the next
        // MEDIA_DATA_OBTAINED response arrives.
        if (!dataEndReached.get() && extendingCache.compareAndSet(false, true)) {
            AsyncTask<Void, Void, Void> extensionTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    MediaDataRequestEvent mediaDataRequest = new MediaDataRequestEvent(
                            currentOffset.get(), MAX_PAGE_SIZE);
                    // A request with the same offset and limit as the previous one is not sent
                    // again, so a page that keeps returning nothing new is not fetched twice.
                    if (lastRequest == null ||
                            mediaDataRequest.limit != lastRequest.limit ||
                            mediaDataRequest.offset != lastRequest.offset) {
                        lastRequest = mediaDataRequest;
                        LogHelper.d(TAG, String.format("extendDataCache(): offset: %d limit: %d", currentOffset.get(), MAX_PAGE_SIZE));
                        requestData(mediaDataRequest);
                    }
                    return null;
                }
            };
            extensionTask.execute();
        }
    }

    private void fillDataCacheToLaunchPoint() {
        if (!supportFantasyUpNext) {
            if (launchMediaData != null) {
                // Without fantasy up next, pages keep loading until the launch video is in the
                // cache; it is then cleared so later responses stop this search.
                if (!mediaData.contains(launchMediaData)) {
                    LogHelper.d(TAG, "fillDataCacheToLaunchPoint(): launchMediaData not found.");
                    extendDataCache();
                } else {
                    launchMediaData = null;
                }
            }
        } else if (mediaData.size() < INITIAL_FANTASY_UPNEXT_THRESHHOLD) {
            LogHelper.d(TAG, "fillDataCacheToLaunchPoint(): filling to minimum threshhold for fantasy.");
            extendDataCache();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
