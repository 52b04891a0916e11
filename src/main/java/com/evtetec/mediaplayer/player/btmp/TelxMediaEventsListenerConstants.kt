/*
 * File-private constants: the exit-method labels "Complete" and "Exit", and the float 100.
 */
package com.evtetec.mediaplayer.player.btmp

private const val VIDEO_EXIT_METHOD_COMPLETE = "Complete"
private const val VIDEO_EXIT_METHOD_CLOSE = "Exit"
private const val ONE_HUNDRED_FLOAT = 100F
