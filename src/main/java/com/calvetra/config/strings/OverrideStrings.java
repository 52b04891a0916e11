package com.calvetra.config.strings;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This class behaves similar to {@link android.content.res.Resources}, but allows for
 * previously stored strings to override values in res/values/strings.xml.
 *
 * It also allows for additional methods such as getStringWithFormat(...) to make certain
 * tasks easier.
 */
public class OverrideStrings extends HashMap<Integer, Map<String, Object>> {

    // Value returned by Resources.getIdentifier() when no matching resource exists.
    static final int INVALID_RESOURCE_ID = 0;

    private final Context context;
    private final Resources resources;
    private final Set<String> availableLanguages;

    /**
     * Creates a new instance of {@link OverrideStrings}.
     * <p/>
     * Use this to provide a list of all the languages (en, ro, etc..) for which overrides are
     * possible.
     *
     * @param context the Context to use to access things like Resources
     * @param resources the Resources to use when fetching strings
     * @param availableLanguages a list of languages for which overrides can be added. supports
     *   variants like 'en-US', or base languages such as 'es'.
     */
    public OverrideStrings(Context context, Resources resources, String... availableLanguages) {
        // The languages are copied into a new set, so duplicates collapse and later changes to the
        // array have no effect.
        this(context, resources, new HashSet<String>(Arrays.asList(availableLanguages)));
    }

    /**
     * Gets the resource id for the hint attribute based on the AttributeSet provided to
     * a view. This is a convenience for {@link #getResId(android.content.Context,
     * android.util.AttributeSet, int)}
     *
     * @param context Context used to obtain local attributes
     * @param attributes AttributeSet from a view constructor
     * @return -1 if the hint attribute doesn't exist, else the value of the hint attribute
     */
    public static int getHintResId(Context context, AttributeSet attributes) {
        return getResId(context, attributes, android.R.attr.hint);
    }

    /**
     * Gets the quantity string for the specified resource id. Falls back to the
     * {@link Resources} when no suitable override exists.
     *
     * @param attr the string resource id
     * @param quantityInt integer value to the string
     * @param formatArgs args to String.format
     * @return the quantity string
     */
    private  String getQuantityString(int attr, int quantityInt, Object... formatArgs) {
        // Returns Resources unless an override exists for this id. A quantity Map stored for the
        // current language is used first; a language listed as available without one sends the
        // lookup to Resources. Otherwise the default-language quantity override is used when present.
        Map<String, Object> translations = super.get(attr);

        String override;
        if (translations == null) {
            override = null;
        } else {
            // Base language only (e.g. "en"), so override keys such as "en-US" never match here.
            String language = Locale.getDefault().getLanguage();
            Object overrideObject = translations.get(language);

            if (overrideObject instanceof Map) {
                override = formatQuantityTranslation(overrideObject, quantityInt, formatArgs);
            } else if (availableLanguages.contains(language)) {
                override = null;
            } else {
                override = getQuantityStringDefault(attr, quantityInt, formatArgs);
            }
        }

        if (override == null) {
            // Resources applies the platform plural rules for the locale, not the one/other split
            // used for overrides.
            return resources.getQuantityString(attr, quantityInt, formatArgs);
        } else {
            return override;
        }
    }

    /**
     * Gets the plural string for the default language only
     *
     * @param attr the string resource attribute
     * @param quantityInt integer value to the string
     * @param formatArgs args to String.format
     * @return the String from the default language
     */
    private String getQuantityStringDefault(int attr, int quantityInt, Object... formatArgs) {

        // Only called after the caller has found a non-null translation map for attr.
        Map<String, Object> translations = super.get(attr);
        return formatQuantityTranslation(
            translations.get(LanguageStrings.DEFAULT_LANGUAGE), quantityInt, formatArgs);
    }

    /**
     * Formats a quantity override stored for one language.
     *
     * @param stringResource the value stored for that language
     * @param quantityInt integer value to the string
     * @param formatArgs args to String.format
     * @return the formatted String, or null when the value is not a quantity Map
     */
    private static String formatQuantityTranslation(
        Object stringResource, int quantityInt, Object... formatArgs) {
        if (stringResource instanceof Map) {
            Map<String, Object> quantityTranslations = (Map<String, Object>)stringResource;
            // Quantity 1 selects "one", everything else "other". If that variant is absent,
            // toString() on null throws NullPointerException.
            String translation = quantityTranslations.get(quantityInt == 1 ? "one" : "other")
                .toString();

            // Callers pass a varargs array, so formatArgs is non-null and formatting always runs.
            return formatArgs != null //
                ? String.format(translation, formatArgs) //
                : translation;

        }

        return null;
    }

