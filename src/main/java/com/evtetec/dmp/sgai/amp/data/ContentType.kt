package com.evtetec.dmp.sgai.amp.data

/**
 * Insertion content types.
 */
public enum class ContentType {

  /**
   * Passed through ad insertion.
   */
  PassthroughAds,

  /**
   * Slate insertion.
   */
  Slate,

  /**
   * Passed through content, no insertion.
   */
  PassthroughContent,

  /**
   * Carries no description, unlike the other content types.
   */
  DynamicAds
}
