/*
 * Holds a profile's etag and swid plus a set of named string properties, each wrapped in an object
 * that carries its value, an editable check and a hasChanged flag. Construction and setEtag refuse
 * null or empty text. Every property setter runs the same steps in the same order: editable check,
 * empty check, equality check, then assignment and marking the property as changed. The property
 * wrappers are not assigned here, so each must be set before its getter or setter runs, or the
 * call throws NullPointerException. Two helpers read the editable and required flags for a key
 * from a JSON object.
 */
package com.evtetec.id.android;

import android.text.TextUtils;

import com.evtetec.id.android.log.DIDInstrumented;

import java.security.InvalidParameterException;
import java.util.HashMap;

import org.json.JSONObject;

public class DIDGuestProfileBase
{
    private static final String TAG = DIDGuestProfileBase.class.getSimpleName();

    /**
     * Key and message strings for subclasses; in this class only EDITABLE and REQUIRED are read,
     * as the field names looked up inside a per-key JSON object.
     */
    protected static String PROPOSED_DISPLAYNAME = "proposedDisplayName";
    protected static String DISPLAYNAME = "displayName";
    protected static String NAME_FIRST = "firstName";
    protected static String NAME_LAST = "lastName";
    protected static String NAME_USER = "username";
    protected static String NAME_PREFIX = "prefix";
    protected static String NAME_PRONOUNCE = "pronunciationName";
    protected static String NAME_MIDDLE = "middleName";
    protected static String NAME_SUFFIX = "suffix";
    protected static String LANGUAGE = "languagePreference";
    protected static String REGION = "region";
    protected static String EMAIL = "email";
    protected static String GENDER = "gender";
    protected static String ADDRESSES = "addresses";
    protected static String PHONES = "phones";
    protected static String REQUIRED = "required";
    protected static String EDITABLE = "editable";
    protected static String DEFAULT = "DEFAULT";
    protected static String AGEBAND = "ageBand";
    /**
     * Shared by the constructor, setEtag and every property setter, so callers can tell an
     * empty-input rejection from a read-only rejection by exception type, not by text.
     */
    protected static String ERROR_INVALID_PARAMETER = "Parameter must be non-null, non-blank";
    protected static String ERROR_FIELD_READONLY = "Field is read-only.";

    /**
     * Both stay non-empty once set through the constructor or setEtag, though subclasses can still
     * assign them directly because they are protected.
     */
    protected String etag;
    protected String swid;
    /**
     * Public wrappers whose value, isEditable and hasChanged members the setters below read and
     * write; the getters return value without a null check.
     */
    public DIDGuestProfileStringProperty proposedDisplayName;
    public DIDGuestProfileStringProperty displayName;
    public DIDGuestProfileStringProperty firstName;
    public DIDGuestProfileStringProperty lastName;
    public DIDGuestProfileStringProperty middleName;
    public DIDGuestProfileStringProperty prefix;
    public DIDGuestProfileStringProperty suffix;
    public DIDGuestProfileStringProperty language;
    public DIDGuestProfileStringProperty pronunciation;
    public DIDGuestProfileStringProperty gender;
    public DIDGuestProfileStringProperty ageBand;
    /**
     * The getters hand back these same map instances, so edits made through a returned map change
     * the profile itself.
     */
    public HashMap<String, DIDGuestAddress> addresses;
    public HashMap<String, DIDGuestPhone> phones;

    @DIDInstrumented
    public HashMap<String, DIDGuestAddress> getAddresses()
    {
        return addresses;
    }

    @DIDInstrumented
    public HashMap<String, DIDGuestPhone> getPhones()
    {
        return phones;
    }

    //region Constructor & initialization

    @DIDInstrumented
    public DIDGuestProfileBase(String etag, String swid)
    {
        // etag is checked before swid, so when both are empty the failure comes from etag and swid
        // is never examined; a failed check aborts construction, so no partly built object
        // escapes.
        if (DIDUtils.isNullOrEmpty(etag))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
        this.etag = etag;

        if (DIDUtils.isNullOrEmpty(swid))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
        this.swid = swid;
    }

    //endregion Constructor & initialization

    //region Public Properties

    @DIDInstrumented
    public String getEtag()
    {
        return etag;
    }

    @DIDInstrumented
    public void setEtag(String etag)
    {
        // Same rule as the constructor: an empty string is rejected just like null, and the old
        // etag stays in place when the check fails.
        if (DIDUtils.isNullOrEmpty(etag))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        this.etag = etag;
    }

    @DIDInstrumented
    public String getSwid()
    {
        return swid;
    }

    @DIDInstrumented
    public String getAgeBand()
    {
        // Returns the wrapper's value, which may itself be null; only a missing wrapper throws.
        return ageBand.value;
    }

    @DIDInstrumented
    public void setAgeBand(String ageBand) throws Exception
    {
        // The read-only check runs first, so a read-only field given an empty string throws
        // IllegalAccessException, not InvalidParameterException.
        if (!this.ageBand.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(ageBand))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        // Setting the value it already holds, such as "X" again when the value is "X", returns
        // before hasChanged is touched, so no spurious change is recorded.
        if (TextUtils.equals(this.ageBand.value, ageBand))
            return;

        this.ageBand.value = ageBand;
        // The flag is only ever raised here, never cleared, so it stays true even if a later call
        // restores the original value.
        this.ageBand.hasChanged = true;
    }

    @DIDInstrumented
    public String getGender()
    {
        return gender.value;
    }

    @DIDInstrumented
    public void setGender(String gender) throws Exception
    {
        // Same three-step guard as setAgeBand: editability, then emptiness, then equality.
        if (!this.gender.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(gender))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        // TextUtils.equals treats two nulls as equal, but the empty check above has already
        // rejected null input.
        if (TextUtils.equals(this.gender.value, gender))
            return;

        this.gender.value = gender;
        this.gender.hasChanged = true;
    }

