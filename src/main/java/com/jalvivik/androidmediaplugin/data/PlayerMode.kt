package com.jalvivik.androidmediaplugin.data

/**
 * Player mode
 */
enum class PlayerMode {

    /**
     * Normal
     */
    Normal,

    /**
     * Embed Player embedded in a web page
     */
    Embed,

    /**
     * Full screen Player in full screen mode
     */
    FullScreen,

    /**
     * Inline Inline player in a preview mode
     */
    Inline,

    /**
     * Mini
     */
    Mini,

    /**
     * Popup Picture in picture
     */
    Popup;
}
