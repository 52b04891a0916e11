/*
 * Extends AssetData with a name and a language string for subtitle assets.
 */
package com.evtetec.dmp.sgai.amp.data

interface SubtitleAssetData: AssetData {

    val name: String
    val language: String
}
