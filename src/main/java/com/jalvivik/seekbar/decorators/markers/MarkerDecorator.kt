/*
 * Keeps a seek bar's view plus marker lookup state: markersById keyed by id, orderedMarkers in
 * insertion order, and a markers list that starts empty.
 */
package com.jalvivik.seekbar.decorators.markers

import android.view.View
import com.evtetec.mediaplayer.R
import com.jalvivik.seekbar.SeekBarControl
import com.jalvivik.seekbar.SeekBarDecorator

class MarkerDecorator(val seekBar: SeekBarControl, listener: MarkerListener) : SeekBarDecorator {
    val view: View = seekBar.getView()
    val markersById = HashMap<String, Marker2>()

    var markers: List<Marker2> = emptyList()
    val orderedMarkers = LinkedHashMap<String, Marker2>()


    init {
        view.drawableState.contains(R.attr.state_marker_ad)
        view.drawableState.contains(R.attr.state_marker_promo)

    }
}
