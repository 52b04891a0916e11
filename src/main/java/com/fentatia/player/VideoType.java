/*
 * Enumerates video source types, with ordinals 0 to 3 in the order UNKNOWN, HLS, HLS_SGAI,
 * VIDEO_FILE.
 */
package com.fentatia.player;

public enum VideoType {
   UNKNOWN,
   HLS,
   HLS_SGAI,
   VIDEO_FILE;
}
