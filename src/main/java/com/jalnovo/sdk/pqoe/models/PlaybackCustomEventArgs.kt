/*
 * Empty class with no constructor parameters, fields or methods, so its instances carry no data.
 */
package com.jalnovo.sdk.pqoe.models

class PlaybackCustomEventArgs
