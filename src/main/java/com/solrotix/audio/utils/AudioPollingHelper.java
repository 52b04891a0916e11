/*
 * Polls a station API once per call and writes any changes into the caller's ActivePlayerData. A
 * background task fetches data.apiUrl through NetUtils, and handleResponse maps the body;
 * onPostExecute then checks only the first station. When that station's airing id differs from
 * data.trackId, the listener's timer is cancelled, setShowMetaData rewrites the end time, title
 * and images, the listener gets the end time, and trackId advances. Otherwise the listener hears
 * noUpdate. The helper keeps no state of its own.
 */
package com.solrotix.audio.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.solrotix.audio.ActivePlayerData;
import com.solrotix.audio.json.JSStation;
import com.solrotix.audio.json.response.RadioResponse;
import com.solrotix.sharedcomponents.R;
import com.solrotix.utilities.JsonUtils;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public final class AudioPollingHelper {

    private static final AudioPollingHelper INSTANCE = new AudioPollingHelper();
    private static final String TAG = AudioPollingHelper.class.getSimpleName();

    private AudioPollingHelper() {}

    public static AudioPollingHelper getInstance() {
        return  INSTANCE;
    }

    /**
     * Returns true when the airing id as text differs from data.trackId, so airing id 7 against
     * "7" gives false and a null trackId gives true. A missing station or airing gives false.
     */
    private boolean showIsUpdated(final JSStation station, final ActivePlayerData activePlayerData) {
        boolean updated = false;
        if (station == null || station.airing == null) {
            Log.w(TAG, "Unable to detect parsed station node to find if show has been updated.");
        } else {
            final String newShowId = String.valueOf(station.airing.id);
            if (!newShowId.equals(activePlayerData.trackId)) {
                updated = true;
            }
        }
        return updated;
    }

    private static RadioResponse handleResponse(final String url, final String response, final Map<String, String> headers) {
        RadioResponse radioResponse = null;
        if (!TextUtils.isEmpty(response)) {
            try {
                // Both Jackson exceptions extend IOException, so their catches must stay before
                // that one to compile; every failure returns null.
                radioResponse = (RadioResponse) JsonUtils.jsonStringToObject (response, RadioResponse.class);
            } catch (JsonParseException e) {

                Log.e(TAG, "Failed to parse json message from url: " + url
                        + " with headers: "
                        + (headers != null && headers.size() > 0 ? headers.toString() : ""));
            } catch (JsonMappingException e) {

                Log.e(TAG, "Failed to map json message from url: " + url
                        + " with headers: "
                        + (headers != null && headers.size() > 0 ? headers.toString() : ""));

            } catch (IOException e) {
                Log.e(TAG, "Failed to retrieve alerts api data from: " + url);
            }
        }
        return radioResponse;
    }

    /**
     * Only logs when data or apiUrl is null; an empty apiUrl still runs a task, which ends in the
     * null-response warning.
     */
    public void makeApiNetRequestAsync(final Context context, final ActivePlayerData data, final PollingListener pollingListener) {
        if (data != null && data.apiUrl != null) {
            // getHeadersForRequest returns null, so no extra headers are sent.
            final Map<String, String> headers = NetUtils.getHeadersForRequest(context);
            AsyncTask<Void, Void, RadioResponse> task = new AsyncTask<Void, Void, RadioResponse>() {

                // Kept so onPostExecute can hand the raw body to trackUpdated.
                String jsonResponse;

                @Override
                protected RadioResponse doInBackground(Void... voids) {
                    final String url = data.apiUrl;
                    // Null on a failed request, a non-200 status or lack of memory; handleResponse
                    // then returns null.
                    jsonResponse =  NetUtils.makeRequest(url, headers);
                    return handleResponse(url, jsonResponse, headers);
                }

                // Runs on the main thread, so data updates and listener callbacks happen there.
                @Override
                protected void onPostExecute(RadioResponse response) {
                    super.onPostExecute(response);
                    if (response != null) {

                        // A response without a first station carrying links is dropped with no
                        // listener callback at all.
                        if (response.stations == null || response.stations.size() <= 0
                                || response.stations.get(0) == null
                                || response.stations.get(0).links == null) {
                            Log.d(TAG, "Response not valid, cancelling.");
                        } else {
                            final JSStation station = response.stations.get(0);
                            // The listener is optional; without it the data still updates, but
                            // nothing is notified.
                            final boolean doPoller = pollingListener != null ? true : false;
                            if (showIsUpdated(station, data)) {


                                Log.d(TAG, "AudioInfoUpdateTimer: Show IDs are different, updating UIs.");
                                if (doPoller) {
                                    pollingListener.cancelTimer();
                                }
                                Date showEnd = null;
                                try {
                                    // airing is non-null here because showIsUpdated returned true;
                                    // a missing or unparsable end date becomes end time 0 below.
                                    showEnd = station.airing.endDate != null ? DateHelper.dateFromString(station.airing.endDate) : null;
                                } catch (ParseException e) {
                                    Log.e(TAG, e.getMessage());
                                }

                                updateShowMetaData(station, data, context);
                                if (doPoller) {
                                    long end = showEnd != null ?  showEnd.getTime() : 0;
                                    pollingListener.trackUpdated(end, jsonResponse, station);
                                }
                                // Set after updateShowMetaData, overriding the station id it may
                                // have stored, so the next poll compares against this airing id.
                                data.trackId = String.valueOf(station.airing.id);
                            } else {
                                Log.d(TAG, "AudioInfoUpdateTimer: Show IDs are the same, no UI update needed.");
                                if (doPoller) {
                                    pollingListener.noUpdate();
                                }
                            }
                        }
                    } else {
                        Log.w(TAG, "Failed to fetch response from: " + data.apiUrl);
                    }
                }
            };
            // Newer platforms run plain execute() tasks one at a time on a shared serial executor,
            // so the pool is chosen explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else{
                task.execute();
            }

        } else {
            Log.w(TAG, "No api url to poll with.");
        }
    }

    /**
     * Acts only when contentUri is set; it stores the station id as trackId before the caller
     * replaces it.
     */
    private void updateShowMetaData(final JSStation station, final ActivePlayerData data, final Context context) {
        if (data.contentUri != null) {
            data.trackId = String.valueOf(station.id);
            setShowMetaData(station, data, context);
        }

    }

    /**
     * Each output field is set by its own step, so a failed date parse still lets the title and
     * images update.
     */
    private void setShowMetaData(final JSStation station, final ActivePlayerData data, final Context context){
        // rely on show's end-time
        try {
            if (station.airing != null && station.airing.endDate != null) {
                String rawDate = station.airing.endDate;
                if (rawDate.indexOf('T') > 0) {
                    SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    mDateFormatter.setTimeZone(DateHelper.GMT);
                    // Cuts at the first '.', or else at the first 'Z', so yyyy-MM-ddTHH:mm:ss.SSSZ
                    // is read as yyyy-MM-ddTHH:mm:ss in GMT.
                    int loc = rawDate.indexOf(".");
                    if (loc > 0) {
                        rawDate = rawDate.substring(0, loc);
                    } else {
                        loc = rawDate.indexOf("Z");
                        if (loc > 0) {
                            rawDate = rawDate.substring(0, loc);
                        }
                    }
                    // parse ignores text after the pattern, so a remaining offset such as +02:00
                    // is not applied; on ParseException, trackEndTime keeps its old value.
                    data.trackEndTime = mDateFormatter.parse(rawDate).getTime();
                } else {
                    SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    mDateFormatter.setTimeZone(DateHelper.GMT);

                    // Without a 'T', DateHelper uses its date-only pattern, giving midnight GMT.
                    data.trackEndTime = DateHelper.dateFromString(rawDate).getTime();
                }
            }
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }


        if (station.airing != null) {
            // for title, prefer the show then the airing

            if (station.airing.show != null && !TextUtils.isEmpty(station.airing.show.headline)) {
                data.contentTitle = station.airing.show.headline;
            } else if (!TextUtils.isEmpty(station.airing.headline)) {
                data.contentTitle = station.airing.headline;
            }

            // for squareThumbnailUrl, prefer the airing then the show then the default station image
            String backgroundUrl = getFirstUrlinArray(station.airing.backgrounds);
            if (!TextUtils.isEmpty(backgroundUrl)) {
                data.squareThumbnailUrl = backgroundUrl;
            } else {
                // Null and empty results alike fall through to the bundled default station image.
                backgroundUrl = station.airing.show != null ? getFirstUrlinArray(station.airing.show.backgrounds) : null;
                if (!TextUtils.isEmpty(backgroundUrl)) {
                    data.squareThumbnailUrl = backgroundUrl;
                } else {
                    // grab station's image as last resort
                    data.squareThumbnailUrl = context.getResources().getString(R.string.default_station_image);
                }
            }
            // for hDThumbnailUrl, prefer the show then the airing then station
            if (station.airing.show != null && station.airing.show.thumbnails != null && station.airing.show.thumbnails.desktop != null && !TextUtils.isEmpty(station.airing.show.thumbnails.desktop.getHref())) {
                data.hDThumbnailUrl = station.airing.show.thumbnails.desktop.getHref();
            } else if (station.airing.thumbnails != null && station.airing.thumbnails.has("desktop") && station.airing.thumbnails.get("desktop").has("href")) {
                // The airing's untyped tree is tested with has(), so unlike the other branches an
                // empty href text is still taken.
                data.hDThumbnailUrl = station.airing.thumbnails.get("desktop").get("href").asText();
            } else if (station.thumbnails != null && station.thumbnails.desktop != null && !TextUtils.isEmpty(station.thumbnails.desktop.getHref())) {
                // With no desktop image in any source, hDThumbnailUrl keeps its previous value.
                data.hDThumbnailUrl = station.thumbnails.desktop.getHref();
            }
        }
    }

    /**
     * Returns null for a null, non-array or empty node.
     */
    private static String getFirstUrlinArray(JsonNode backgrounds) {
        String returnUrl = null;
        if (backgrounds != null && backgrounds.isArray() && backgrounds.size() > 0) {
            Iterator<JsonNode> back = backgrounds.iterator();
            // Only the first element's "url" is read; if that element has no url field, an
            // empty string is returned.
            returnUrl = back.next().path("url").asText();
        }
        return returnUrl;
    }


    /**
     * cancelTimer then trackUpdated signal a new airing, and noUpdate signals the same airing; an
     * invalid or missing response triggers none.
     */
    public interface PollingListener {

        /**
         * endTime is the airing end in epoch milliseconds, or 0 when it is missing or unparsable.
         */
        void trackUpdated(long endTime, String jsonResponse, JSStation station);

        void noUpdate();

        void cancelTimer();
    }
}
