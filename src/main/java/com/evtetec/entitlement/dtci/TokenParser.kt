package com.evtetec.entitlement.dtci

/**
 * This is an interface that parses the encrypted token string into a usable [DtciTokenPayload].
 */
public interface TokenParser {

  /**
   * Returns null on failure; the callbacks tell a token that cannot be decoded apart from JSON
   * that cannot be parsed.
   */
  public fun parseToken(
    encryptedToken: String,
    onDecodeException: (Exception) -> Unit,
    onJsonException: (Exception) -> Unit,
  ): DtciTokenPayload?
}
