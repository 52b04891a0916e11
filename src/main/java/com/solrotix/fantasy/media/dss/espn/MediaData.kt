package com.solrotix.fantasy.media.dss.espn

/* Service constants */
const val MEDIADATA_MEDIA_TYPE_RADIO = 0

/**
 * Media type codes are plain ints, so each value must stay distinct.
 */
const val MEDIADATA_MEDIA_TYPE_HSV = 1
const val MEDIADATA_MEDIA_TYPE_VOD = 2
const val MEDIADATA_MEDIA_TYPE_LIVE = 3

const val MEDIADATA_MEDIA_TYPE_CHROME_CAST = 4
const val MEDIADATA_MEDIA_TYPE_HSV_CAROUSEL = 5
const val MEDIADATA_MEDIA_TYPE_ALERT = 6

/**
 * Sentinel meaning no position is set.
 */
const val MEDIADATA_NO_POSITION = -1

const val MEDIADATA_SPLIT_T = "T"
