package com.jalvivik.seekbar.decorators.markers

/**
 * Marker callback type; it declares no members.
 */
interface MarkerListener
