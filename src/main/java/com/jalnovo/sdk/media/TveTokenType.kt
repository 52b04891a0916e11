/*
 * Lists the values that TveAuth's tokenType property accepts.
 */
package com.jalnovo.sdk.media

public enum class TveTokenType {
  ADOBE, COMCAST, COX, ONEID, GATEKEEPER
}