    @DIDInstrumented
    public String getMiddleName()
    {
        return middleName.value;
    }

    @DIDInstrumented
    public void setMiddleName(String middleName) throws Exception
    {
        if (!this.middleName.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(middleName))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        // Equal text counts as unchanged even if it is a different String instance, because
        // TextUtils.equals compares content.
        if (TextUtils.equals(this.middleName.value, middleName))
            return;

        this.middleName.value = middleName;
        this.middleName.hasChanged = true;
    }

    @DIDInstrumented
    public String getPrefix()
    {
        return prefix.value;
    }

    @DIDInstrumented
    public void setPrefix(String prefix) throws Exception
    {
        if (!this.prefix.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(prefix))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        if (TextUtils.equals(this.prefix.value, prefix))
            return;

        this.prefix.value = prefix;
        // Marked as changed only after a value that differs from the stored one has been written.
        this.prefix.hasChanged = true;
    }

    @DIDInstrumented
    public String getSuffix()
    {
        return suffix.value;
    }

    @DIDInstrumented
    public void setSuffix(String suffix) throws Exception
    {
        if (!this.suffix.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(suffix))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        if (TextUtils.equals(this.suffix.value, suffix))
            return;

        this.suffix.value = suffix;
        // Changed values are marked without any format check; any non-empty text is accepted.
        this.suffix.hasChanged = true;
    }

    @DIDInstrumented
    public String getLanguage()
    {
        return language.value;
    }

    @DIDInstrumented
    public void setLanguage(String language) throws Exception
    {
        if (!this.language.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(language))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        // An unchanged language value leaves both value and hasChanged exactly as they were.
        if (TextUtils.equals(this.language.value, language))
            return;

        this.language.value = language;
        this.language.hasChanged = true;
    }

    @DIDInstrumented
    public String getPronunciation()
    {
        return pronunciation.value;
    }

    @DIDInstrumented
    public void setPronunciation(String pronunciation) throws Exception
    {
        if (!this.pronunciation.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(pronunciation))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        if (TextUtils.equals(this.pronunciation.value, pronunciation))
            return;

        this.pronunciation.value = pronunciation;
        this.pronunciation.hasChanged = true;
    }

    @DIDInstrumented
    public String getDisplayName()
    {
        return displayName.value;
    }

    @DIDInstrumented
    public void setDisplayName(String displayName) throws Exception
    {
        // As with every setter, a property that is not editable cannot be changed at all, even to
        // the value it already holds, since this throws before the equality check.
        if (!this.displayName.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(displayName))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        if (TextUtils.equals(this.displayName.value, displayName))
            return;

        this.displayName.value = displayName;
        this.displayName.hasChanged = true;
    }

    @DIDInstrumented
    public String getProposedDisplayName()
    {
        return proposedDisplayName.value;
    }

    @DIDInstrumented
    public void setProposedDisplayName(String proposedDisplayName) throws Exception
    {
        if (!this.proposedDisplayName.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(proposedDisplayName))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        // A repeat of the current proposed name returns silently here.
        if (TextUtils.equals(this.proposedDisplayName.value, proposedDisplayName))
            return;

        this.proposedDisplayName.value = proposedDisplayName;
        this.proposedDisplayName.hasChanged = true;
    }

    @DIDInstrumented
    public String getFirstName()
    {
        return firstName.value;
    }

    @DIDInstrumented
    public void setFirstName(String firstName) throws Exception
    {
        if (!this.firstName.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(firstName))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        if (TextUtils.equals(this.firstName.value, firstName))
            return;

        this.firstName.value = firstName;
        // Once set, hasChanged stays true for firstName until something outside this class resets
        // it.
        this.firstName.hasChanged = true;
    }

    @DIDInstrumented
    public String getLastName()
    {
        return lastName.value;
    }

    @DIDInstrumented
    public void setLastName(String lastName) throws Exception
    {
        if (!this.lastName.isEditable())
            throw new IllegalAccessException(ERROR_FIELD_READONLY);

        if (TextUtils.isEmpty(lastName))
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);

        if (TextUtils.equals(this.lastName.value, lastName))
            return;

        this.lastName.value = lastName;
        // Only real changes reach this line, so a caller that sets each name field to its current
        // value leaves every flag false.
        this.lastName.hasChanged = true;
    }

    //endregion Public Properties

    protected String getIsEditable(JSONObject json, String key) throws Exception
    {
        // A null object or one with no keys is rejected outright, rather than treated as "not
        // editable".
        if (json == null || json.length() <= 0)
            throw new InvalidParameterException("Invalid Parameter 'input'");

        JSONObject jsonKey = json.optJSONObject(key);
        // optJSONObject gives null both when the key is absent and when its value is not a JSON
        // object; either case yields the text "NO", not a boolean.
        if (jsonKey == null)
            return "NO";

        // If the per-key object exists but lacks the editable entry, getString throws
        // JSONException instead of falling back to "NO".
        return jsonKey.getString(EDITABLE);
    }

    protected boolean getIsRequired(JSONObject json, String key) throws Exception
    {
        if (json == null || json.length() <= 0)
            throw new InvalidParameterException("Invalid Parameter 'input'");

        JSONObject jsonKey = json.optJSONObject(key);
        // A missing or non-object entry means not required, mirroring the "NO" default above.
        if (jsonKey == null)
            return false;

        // An existing per-key object without a required entry makes getBoolean throw
        // JSONException.
        return jsonKey.getBoolean(REQUIRED);
    }
}
