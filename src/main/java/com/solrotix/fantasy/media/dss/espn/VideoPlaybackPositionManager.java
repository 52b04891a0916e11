/*
 * Remembers resume positions per content id in an in-memory LruCache that is serialized to one
 * JSON string in shared preferences. The cache is loaded once in the constructor. Every store or
 * reset changes the cache and then rewrites the whole JSON. Only definitions "replay", "show" and
 * "film" (case-insensitive) are tracked, and a position is saved only past one minute.
 */
package com.solrotix.fantasy.media.dss.espn;

import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Responsible for holding the logic for storing playback position
 * of a specific video. Positions are stored to shared preferences
 * in a serialized LRU cache.
 *
 */
public class VideoPlaybackPositionManager {

    /**
     * Returned whenever no position is known, including for a null or empty contentId.
     */
    public static final long DEFAULT_POSITION_RESPONSE = -1;
    @VisibleForTesting
    static final long POSITION_SAVE_THRESHOLD = 1 * Utils.TO_MILLIS * Utils.SIXTY_SECS;

    @VisibleForTesting
    static final String FILE_NAME = "playback_position_cache";
    @VisibleForTesting
    static final int LIMIT = 20;

    @VisibleForTesting
    final SharedPreferences sharedPrefs;
    @VisibleForTesting
    final Gson gson;
    @VisibleForTesting
    final LruCache<String, Long> savedPositions;

    public VideoPlaybackPositionManager(SharedPreferences sharedPrefs, Gson gson) {
        this.sharedPrefs = sharedPrefs;
        this.gson = gson;
        this.savedPositions = loadSavedPositions();
    }

    /**
     * Returns the stored playback position for this video, or
     * DEFAULT_POSITION_RESPONSE if there is none.
     */
    public long getStoredPlaybackPosition(@Nullable String contentId) {
        return getPositionFromList(contentId);
    }

    public void storeRestartPosition(@Nullable String contentId, @NonNull String definition, long currentPosition) {
        if (!TextUtils.isEmpty(contentId) && shouldStorePosition(definition, currentPosition)) {
            // A put on an existing id overwrites its position and marks it most recently used.
            savedPositions.put(contentId, currentPosition);
            storeSavedPositions();
        }
    }

    public void resetRestartPosition(@NonNull String contentIdOrLiveStreamId, @NonNull String definition) {
        // Unlike storing, no length threshold applies here. Removing an id that is not present
        // still rewrites the stored JSON.
        if (isStorePositionEnabled(definition)) {
            savedPositions.remove(contentIdOrLiveStreamId);
            storeSavedPositions();
        }
    }

    @VisibleForTesting
    LruCache<String, Long> loadSavedPositions() {
        String json = sharedPrefs.getString(FILE_NAME, null);
        if (json != null) {
            Type type = new TypeToken<LruCache<String, Long>>(){}.getType();
            // Deserializes the stored JSON back into an LruCache through Gson. A fresh cache of
            // size LIMIT is created only when nothing has been saved yet.
            return gson.fromJson(json, type);
        }
        return new LruCache<>(LIMIT);
    }

    @VisibleForTesting
    void storeSavedPositions() {
        // apply() writes to disk asynchronously, while the in-memory cache is already updated.
        sharedPrefs.edit().putString(FILE_NAME, serializeSavedPositions()).apply();
    }

    @VisibleForTesting
    String serializeSavedPositions() {
        return gson.toJson(savedPositions);
    }

    @VisibleForTesting
    long getPositionFromList(@Nullable String contentId) {
        if (!TextUtils.isEmpty(contentId)) {
            // A get on the LruCache also marks this id as recently used, which delays its
            // eviction.
            Long position = savedPositions.get(contentId);
            return position != null ? position : DEFAULT_POSITION_RESPONSE;
        }
        return DEFAULT_POSITION_RESPONSE;
    }

    @VisibleForTesting
    boolean shouldStorePosition(@NonNull String definition, long position) {
        return isStorePositionEnabled(definition) && position > POSITION_SAVE_THRESHOLD;
    }

    private boolean isStorePositionEnabled(@NonNull String definition) {
        return "replay".equalsIgnoreCase(definition) ||
                "show".equalsIgnoreCase(definition) ||
                "film".equalsIgnoreCase(definition);
    }

}
