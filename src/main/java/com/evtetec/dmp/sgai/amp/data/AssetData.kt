/*
 * Declares a contract that exposes which media segment kind an asset carries.
 */
package com.evtetec.dmp.sgai.amp.data

public interface AssetData {

  public val mediaSegmentType: MediaSegmentType

}
