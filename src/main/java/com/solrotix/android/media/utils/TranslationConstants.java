/*
 * Defines the translation keys the media dictionary keeps. getTranslationKeys lists them, and
 * MediaTranslationDictionary.filterMap passes that list to retainAll to drop every other key from
 * its copied map.
 */
package com.solrotix.android.media.utils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * Translation keys used by the Media module.  Translations should only be added as needed to support
 * media related UI.  Keys should be the flattened TWS response without
 * the download.key.flat leader.
 */
public class TranslationConstants {
    /**
     * filterMap removes this key before calling retainAll, so a filtered map never holds it, even
     * though getTranslationKeys includes it.
     */
    public static final String KEY_MISSEDTRANSLATIONS       = "missedTranslations";

    /**
     * Keys are dot-separated flattened paths. Each constant must also be listed in
     * getTranslationKeys, or its value is filtered out and getTranslation returns the fallback.
     */
    public static final String KEY_BASE_CANCEL              = "base.cancel";
    public static final String KEY_BASE_LIVE                = "base.live";
    public static final String KEY_BASE_LOGIN               = "base.logIn";
    public static final String KEY_BASE_SIGN_IN             = "base.watch.signIn";

    public static final String KEY_WATCH_INITIALIZATION_ERROR   = "watch.initialization.error";
    public static final String KEY_WATCH_AUTHENTICATION_TITLE   = "watch.authenticationTitle";

    /**
     * retainAll compares full strings case-sensitively, so each key must match the incoming
     * flattened key exactly, including shapes such as cast.error.title.* and cast.app.dialog.*.
     */
    public static final String KEY_CAST_ERROR_UPDATE_GOOGLE_PLAY_MESSAGE  = "cast.error.updateGooglePlay";
    public static final String KEY_CAST_ERROR_UPDATE_GOOGLE_PLAY_TITLE    = "cast.error.title.updateGooglePlay";
    public static final String KEY_CAST_VIDEO_MESSAGE                     = "cast.app.video.message";
    public static final String KEY_CAST_DIALOG_BACK_TO_PLAYER             = "cast.dialog.playerButton";
    public static final String KEY_CAST_DIALOG_STOP_CASTING               = "cast.dialog.stopCastButton";
    public static final String KEY_CAST_DIALOG_MESSAGE_NOW_PLAYING        = "cast.app.dialog.now.playing";
    public static final String KEY_CAST_DIALOG_TEXT_UPGRADE               = "cast.app.dialog.text.upgrade";
    public static final String KEY_CAST_DIALOG_TEXT_NOT_NOW               = "cast.app.dialog.text.notnow";

    public static final String KEY_VOD_NEXT_VIDEO           = "video.nextvideo";

    public static final String KEY_SHARING_SIGNATURE        = "sharing.signature";
    public static final String KEY_SHARING_TEXT             = "sharing.text.shareVia";

    @NonNull
    public static List<String> getTranslationKeys() {
        // Arrays.asList returns a fixed-size list, built fresh on each call. Example: a map
        // holding base.live, missedTranslations and an unlisted key keeps only base.live after
        // filterMap.
        return Arrays.asList(KEY_BASE_CANCEL,
                             KEY_BASE_LIVE,
                             KEY_BASE_LOGIN,
                             KEY_BASE_SIGN_IN,
                             KEY_MISSEDTRANSLATIONS,
                             KEY_WATCH_INITIALIZATION_ERROR,
                             KEY_WATCH_AUTHENTICATION_TITLE,
                             KEY_CAST_ERROR_UPDATE_GOOGLE_PLAY_MESSAGE,
                             KEY_CAST_ERROR_UPDATE_GOOGLE_PLAY_TITLE,
                             KEY_CAST_VIDEO_MESSAGE,
                             KEY_CAST_DIALOG_MESSAGE_NOW_PLAYING,
                             KEY_CAST_DIALOG_BACK_TO_PLAYER,
                             KEY_CAST_DIALOG_STOP_CASTING,
                             KEY_CAST_DIALOG_TEXT_UPGRADE,
                             KEY_CAST_DIALOG_TEXT_NOT_NOW,
                             KEY_VOD_NEXT_VIDEO,
                             KEY_SHARING_SIGNATURE,
                             KEY_SHARING_TEXT);
    }
}
