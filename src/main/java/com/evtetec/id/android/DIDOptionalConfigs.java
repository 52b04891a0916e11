/*
 * Holds optional settings for a caller and turns them into JSON. Callers set fields through the
 * nested builder, which also checks every reporting key/value pair before storing it. build()
 * passes the builder's collected values to the private constructor. toJSON() and
 * getReportingValuesJson() serialise the stored values, leaving out fields that were never set.
 * The reporting entries are capped by a shared size limit, enforced both per call and for bulk
 * adds.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Optional configuration values, including key/value reporting data, created through
 * {@link DIDOptionalConfigsBuilder}.
 */
public class DIDOptionalConfigs {

    /**
     * Caps on reporting data: at most 10 entries in total, keys of 1 to 30 characters, and values
     * of up to 100 characters.
     */
    private static final int REPORTING_SIZE_LIMIT = 10;
    private static final int REPORTING_KEY_SIZE_LIMIT = 30;
    private static final int REPORTING_VALUE_SIZE_LIMIT = 100;
    public static final String TAG = DIDOptionalConfigs.class.getSimpleName();

    @Deprecated
    private final String sourceName;
    @Deprecated
    private final String siteID;
    @Deprecated
    private final String affiliateName;
    @Deprecated
    private final String templateName;
    /**
     * Boxed so that "never set" (null) can be told apart from false; toJSON() omits the field
     * while it is null.
     */
    private final Boolean allowSkip;
    private final JSONObject providedProfile;
    /**
     * This is the same map instance the builder filled, not a copy, so builder calls made after
     * build() also change what this object returns.
     */
    private final Map<String, String> reportingValues;

    /**
     * Whole-key pattern: letters, digits and underscore only, with at least one character.
     */
    private static Pattern pattern = Pattern.compile("[A-Za-z0-9_]+");

    private DIDOptionalConfigs(DIDOptionalConfigsBuilder builder) {
        this.sourceName = builder.sourceName;
        this.siteID = builder.siteID;
        this.affiliateName = builder.affiliateName;
        this.templateName = builder.templateName;
        this.providedProfile = builder.providedProfile;
        // Assigns the builder's map reference directly.
        this.reportingValues = builder.reportingValues;
        this.allowSkip = builder.allowSkip;
    }

    @DIDInstrumented
    @Deprecated
    public String getSourceName() {
        return sourceName;
    }

    @DIDInstrumented
    @Deprecated
    public String getSiteID() {
        return siteID;
    }

    @DIDInstrumented
    @Deprecated
    public String getAffiliateName() {
        return affiliateName;
    }

    @DIDInstrumented
    @Deprecated
    public String getTemplateName() {
        return templateName;
    }

    @DIDInstrumented
    public JSONObject getProvidedProfile() {
        return providedProfile;
    }

    public Boolean getAllowSkip() {
        return allowSkip;
    }

    public static class DIDOptionalConfigsBuilder {
        @Deprecated
        private String sourceName;
        @Deprecated
        private String siteID;
        @Deprecated
        private String affiliateName;
        @Deprecated
        private String templateName;
        private Boolean allowSkip;
        private JSONObject providedProfile;
        /**
         * Starts empty, so the size and validation checks can call size() without a null test.
         */
        private Map<String, String> reportingValues = new HashMap<>();

        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigsBuilder sourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigsBuilder siteID(String siteID) {
            this.siteID = siteID;
            return this;
        }

        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigsBuilder affiliateName(String affiliateName) {
            this.affiliateName = affiliateName;
            return this;
        }

        @DIDInstrumented
        @Deprecated
        public DIDOptionalConfigsBuilder templateName(String templateName) {
            this.templateName = templateName;
            return this;
        }

        @DIDInstrumented
        public DIDOptionalConfigsBuilder providedProfile(JSONObject jsonObject) {
            this.providedProfile = jsonObject;
            return this;
        }

        /**
         * If you wish to add more than one value, you must use separate calls for each value and key before calling {@link #build()}
         *
         * @param reportingKey   The reporting key.
         * @param reportingValue The corresponding value for the reporting key.
         * @return The current {@link DIDOptionalConfigsBuilder} instance for call chaining.
         */
        public DIDOptionalConfigsBuilder addReportingValue(String reportingKey, String reportingValue) {
            // The limit is checked before anything else and counts existing keys. With 10 entries
            // already stored, even replacing an existing key is refused.
            if (reportingValues.size() >= REPORTING_SIZE_LIMIT) {
                DIDLogger.e(DIDOptionalConfigs.TAG, String.format(Locale.US, "The maximum reporting values can not be more than %d", REPORTING_SIZE_LIMIT));
                return this;
            }
            // An invalid pair is logged inside the check and silently skipped. The builder is
            // still returned so call chains continue.
            if (isReportingValueValid(reportingKey, reportingValue))
                this.reportingValues.put(reportingKey, reportingValue);
            return this;
        }

        /**
         * @param map   A map containing all your reporting key/value pairs
         * @return The current {@link DIDOptionalConfigsBuilder} instance for call chaining.
         */
        public DIDOptionalConfigsBuilder addAllReportingValues(Map<String, String> map) {
            // Adds the two map sizes without looking for shared keys. For example, 6 stored plus 5
            // new gives 11 and is refused, even if some keys overlap. A null map is refused here
            // with no log.
            if (!isReportingSizeInLimit(map, reportingValues))
                return this;
            // All-or-nothing: the first invalid entry returns before putAll, so none of the map is
            // stored.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!isReportingValueValid(String.valueOf(entry.getKey()), String.valueOf(entry.getValue())))
                    return this;
            }
            // Validation above ran on String.valueOf of each entry, but the original entries are
            // what get stored.
            this.reportingValues.putAll(map);
            return this;
        }

