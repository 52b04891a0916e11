/*
 * Lists three asset categories, separating two ad kinds from regular content.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class AssetType { LinearAd, InteractiveAd, Content }
