/*
 * A bus event for the next video that adds ended and isUpNextOverlay flags; the up-next button
 * posts false and true.
 */
package com.solrotix.fantasy.media.dss.espn

class DssCoordinatorPlayNextMediaEvent(eventType: DssCoordinatorMediaEvent.EventType, 
                                       mediaData: MediaData? = null,
                                       var ended: Boolean,
                                       var isUpNextOverlay: Boolean) : DssCoordinatorMediaEvent(eventType, mediaData)
