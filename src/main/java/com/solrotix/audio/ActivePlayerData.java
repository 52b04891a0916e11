/*
 * Mutable holder for one track's playback position, identity, display text and artwork, filled by
 * a single constructor. The HD thumbnail URL falls back to the square one when missing, and both
 * bitmaps start null for whoever fills them later.
 */
package com.solrotix.audio;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

public final class ActivePlayerData {

    public Uri contentUri;
    public int contentType;
    public long playerPosition;
    public String trackId;
    public String contentTitle;
    public String description;
    public String apiUrl;
    public boolean canSeek;
    public long trackEndTime;
    public String hDThumbnailUrl;
    public String squareThumbnailUrl;

    public Bitmap collapsedBitmap;
    public Bitmap expandedBitmap;

    /**
     * Arguments come in a different order from the field declarations: position first, then URI,
     * type and title before apiUrl and trackId.
     */
    public ActivePlayerData(long playerPosition, Uri contentUri, int contentType, String contentTitle, String apiUrl, String trackId, String description, boolean canSeek,
                            long trackEndTime, String hDThumbnailUrl, String squareThumbnailUrl) {
        this.playerPosition = playerPosition;
        this.contentUri = contentUri;
        this.contentType = contentType;
        this.contentTitle = contentTitle;
        this.apiUrl = apiUrl;
        this.trackId = trackId;
        this.description = description;
        this.canSeek = canSeek;
        this.trackEndTime = trackEndTime;
        this.hDThumbnailUrl = hDThumbnailUrl;
        this.squareThumbnailUrl = squareThumbnailUrl;

        // TextUtils.isEmpty treats null and "" alike, so either one makes the HD URL reuse the
        // square URL; for example (null, "sq.png") leaves hDThumbnailUrl as "sq.png".
        if(TextUtils.isEmpty(hDThumbnailUrl)){
            this.hDThumbnailUrl = squareThumbnailUrl;
        }

        this.collapsedBitmap = null;
        this.expandedBitmap = null;
    }
}
