/*
 * Immutable value that bundles an interstitial type, a break index and a content type.
 */
package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.AdConst

public data class InterstitialLivePayload(
  public val interstitialType: AdConst.Types,
  public val breakIndex: Int,
  public val contentType: ContentType
)
