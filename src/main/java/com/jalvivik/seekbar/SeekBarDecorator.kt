package com.jalvivik.seekbar

/**
 * Marker for decorators that can be added to or removed from a seekbar.
 */
interface SeekBarDecorator
