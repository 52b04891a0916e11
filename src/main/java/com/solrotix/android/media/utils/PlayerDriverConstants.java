package com.solrotix.android.media.utils;

/*
 * Constants to give meaningful name to numeric constants used in
 * PlayerDriver class
 */
public class PlayerDriverConstants {

    /**
     * Offsets are in seconds; the byte values below are player state codes.
     */
    public static final int SCHEDULER_OFFSET = 15; //seconds
    public static final int MEDIA_ENDING_OFFSET = 1; //seconds

    public static final byte PLAYER_PAUSED = 3;
    public static final byte PLAYER_STARTED = 2;

    public static final float DEFAULT_VOLUME = 0.30f;

    public static final String MEDIA = "Media";

    /**
     * DIRECT is kept even though nothing here refers to it.
     */
    @SuppressWarnings("unused")
    public static final String DIRECT = "Direct";

}
