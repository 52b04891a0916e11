/*
 * Holds a private log tag constant for file-level code.
 */
@file:JvmName("AbstractDssVideoPlayerCoordinatorKt")

package com.solrotix.fantasy.media.dss.espn

private const val TAG = "AbstractDssVideoPlayerCoordinator"
