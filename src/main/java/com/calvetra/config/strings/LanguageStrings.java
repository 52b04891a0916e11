package com.calvetra.config.strings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Data source for translated strings.
 */
public class LanguageStrings extends HashMap<String, Map<String, Object>> {

    /**
     * Fallback language used when the requested language is null or has no entry for a key.
     */
    public static final String DEFAULT_LANGUAGE = "en";

    /**
     * Gets the string associated with the key, using the passed in language.
     *
     * @param key the key for the string to fetch.
     * @param language the language for the string ("en", "es", etc...)
     * @param formatArgs arguments to String.format that will used to insert values into the string.
     * @return The string. If no value is found, key is returned.
     */
    public String get(String key, String language, Object... formatArgs) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        }

        // super.get is required: a plain get(key) with a String would resolve to this class's
        // get(String) overload instead of the map lookup.
        Map<String, Object> translations = super.get(key);
        if (translations != null) {
            if (language == null) {
                language = DEFAULT_LANGUAGE;
            }

            // Exact key match only, so a request for "en-US" does not find an entry stored under
            // "en" (it falls to the default instead).
            Object translation = translations.get(language);
            if (translation == null) {
                translation = translations.get(DEFAULT_LANGUAGE);

                if (translation == null) {
                    return key;
                }
            }

            // Perform formatting
            if (formatArgs != null && formatArgs.length > 0) {

                return String.format(translation.toString(), formatArgs);
            } else {
                return translation.toString();
            }
        }

        return key;
    }

    /**
     * Gets the string best suited to indicate quantity based on the language string. The
     * "one" variant is used for a quantity of 1, the "other" variant otherwise. The locale
     * default language is used for lookups.
     *
     * @param key the key for the string to fetch
     * @param quantity the integer quantity that determine which string to use (singular or plural)
     * @param formatArgs arguments to String.format that will used to insert values into the string
     * @return The string. If no value is found, key is returned.
     */
    private String getQuantity(String key, int quantity, Object... formatArgs) {
        // Uses only the base language of the default locale, e.g. "en" for en_US.
        return getQuantity(Locale.getDefault().getLanguage(), key, quantity, formatArgs);
    }

    /**
     * Gets the string best suited to indicate quantity based on the language string. The
     * "one" variant is used for a quantity of 1, the "other" variant otherwise.
     *
     * @param language the language to fetch the plural variant from
     * @param key the key for the string to fetch
     * @param quantity the integer quantity that determine which string to use (singular or plural)
     * @param formatArgs arguments to String.format that will used to insert values into the string
     * @return The string. If no value is found, key is returned.
     */
    private String getQuantity(String language, String key, int quantity, Object... formatArgs) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null");
        }

        Map<String, Object> translations = super.get(key);

        if (translations != null) {
            if (language == null) {
                language = DEFAULT_LANGUAGE;
            }

            Object translation = translations.get(language);
            if (translation == null) {
                translation = translations.get(DEFAULT_LANGUAGE);

                if (translation == null) {
                    return key;
                }
            }

            // A plain (non-Map) entry is handled by get(), which repeats the language and default
            // fallback.
            if (!(translation instanceof Map)) {
                return get(key, language, formatArgs);
            }

            @SuppressWarnings("unchecked")
            Map<String, Object> quantityTranslations = (Map<String, Object>) translation;

            // Only exactly 1 selects "one"; 0, negatives and all other values select "other". A
            // missing variant returns the key.
            translation = quantityTranslations.get(quantity == 1 ? "one" : "other");
            if (translation != null) {
                String translationString = translation.toString();

                // Perform formatting
                if (formatArgs != null && formatArgs.length > 0) {

                    return String.format(translationString, formatArgs);
                } else {
                    return translationString;
                }
            }
        }

        return key;
    }

    /**
     * Provides a helper object for retrieving quantity strings.
     *
     * @param quantity the number to determine pluralization for the string
     * @return the Quantity object to help with accessing Quantity strings
     */
    public Quantity forQuantity(int quantity) {
        return new Quantity(quantity);
    }

    /**
     * <b> Does not support formatting</b>
     * <p/>
     * Gets the string associated with the key, using the default language (from Locale.getDefault()).
     *
     * For an explanation of the return value see {@link #get(String, String, Object...)}.
     *
     * @param key the key for the string to fetch.
     * @return the string.
     */
    public String get(String key) {
        // No format arguments are passed, so the translation is never run through String.format.
        return get(key, Locale.getDefault().getLanguage());
    }

    /**
     * Keeps track of the values needed to get a string. Call {@link #getString(String)} to do
     * the fetch.
     * <p/>
     * Code:<br/><br/>
     * {@code languageStrings.forQuantity(1).withValues("name").getString("my_key");}
     */
    public class Quantity {
        private final int quantity;
        private String language;
        private Object[] values;

        private Quantity(int quantity) {
            this.quantity = quantity;
        }

        private void checkLanguage(final String language) {
            if (this.language != null) {
                throw new IllegalStateException("Already set language '" + language
                    + "' for this Quantity");
            }
        }

        private void checkValues() {
            if (values != null) {
                throw new IllegalStateException("Already set some values for this Quantity");
            }
        }

        /**
         * Builds the string.
         *
         * @param key the key for the string to fetch
         * @return the string. The same rules for {@link #get(String, String, Object...)} apply.
         */
        public String getString(String key) {
            if (values != null && values.length > 0) {
                // A language that was never set is null here and resolves to DEFAULT_LANGUAGE, not
                // to the device locale.
                return getQuantity(language, key, quantity, values);
            } else {
                // With no values, the quantity itself is the only format argument, e.g. "%d items"
                // with 3 gives "3 items". Formatting therefore always runs, and a literal "%" must
                // be written "%%".
                return getQuantity(language, key, quantity, quantity);
            }

        }

        /**
         * This sets the language to a specific value. This call can't happen if a language
         * is already set.
         *
         * @param language the language name (ex: "en", "en-US", "es-US")
         * @return reference to this Quantity.
         */
        public Quantity language(final String language) {
            // Throws IllegalStateException if a language was already set.
            checkLanguage(language);
            this.language = language;
            return this;
        }

        /**
         * These varargs are passed to String.format() internally to actually populate the vars
         * in the string.
         *
         * @param values the Objects to insert in the string based on its index
         * @return reference to this Quantity.
         */
        public Quantity withValues(Object... values) {

            // Throws IllegalStateException if values were already set, even to an empty array.
            checkValues();
            this.values = values;
            return this;
        }
    }

}
