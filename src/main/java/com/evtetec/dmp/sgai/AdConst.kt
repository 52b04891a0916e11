/*
 * Holds the string keys and enum mappings that the SGAI code uses for HLS interstitial date-range
 * attributes, ad content and avail types, beacon events and URL macros. Each `from` lookup
 * compares values without regard to case and returns null when no entry matches.
 */
package com.evtetec.dmp.sgai

import com.evtetec.dmp.sgai.amp.data.ContentType

object AdConst {

  /**
   * Same string as DateRangeLabel.X_ASSET_LIST.
   */
  const val ASSET_LIST = "X-ASSET-LIST"

  internal enum class Content(val value: String, val type: ContentType) {
    PASSTHROUGH_ADS("PASSTHROUGH_ADS", ContentType.PassthroughAds),
    SLATE("SLATE", ContentType.Slate),
    PASSTHROUGH_CONTENT("PASSTHROUGH_CONTENT", ContentType.PassthroughContent),
    DYNAMIC_ADDS("DYNAMIC_ADS", ContentType.DynamicAds);

    companion object {
      /**
       * Maps a label onto its ContentType, so "slate" gives ContentType.Slate; null or an unknown
       * label matches no entry and gives null.
       */
      fun from(value: String?): ContentType? {
        return values().firstOrNull { it.value.equals(value, ignoreCase = true) }?.type
      }
    }
  }

  enum class Types(val value: String) {
    FULL("LIVE_AVAIL_FULL"),
    DISTRIBUTOR("LIVE_AVAIL_DISTRIBUTOR"),
    PUBLISHER("LIVE_AVAIL_PUBLISHER"),
    BREAK("LIVE_AVAIL_BREAK");

    companion object {
      /**
       * Returns the enum entry itself, so "live_avail_break" gives BREAK and null gives null.
       */
      fun from(value: String?): Types? {
        return values().firstOrNull { it.value.equals(value, ignoreCase = true) }
      }
    }
  }

  /**
   * Beacon event names sent at the start and end of an ad pod.
   */
  internal enum class PodBeaconEvent(val value: String) {
    POD_START("BREAKSTART"),
    POD_END("BREAKEND")
  }

  internal enum class AssetBeaconEvent(val value: String) {
    ASSET_START("START"),
    ASSET_FIRST_QUARTILE("FIRSTQUARTILE"),
    ASSET_MIDPOINT("MIDPOINT"),
    ASSET_THIRD_QUARTILE("THIRDQUARTILE"),
    ASSET_COMPLETE("COMPLETE"),
    ASSET_CLICK("CLICK")
  }

  /**
   * Parameter names that describe an interstitial in an asset-list request.
   */
  internal enum class AssetListProperties(val param: String) {
    INTERSTITIAL_TYPE("_interstitial_type"),
    BREAK_INDEX("_break_index"),
    CONTENT_TYPE("_content_"),
    INTERSTITIAL_ID("_HLS_interstitial_id")
  }

  /**
   * Attribute names and values read from date-range tags; INTERSTITIAL_CLASS is the HLS
   * interstitial class value.
   */
  internal object DateRangeLabel {
    const val CLASS = "CLASS"
    const val INTERSTITIAL_CLASS = "com.apple.hls.interstitial"
    const val BREAK_CLASS = "com.evtetec.media.break.v1"
    const val PLANNED_DURATION = "PLANNED-DURATION"
    const val START_DATE = "START-DATE"
    const val END_DATE = "END-DATE"
    const val X_SNAP = "X-SNAP"
    const val X_RESTRICT = "X-RESTRICT"
    const val X_PLAYOUT_LIMIT = "X-PLAYOUT-LIMIT"
    const val X_COM_DISNEY_EXTERNAL_INTERSTITIAL_TYPE = "X-COM-DISNEY-EXTERNAL-INTERSTITIAL-TYPE"
    const val LIVE_DAI_ID = "ID"
    const val X_DS_INT_ID = "X-DS-INT-ID"
    const val X_DS_INT_DUR = "X-DS-INT-DUR"
    const val X_RESUME_OFFSET = "X-RESUME-OFFSET"
    const val X_COM_DISNEY_PAYLOAD = "X-COM-DISNEY-PAYLOAD"
    const val PAYLOAD_CONTENT = "content"
    const val X_COM_DISNEY_EXTERNAL_BREAK_INDEX = "X-COM-DISNEY-EXTERNAL-BREAK-INDEX"
    const val X_ASSET_URI = "X-ASSET-URI"
    const val X_ASSET_LIST = "X-ASSET-LIST"
  }

  /**
   * Macro names that are substituted into beacon URLs.
   */
  internal object BeaconUrlMacroParam {
    const val AD_OFFSET_MS = "ad-offset-ms"
    const val PLAYBACK_SESSION_ID = "playback-session-id"
  }
}
