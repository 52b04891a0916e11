package com.calvetra.config.strings;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class provides overrides that match traditional Android patterns (where strings are stored
 * as string resources with ids). It also provides a parallel set of strings which are addressable
 * by string (R.string.my_key === "my_key").
 */
public class StringKeyOverrideStrings extends OverrideStrings {

    /**
     * Key → language → text for keys that have no matching R.string resource.
     */
    Map<String, Map<String, String>> supplementalStringMap
        = new HashMap<String, Map<String, String>>();

    /**
     * Creates a new instance of {@link OverrideStrings}.
     * <p/>
     * Use this to provide a list of all the languages (en, ro, etc..) for which overrides are
     * possible.
     *
     * @param context            the Context to use to access things like Resources
     * @param resources          the Resources to use when fetching strings
     * @param availableLanguages a list of languages for which overrides can be added. supports
     *                           variants like 'en-US', or base languages such as 'es'.
     */
    public StringKeyOverrideStrings(Context context, Resources resources,
        String... availableLanguages) {
        super(context, resources, availableLanguages);
    }

    /**
     * Adds all the strings in a {@link LanguageStrings} instance. Keys without a matching
     * string resource are stored in the supplemental map.
     */
    @Override
    public void add(LanguageStrings languageStrings) {
        // try to use the base class methods, if that fails, add the keys notated by a string_id
        // with no corresponding R.string
        for (Map.Entry<String, Map<String, Object>> entrySet : languageStrings.entrySet()) {
            // Only keys with no matching string resource go to the supplemental map.
            if (!addIndividualLanguageString(entrySet)) {

                for (Map.Entry<String, Object> languageToTranslationEntry : entrySet.getValue()
                    .entrySet()) {
                    // Values are stored through toString(), so nested maps are kept as text.
                    addToSupplemental(entrySet.getKey(), languageToTranslationEntry.getKey(),
                        languageToTranslationEntry.getValue().toString());
                }
            }
        }
    }

    /**
     * Adds a single translation to the supplement string map. The language should be a standard
     * Android locale format ("en", "en-US", "es", ...). If this is called more than once with the
     * same key and language, the value associated with the second call will replace the first.
     */
    public void addToSupplemental(String key, String language, String translation) {
        Map<String, String> languageToStringMap = supplementalStringMap.get(key);
        if (languageToStringMap == null) {
            languageToStringMap = new HashMap<String, String>();
            supplementalStringMap.put(key, languageToStringMap);
        }
        languageToStringMap.put(language, translation);
    }

    /**
     * Fetches the translation for the language of {@link Locale#getDefault()}. If there is none,
     * it falls back to the default language.
     *
     * @param key the key used to lookup the translation (these strings don't have associated R.
     *            ids and can be fetched using this key)
     * @return the translation, or null if the key is unknown
     */
    public String findStringInSupplementalMap(String key) {

        Map<String, String> map = supplementalStringMap.get(key);
        if (map == null) {
            return null;
        }

        // Matches the base language only, and there is no availableLanguages check: a missing
        // entry always falls back to DEFAULT_LANGUAGE.
        String string = map.get(Locale.getDefault().getLanguage());

        return string != null //
            ? string
            : map.get(LanguageStrings.DEFAULT_LANGUAGE);
    }

    @Override
    public String getString(String resourceName) {
        int resourceId = getResources()
            .getIdentifier(resourceName, "string", getContext().getPackageName());
        // A real string resource takes precedence over a supplemental entry with the same name.
        if (resourceId != INVALID_RESOURCE_ID) {
            return getString(resourceId);
        }

        // Null when the name matches neither a resource nor a supplemental key.
        return findStringInSupplementalMap(resourceName);
    }

    public StringKeyOverrideStrings(Context context, Resources resources,
        Set<String> availableLanguages) {
        super(context, resources, availableLanguages);
    }
}
