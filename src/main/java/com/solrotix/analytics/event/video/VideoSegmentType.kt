/*
 * Classifies a video segment as ad, content, or anything else.
 */
package com.solrotix.analytics.event.video

enum class VideoSegmentType {
    AD, CONTENT, OTHER
}
