/*
 * Extends the asset contract with audio codec, language, channel count and name.
 */
package com.evtetec.dmp.sgai.amp.data

public interface AudioAssetData : AssetData {

  public val codec: String

  public val language: String

  public val channels: Int

  public val name: String

}
