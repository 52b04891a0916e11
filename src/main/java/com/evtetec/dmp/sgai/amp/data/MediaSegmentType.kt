/*
 * Enumerates three media segment kinds: video, audio and subtitle.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class MediaSegmentType { video, audio, subtitle }
