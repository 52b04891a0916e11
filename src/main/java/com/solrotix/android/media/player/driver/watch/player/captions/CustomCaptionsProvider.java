/*
 * Keeps caption settings in SharedPreferences under keys the caller supplies. The on/off flag is
 * read and written here. The style keys (font, colors, opacities, edges) are only stored, for
 * subclasses to read when they style a view or build the cast message. Nothing is cached, so every
 * read sees the current stored value.
 */
package com.solrotix.android.media.player.driver.watch.player.captions;

import android.content.SharedPreferences;

public abstract class CustomCaptionsProvider<I> implements CaptionsProvider<I> {

    protected final SharedPreferences mSharedPreferences;
    /**
     * Key for the boolean on/off flag, the only key this class reads or writes itself.
     */
    protected final String mCaptionKeyEnabled;
    protected final String mCaptionKeyFont;
    protected final String mCaptionKeyFontColor;
    protected final String mCaptionKeyFontSize;
    protected final String mCaptionKeyFontOpacity;
    protected final String mCaptionKeyBackgroundColor;
    protected final String mCaptionKeyBackgroundOpacity;
    protected final String mCaptionKeyWindowColor;
    protected final String mCaptionKeyWindowOpacity;
    protected final String mCaptionKeyCharacterEdge;
    protected final String mCaptionKeyCharacterEdgeColor;
    protected final String mCaptionKeyCharacterEdgeOpacity;

    /**
     * Each key is stored as given; passing the same string twice makes both settings share one
     * stored entry.
     */
    public CustomCaptionsProvider(SharedPreferences sharedPreferences,
                                  String captionKeyEnabled,
                                  String captionKeyFont,
                                  String captionKeyFontColor,
                                  String captionKeyFontSize,
                                  String captionKeyFontOpacity,
                                  String captionKeyBackgroundColor,
                                  String captionKeyBackgroundOpacity,
                                  String captionKeyWindowColor,
                                  String captionKeyWindowOpacity,
                                  String captionKeyCharacterEdge,
                                  String captionKeyCharacterEdgeColor,
                                  String captionKeyCharacterEdgeOpacity) {
        mSharedPreferences = sharedPreferences;
        mCaptionKeyEnabled = captionKeyEnabled;
        mCaptionKeyFont = captionKeyFont;
        mCaptionKeyFontColor = captionKeyFontColor;
        mCaptionKeyFontSize = captionKeyFontSize;
        mCaptionKeyFontOpacity = captionKeyFontOpacity;
        mCaptionKeyBackgroundColor = captionKeyBackgroundColor;
        mCaptionKeyBackgroundOpacity = captionKeyBackgroundOpacity;
        mCaptionKeyWindowColor = captionKeyWindowColor;
        mCaptionKeyWindowOpacity = captionKeyWindowOpacity;
        mCaptionKeyCharacterEdge = captionKeyCharacterEdge;
        mCaptionKeyCharacterEdgeColor = captionKeyCharacterEdgeColor;
        mCaptionKeyCharacterEdgeOpacity = captionKeyCharacterEdgeOpacity;
    }

    @Override
    public void toggleCaptions(boolean enabled) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // captionsEnabled call already sees the new value.
        mSharedPreferences.edit().putBoolean(mCaptionKeyEnabled, enabled).apply();
    }

    @Override
    public boolean captionsEnabled() {
        // An absent key reads as false, so captions start off until they are toggled on.
        return mSharedPreferences.getBoolean(mCaptionKeyEnabled, false);
    }

    @Override
    public boolean canToggle() {
        // Always true, because the flag lives in app storage and toggleCaptions can change it.
        return true;
    }

}
