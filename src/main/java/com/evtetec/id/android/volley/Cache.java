package com.evtetec.id.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Keyed store of Entry objects. Whether storage is on disk or in memory is up to the
 * implementation and is set up in initialize().
 */
public interface Cache {

    /**
     * Either creates a directory on disk or initializes empty caches
     */
    void initialize();

    /**
     * Retrieves the Cache Entry from cache based on the given key
     * @param key key to lookup cache value
     * @return Cache Entry
     */
    Entry get(String key);

    /**
     * Saves the Entry with the given key
     * @param key key for the Cache Entry to be saved on
     * @param entry the object to be saved
     */
    void put(String key, Entry entry);

    /**
     * Invalidates the object in cache with the given key
     * @param key identifies the object held in cache
     * @param fullExpire intended to empty the Cache Entry value (not ttl or etag)
     */
    void invalidate(String key, boolean fullExpire);

    /**
     * Removes the object in cache with the given key
     * @param key identifies the object held in cache
     */
    void remove(String key);

    /**
     * Removes all objects in the Cache
     */
    void clear();


    /**
     * A cached response plus the data used to judge its freshness. ttl and softTtl are absolute
     * wall-clock times in milliseconds, not durations.
     */
    class Entry {
        /** The data returned from cache. **/
        public byte[] data;

        /** ETag for cache coherence. **/
        public String etag;

        /** Date of this response as reported by the server. **/
        public long serverDate;

        /** Last modified date for cache coherence. **/
        public long lastModified;

        /** TTL for this record. **/
        public long ttl;

        /** Soft TTL for this record. **/
        public long softTtl;

        /** Immutable response headers as received from server; must be non-null. **/
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /** True if the entry is expired. */
        public boolean isExpired() {
            // Strict less-than: an entry whose ttl equals the current millisecond still counts as
            // live, and a ttl of 0 is always expired.
            return this.ttl < System.currentTimeMillis();
        }

        /** True if a refresh is needed from the original data source. */
        public boolean refreshNeeded() {
            // Checked apart from isExpired. The two deadlines are independent fields, so callers
            // test both.
            return this.softTtl < System.currentTimeMillis();
        }
    }

}
