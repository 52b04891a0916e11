/*
 * Six display modes, ranging from Normal and Embed to Popup.
 */
package com.jalvivik.androidmediaplugin.data

enum class PlayerMode2 {
    Normal,
    Embed,
    FullScreen,
    Inline,
    Mini,
    Popup
}
