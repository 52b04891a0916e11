/*
 * Supplies the channel info, content and ad metadata, tracking type and playhead position that the
 * Nielsen tracker reports; NONE turns tracking off.
 */
package com.solrotix.watchespn.sdk;

import org.json.JSONObject;

interface NielsenDataProvider {

  JSONObject channelInfo();

  JSONObject contentMetadata(boolean isPreRollAd);

  JSONObject adMetadata();

  JSONObject adMetadata(DecoupledAd decoupledAd);

  NielsenTrackingType trackingType();

  boolean isEPlusContent();

  long currentPosition();

  /**
   * Nielsen tracking type.
   * NONE: Nielsen is not supported.
   */
  enum NielsenTrackingType {
    DCR, DTVR, NONE
  }
}
