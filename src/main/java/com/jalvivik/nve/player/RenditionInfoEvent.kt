/*
 * Passes a download's info to LoadInformationEvent along with playhead position and track name,
 * type and language; the type handed to the base defaults to 2.
 */
package com.jalvivik.nve.player

import com.evtetec.dmp.DownloadInfo

internal class RenditionInfoEvent(downloadInfo: DownloadInfo,
                                  val playheadPosition: Long = 0,
                                  val trackName: String = "",
                                  val trackType: String = "",
                                  val language: String = "",
                                  type: Int = 2
                                  ): LoadInformationEvent(downloadInfo, type)
