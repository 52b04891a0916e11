package com.fentatia.player;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * The viewer's playback choices that outlive one playback: the preferred audio and subtitle
 * languages and whether captions are on. They are kept in the app's private SharedPreferences, so
 * every PlayerPreferences of one app reads and writes the same values.
 */
public class PlayerPreferences {

    private static final String PREFERENCES_NAME = "com.fentatia.player.PlayerPreferences";
    private static final String KEY_PREFERRED_AUDIO_LANGUAGE = "preferredAudioLanguage";
    private static final String KEY_PREFERRED_SUBTITLE_LANGUAGE = "preferredSubtitleLanguage";
    private static final String KEY_CAPTIONS_ENABLED = "captionsEnabled";

    private final SharedPreferences preferences;

    public PlayerPreferences(Context context) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** The language of the audio track last chosen, or null before any was chosen. */
    @Nullable
    public String getPreferredAudioLanguage() {
        return preferences.getString(KEY_PREFERRED_AUDIO_LANGUAGE, null);
    }

    public void setPreferredAudioLanguage(@Nullable String language) {
        preferences.edit().putString(KEY_PREFERRED_AUDIO_LANGUAGE, language).apply();
    }

    /** The language of the subtitle track last chosen, or null before any was chosen. */
    @Nullable
    public String getPreferredSubtitleLanguage() {
        return preferences.getString(KEY_PREFERRED_SUBTITLE_LANGUAGE, null);
    }

    public void setPreferredSubtitleLanguage(@Nullable String language) {
        preferences.edit().putString(KEY_PREFERRED_SUBTITLE_LANGUAGE, language).apply();
    }

    /** Captions stay off until the viewer turns them on. */
    public boolean areCaptionsEnabled() {
        return preferences.getBoolean(KEY_CAPTIONS_ENABLED, false);
    }

    public void setCaptionsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_CAPTIONS_ENABLED, enabled).apply();
    }
}
