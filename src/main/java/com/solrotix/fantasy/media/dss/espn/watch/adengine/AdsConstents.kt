/*
 * String constants for building ad requests: lower-case keys such as iu, sz, output and
 * cust_params that are sent as request parameters, plus values naming ad providers, insertion
 * modes, device platforms and stream sections. Nothing here is computed; callers combine these
 * strings.
 */
package com.solrotix.fantasy.media.dss.espn.watch.adengine

const val CUST_PARAMS = "cust_params"

const val AN = "an"

const val CSAI = "csai"

const val DESCRIPTION_URL = "description_url "

const val DEV_TYPE = "devType"

const val VPS = "vps"

const val VPMUTE = "vpmute"

const val VID = "vid"

const val PALN = "paln"

const val AD_RULE = "ad_rule"

const val MSID = "msid"

const val PP = "pp"

const val RDID = "rdid"

const val HL = "hl"

const val VPA = "vpa"

const val PLT = "plt"

const val ADID = "adid"

const val VDM = "vdm"

const val ENV = "env"

const val NLSN_DEV_GRP = "nlsnDevGrp"

const val NLSN_APP_ID = "nlsnAppID"

const val AD_DEBUG_KEY = "ad.debug"

const val TFCD = "tfcd"

const val VOD = "vod"

const val IS_AUTOPLAY = "isAutoplay"

const val IS_MUTE = "isMute"

const val FCAP = "fcap"

const val PLATFORM_HANDSET = "platformHandset"

const val PLATFORM_TABLET = "platformTablet"

const val SECT_PLATFORM_HANDSET = "sectPlatformHandset"

const val SECT_PLATFORM_TABLET = "sectPlatformTablet"

const val SECT_PREFIX = "sectPrefix"

const val SECT_STREAM_LIVE = "sectStreamLive"

const val SECT_STREAM_VOD = "sectStreamVOD"

/**
 * Each content-type value joins a stream prefix (VOD or HSV) with a device suffix (Tablet or
 * Handset), giving four fixed combinations.
 */
const val VOD_TABLET = "VODTablet"

const val VOD_HANDSET = "VODHandset"

const val HSV_TABLET = "HSVTablet"

const val HSV_HANDSET = "HSVHandset"

const val NPA = "npa"

const val UL = "ul"

const val PPID = "ppid"

const val IS_LAT = "is_lat"

const val SWID = "swid"

const val ID_TYPE = "idtype"

const val IU = "iu"

const val SZ = "sz"

const val OUTPUT = "output"

const val URL = "url"

const val GENERAL = "general"

const val DISPLAY = "display"

const val GOOGLE = "google"

const val FREEWHEEL = "freewheel"

/**
 * Each provider-mode value is a provider name, an underscore and a mode, so GOOGLE + "_" +
 * TVE_SSAI equals GOOGLE_TVE_SSAI.
 */
const val GOOGLE_CSAI = "google_csai"

const val GOOGLE_TVE_SSAI = "google_tve-ssai"

const val GOOGLE_DTC_SSAI = "google_dtc-ssai"

const val FREEWHEEL_CSAI = "freewheel_csai"

const val FREEWHEEL_TVE_SSAI = "freewheel_tve-ssai"

const val FREEWHEEL_DTC_SSAI = "freewheel_dtc-ssai"

const val TVE_SSAI = "tve-ssai"

const val UNID = "unid"

const val DEV_OS = "devOS"

/**
 * ZERO and ONE are Strings, so they must be compared with string equality, not against the numbers
 * 0 and 1.
 */
const val ZERO = "0"

const val ONE = "1"

const val DTC_SSAI = "dtc-ssai"
const val ENVIRONMENT = "environment"
const val UNVIEWED_POSITION_START = "unviewed_position_start"
const val BUNDLE_ID = "bundleId"
const val CMSID = "cmsid"

/**
 * This lower-case msid holds a value and is distinct from the MSID key above, even though the two
 * names differ only in case.
 */
const val msid = "com.solrotix.score_center"
