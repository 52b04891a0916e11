/*
 * Gives read access to the current track selection, which may be null.
 */
package com.evtetec.dmp.internal.pqoe

interface TracksDataProvider {
    val selectedTracks: SelectedTracksHolder?
}
