/*
 * Maps each video resolution tier to its nominal size and to the largest size the tier covers.
 */
package com.evtetec.dmp

enum class VideoResolution(val width: Int, val height: Int, val maxWidth: Int, val maxHeight: Int) {
    Uhd2(7680, 4320, Int.MAX_VALUE, Int.MAX_VALUE),
    /**
     * Each bound is one pixel below the next larger entry's size, so Uhd covers up to 7679x4319;
     * larger entries must be declared first.
     */
    Uhd(3840, 2160, Uhd2.width - 1, Uhd2.height - 1),
    Fhd(1920, 1080, Uhd.width - 1, Uhd.height - 1),
    Hd(1280, 720, Fhd.width - 1, Fhd.height - 1),
    Sd(720, 480, Hd.width - 1, Hd.height - 1),
}
