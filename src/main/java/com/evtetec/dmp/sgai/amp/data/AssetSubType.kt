/*
 * Enumerates five asset subtype values, with no behavior attached to them.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class AssetSubType { BrandBumper, Slug, ContentPromo, NoahCard, TuneInCard }