        /**
         * @param key the key to be removed
         * @return The current {@link DIDOptionalConfigsBuilder} instance for call chaining.
         */
        public DIDOptionalConfigsBuilder removeReportingValue(String key) {
            // Does nothing if the key is absent. Removing a key frees a slot under the 10-entry
            // limit.
            this.reportingValues.remove(key);
            return this;
        }

        public DIDOptionalConfigsBuilder allowSkip(boolean allowSkip) {
            this.allowSkip = allowSkip;
            return this;
        }

        @DIDInstrumented
        public DIDOptionalConfigs build() {
            return new DIDOptionalConfigs(this);
        }

        /**
         * Checks run in order: key length 1 to 30, then value length up to 100 (an empty value
         * passes), then the key pattern. For example, "user_id" with value "x" passes, while
         * "user-id" fails only at the pattern step.
         */
        private boolean isReportingValueValid(String key, String value) {
            if (key.length() > REPORTING_KEY_SIZE_LIMIT || key.length() < 1) {
                DIDLogger.e(DIDOptionalConfigs.TAG, String.format(Locale.US, "A reporting key must be more then 1 character and less than %d.", REPORTING_KEY_SIZE_LIMIT));
                return false;
            }
            if (value.length() > REPORTING_VALUE_SIZE_LIMIT) {
                DIDLogger.e(DIDOptionalConfigs.TAG, String.format(Locale.US, "A reporting value must be less than %d characters.", REPORTING_VALUE_SIZE_LIMIT));
                return false;
            }
            // matches() tests the whole key against the pattern, so one bad character anywhere
            // rejects it.
            Matcher matcher = pattern.matcher(key);
            boolean matcherMatches = matcher.matches();
            if (!matcherMatches) {
                DIDLogger.e(DIDOptionalConfigs.TAG, "A reporting key can only contain alphanumerics and underscores");
            }
            return matcherMatches;
        }
    }

    /**
     * Returns false when either map is null. Exactly 10 combined entries is allowed; 11 is refused
     * with a log.
     */
    protected static boolean isReportingSizeInLimit(Map<String, String> map1, Map<String, String> map2) {
        if (map1 == null || map2 == null)
            return false;
        if (map1.size() + map2.size() > REPORTING_SIZE_LIMIT) {
            DIDLogger.e(DIDOptionalConfigs.TAG, String.format(Locale.US, "The maximum reporting values can not be more than %d", REPORTING_SIZE_LIMIT));
            return false;
        }
        return true;
    }

    public Map<String, String> getReportingValues() {
        return this.reportingValues;
    }

    public JSONObject getReportingValuesJson() {
        // Returns null rather than an empty JSONObject when there is nothing to report.
        if (reportingValues == null || reportingValues.isEmpty())
            return null;
        JSONObject json = null;
        Map<String, String> map = reportingValues;
        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        json = new JSONObject();
        // If a put fails, the stack trace is printed and the entries added so far are still
        // returned.
        try {
            while (iterator.hasNext()) {
                Map.Entry<String, String> mentry = (Map.Entry<String, String>) iterator.next();
                json.put(String.valueOf(mentry.getKey()), String.valueOf(mentry.getValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getReportingSource() {
        if (reportingValues == null || reportingValues.isEmpty())
            return null;
        // Reads the reserved "source" entry added through the reporting methods; returns null if
        // that key was never added.
        return reportingValues.get("source");
    }

    public String getReportingContext() {
        if (reportingValues == null || reportingValues.isEmpty())
            return null;
        return reportingValues.get("context");
    }

    JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {

            // Each field is written only when non-null, so unset optional values are absent from
            // the output rather than JSON nulls.
            if (sourceName != null)
                json.put("sourceName", sourceName);
            if (siteID != null)
                json.put("siteID", siteID);
            if (affiliateName != null)
                json.put("affiliateName", affiliateName);
            if (templateName != null)
                json.put("templateName", templateName);
            if (providedProfile != null)
                json.put("providedProfile", providedProfile);
            // Reporting pairs go under a nested "reporting" object, with keys and values converted
            // through String.valueOf.
            if (reportingValues != null && !reportingValues.isEmpty()) {
                Map<String, String> map = reportingValues;
                Set set = map.entrySet();
                Iterator iterator = set.iterator();
                JSONObject reporting = new JSONObject();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> mentry = (Map.Entry<String, String>) iterator.next();
                    reporting.put(String.valueOf(mentry.getKey()), String.valueOf(mentry.getValue()));
                }
                json.put("reporting", reporting);
            }
            // Written as the text "true" or "false", not as a JSON boolean.
            if (allowSkip != null)
                json.put("allowSkip", allowSkip.toString());
        } catch (JSONException e) {
            // On failure, the error is logged and the object built up to that point is returned,
            // which may lack later fields.
            DIDLogger.e(DIDOptionalConfigs.class.getSimpleName(), "Something went wrong in the toJSON() method", e);
        }
        return json;
    }
}
