/*
 * Position of an ad pod: before, during or after content.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

enum class PodPosition {
    preroll, midroll, postroll;
}
