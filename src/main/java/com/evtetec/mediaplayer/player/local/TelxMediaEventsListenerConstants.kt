/*
 * Holds file-private constants: the hundred scale and two exit-method labels.
 */
package com.evtetec.mediaplayer.player.local

private const val ONE_HUNDRED_FLOAT = 100F
private const val VIDEO_EXIT_METHOD_CLOSE = "Exit"
private const val VIDEO_EXIT_METHOD_COMPLETE = "Complete"
