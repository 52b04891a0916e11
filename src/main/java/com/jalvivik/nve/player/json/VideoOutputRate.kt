/*
 * Lists output frame-rate buckets from None through Other, followed by a trailing Last constant.
 */
package com.jalvivik.nve.player.json

enum class VideoOutputRate {
    None,
    Rate23_98Or24,
    Rate25,
    Rate29_97Or30,
    Rate50,
    Rate59_94Or60,
    Rate100,
    Rate119_98Or120,
    Rate200,
    Rate239_76Or240,
    Other,
    Last
}
