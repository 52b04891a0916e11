/*
 * Main-playlist load event whose playhead position defaults to 0 when not given.
 */
package com.jalvivik.nve.player

import com.evtetec.dmp.DownloadInfo

class MainPlaylistInfoEvent(
        downloadInfo: DownloadInfo,
        val playheadPosition: Long = 0
) : LoadInformationEvent(downloadInfo, LoadInformationType.MAIN_PLAYLIST)