    /**
     * Gets the resource id for an attribute based on the AttributeSet provided to
     * a view with that attribute.
     *
     * @param context Context used to obtain local attributes.
     * @param attributes AttributeSet from a view constructor
     * @param attribute The attribute resource, e.g. {@code android.R.attr.text}
     * @return -1 if the text attribute doesn't exist, else the value of the text attribute
     */
    private static int getResId(Context context, AttributeSet attributes, int attribute) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributes,
            new int[] { attribute });
        try {
            // -1 when the attribute is absent. Recycling in finally returns the TypedArray to the
            // pool even if getResourceId throws.
            return styledAttributes.getResourceId(0, -1);
        } finally {
            styledAttributes.recycle();
        }
    }

    /**
     * Gets the resource id for the text attribute based on the AttributeSet provided to
     * a view. This is a convenience for {@link #getResId(Context, AttributeSet, int)}.
     *
     * @param context Context used to obtain local attributes.
     * @param attributes AttributeSet from a view constructor
     * @return -1 if the text attribute doesn't exist, else the value of the text attribute
     */
    public static int getTextResId(Context context, AttributeSet attributes) {
        return getResId(context, attributes, android.R.attr.text);
    }

    /**
     * Adds a new string override for a particular resourceId/key combination.
     *
     * @param resourceId     the android string resource id of the string to override - required.
     * @param languageKey    the language key ("en", "en-US", "es", etc...) - required.
     * @param stringValue    the String value to use - required.
     */
    public void add(int resourceId, String languageKey, String stringValue) {
        // Creates the per-id map on first use. A later add for the same language replaces the
        // earlier value, including a quantity Map.
        Map<String, Object> resourceIdOverrides = super.get(resourceId);
        if (resourceIdOverrides == null) {
            resourceIdOverrides = new HashMap<String, Object>();
            super.put(resourceId, resourceIdOverrides);
        }

        resourceIdOverrides.put(languageKey, stringValue);
    }

    /**
     * Adds a single translation for the passed in stringValue.
     *
     * @param entrySet the entry set for the string
     * @return <code>true</code> if the key was added, <code>false</code> otherwise
     */
    public boolean addIndividualLanguageString(Map.Entry<String, Map<String, Object>> entrySet) {
        // Resolves the key as a string resource name in the app's own package; 0 means no such
        // resource.
        int resourceId = resources.getIdentifier(entrySet.getKey(), "string", context
            .getPackageName());

        if (resourceId != INVALID_RESOURCE_ID) {

            for (Map.Entry<String, Object> languageToTranslationEntry : entrySet.getValue()
                .entrySet()) {
                // A quantity Map is stored as a Map; every other value is stored through toString().
                Object translationValue = languageToTranslationEntry.getValue();
                if (translationValue instanceof Map) {
                    addQuantityString(resourceId, languageToTranslationEntry.getKey(),
                        (Map<String, String>) translationValue);
                } else {
                    add(resourceId, languageToTranslationEntry.getKey(),
                        translationValue.toString());
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Adds a new quantity string override for a particular resourceId/key combination.
     *
     * @param resourceId the android string resource id of the string to override - required.
     * @param languageKey the language key ("en", "en-US", "es", etc...) - required.
     * @param quantityTranslations the translations for the language. These should
     *                             be a mapping between the quantity key
     *                             ("one", "other", etc...) to the translation for that
     *                             key, e.g. "Sign In", "Sign Ins"
     */
    public void addQuantityString(
        int resourceId,
        String languageKey,
        Map<String, String> quantityTranslations) {
        Map<String, Object> resourceIdOverrides = super.get(resourceId);
        if (resourceIdOverrides == null) {
            resourceIdOverrides = new HashMap<String, Object>();
            super.put(resourceId, resourceIdOverrides);
        }

        resourceIdOverrides.put(languageKey, quantityTranslations);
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
     * Gets all the language codes for which this {@link OverrideStrings} supports alternative
     * translations.
     *
     * @return the languages codes
     */
    public Set<String> getAvailableLanguages() {
        return availableLanguages;
    }

    /**
     * Gets the {@link Context} used by this {@link OverrideStrings}.
     *
     * @return the {@link Context} used by this {@link OverrideStrings}.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Gets the {@link Resources} used by this {@link OverrideStrings}.
     *
     * @return the {@link Resources} used by this {@link OverrideStrings}.
     */
    public Resources getResources() {
        return resources;
    }


    /**
     * Gets the string (based on current locale) for the specified resource name.
     *
     * Will throw an exception if this does not match a resource.
     *
     * @param resourceName the name of the resource (usually auto-generated, e.g.
     *            <code>R.String.my_string</code> would pass "my_string").
     * @return the string, or null
     */
    public String getString(String resourceName) {
        // An unknown name yields id 0, which Resources.getString rejects with
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier(resourceName, "string",
            context.getPackageName());
        return getString(resourceId);
    }

    /**
     * Gets the overridden string (by language) for the specified attribute for the view.
     *
     * @param attr                 the attribute id; one of {@link android.R.attr#text},
     *                             {@link android.R.attr#hint}, {@link android.R.attr#title}
     * @return the attribute's value, or null if null.
     */
    public String getStringOverride(int attr) {
        Map<String, Object> translations = super.get(attr);
        if (translations == null) {
            return null;
        }

        String language = Locale.getDefault().getLanguage();
        Object override = translations.get(language);
        // Falls back to the default language only when the current language is not listed as
        // available. Example: with available {"es"} and only an "en" override, an "es" locale gets
        // null here, but an "fr" locale gets the "en" override.
        if (override == null && !availableLanguages.contains(language)) {
            override = translations.get(LanguageStrings.DEFAULT_LANGUAGE);
        }
        return override == null ? null : override.toString();
    }

    /**
     * Gets the string (based on current locale) for the specified resource id.
     *
     * @param resId the Android string resource id
     * @param formatArgs vargs to pass to String.format()
     * @return the formatted string
     */
    public String getStringWithFormat(int resId, Object... formatArgs) {

        String format = getString(resId);
        if (format == null) {
            return null;
        }
        // Formatting uses the default locale, e.g. for decimal separators.
        return String.format(format, formatArgs);
    }

    /**
     * Gets the string (based on current locale) for the specified resource name.
     *
     * Will throw an exception if this does not match a resource.
     *
     * @param resourceName the name of the resource (usually auto-generated, e.g.
     *            <code>R.String.my_string</code> would pass "my_string").
     * @param formatArgs vargs to pass to String.format()
     * @return the formatted string
     */
    public String getStringWithFormat(String resourceName, Object... formatArgs) {
        String format = getString(resourceName);
        if (format == null) {
            return null;
        }
        return String.format(format, formatArgs);
    }

    /**
     * Gets the string (based on current locale) for the specified resource id.
     *
     * @param resId the Android string resource id
     * @return the formatted string
     */
    public String getString(int resId) {
        Map<String, Object> translations = super.get(resId);
        if (translations == null) {
            return resources.getString(resId);
        }

        String language = Locale.getDefault().getLanguage();
        Object override = translations.get(language);
        // Same rule as getStringOverride: an available language with no override of its own keeps
        // the localized resource string.
        if (override == null && !availableLanguages.contains(language)) {
            override = translations.get(LanguageStrings.DEFAULT_LANGUAGE);
        }

        if (override == null) {
            return resources.getString(resId);
        }

        return override.toString();
    }

    /**
     * Sets the hint for a {@link TextView}.
     *
     * @param view the {@link TextView} to adjust
     * @param resId the resource id of the hint
     */
    public void setHint(TextView view, int resId) {
        String hint = getString(resId);
        if (hint != null) {
            view.setHint(hint);
        }
    }

    /**
     * Sets a hint with optional override.
     *
     * @param view the view on which to set the hint
     * @param attr the attr for which to get the hint
     */
    public void setHintOverrideIfAvailable(TextView view, int attr) {

        String override = getStringOverride(attr);
        if (override != null) {
            view.setHint(override);
        }
    }

    /**
     * Sets the text for a {@link TextView}.
     *
     * @param view the {@link TextView} to adjust
     * @param resId the resource id of the text
     */
    public void setText(TextView view, int resId) {
        String text = getString(resId);
        if (text != null) {
            view.setText(text);
        }
    }

    /**
     * Sets the text with optional override.
     *
     * @param view the view on which to set the text
     * @param attr the attr for which to get the text
     */
    public void setTextOverrideIfAvailable(TextView view, int attr) {
        String override = getStringOverride(attr);
        if (override != null) {
            view.setText(override);
        }
    }

    public OverrideStrings(Context context, Resources resources, Set<String> availableLanguages) {
        this.context = context;
        this.resources = resources;
        // Keeps the given set itself, so later changes to it change which languages skip the
        // default fallback.
        this.availableLanguages = availableLanguages;
    }

    /**
     * Adds all the strings in a {@link LanguageStrings} instance.
     *
     * @param languageStrings the strings to add to this {@link OverrideStrings}.
     */
    public void add(LanguageStrings languageStrings) {
        // Entries with no matching string resource are dropped; the return value is ignored.
        for (Map.Entry<String, Map<String, Object>> entrySet : languageStrings.entrySet()) {
            addIndividualLanguageString(entrySet);
        }
    }

    /**
     * Keeps track of the values needed to get a string. Call {@link #getString(int)} to do
     * the fetch.
     * <p/>
     * Code:<br/><br/>
     * {@code overrideStrings.forQuantity(1).withValues("name").getString(my_resource_id);}
     */
    public class Quantity {

        private final int quantity;
        private Object[] values;

        private Quantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Builds the string.
         *
         * @param resourceId the resourceId for the string to fetch
         * @return the string. The same rules for {@link #getString(int)} apply.
         */
        public String getString(int resourceId) {
            if (values != null && values.length > 0) {
                return getQuantityString(resourceId, quantity, values);
            } else {
                // With no values, the quantity itself is the sole format argument, so "%d"
                // receives the count.
                return getQuantityString(resourceId, quantity, quantity);
            }
        }

        /**
         * These varargs are passed to String.format() internally to actually populate the vars
         * in the string.
         *
         * @param values the Objects to insert in the string based on its index
         * @return this Quantity
         */
        public Quantity withValues(Object... values) {

            if (this.values != null) {
                throw new IllegalStateException("Already set some values for this quantity");
            }
            this.values = values;
            return this;
        }
    }


}
