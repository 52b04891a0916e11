/*
 * Enumerates six player display modes, with Normal declared first at ordinal zero.
 */
package com.evtetec.dmp.sgai.amp.data

public enum class PlayerMode { Normal, Embed, FullScreen, Inline, Mini, Popup }
