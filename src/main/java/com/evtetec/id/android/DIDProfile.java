package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDProfileConst;
import com.evtetec.id.android.log.DIDInstrumented;

import org.json.JSONObject;

/**
 * Encapsulates a DIDProfile JSONObject (actual profile string is managed in the JSONObject).
 *
 * Provides various helper methods.
 */
public class DIDProfile implements DIDProfileConst {

    /**
     * The wrapped object is stored by reference and never copied, so changes made to it elsewhere
     * show up in every getter; every accessor reads this one field.
     */
    private final JSONObject profile;

    /**
     * Profile constructor.
     *
     * @param profile The raw profile JSON to encapsulate
     */
    protected DIDProfile(final JSONObject profile) {
        super();

        // No null check is made here, so a null profile is kept as given and each accessor passes
        // null on to DIDUtils.
        this.profile = profile;
    }

    /**
     * Gets the username.
     *
     * @return The username
     *
     * @see #hasUsername()
     */
    @DIDInstrumented
    public String getUsername() {
        // Every string getter reads one key through DIDUtils.getString; the key text must match
        // the profile JSON exactly, and a missing key is handled by that helper, so use the
        // matching has method to test presence.
        return DIDUtils.getString(profile, "username");
    }

    /**
     * Gets the email.
     *
     * @return The email
     *
     * @see #hasEmail()
     */
    @DIDInstrumented
    public String getEmail() {
        return DIDUtils.getString(profile, "email");
    }

    /**
     * Gets the parent email.
     *
     * @return The parent email
     *
     * @see #hasParentEmail()
     */
    @DIDInstrumented
    public String getParentEmail() {
        return DIDUtils.getString(profile, "parentEmail");
    }

    /**
     * Gets the dateOfBirth.
     *
     * @return The dateOfBirth
     *
     * @see #hasDateOfBirth()
     */
    @DIDInstrumented
    public String getDateOfBirth() {
        return DIDUtils.getString(profile, "dateOfBirth");
    }

    /**
     * Gets the prefix.
     *
     * @return The prefix
     *
     * @see #hasPrefix()
     */
    @DIDInstrumented
    public String getPrefix() {
        return DIDUtils.getString(profile, "prefix");
    }

    /**
     * Gets the firstName.
     *
     * @return The firstName
     *
     * @see #hasFirstName()
     */
    @DIDInstrumented
    public String getFirstName() {
        return DIDUtils.getString(profile, "firstName");
    }

    /**
     * Gets the middleName.
     *
     * @return The middleName
     *
     * @see #hasMiddleName()
     */
    @DIDInstrumented
    public String getMiddleName() {
        return DIDUtils.getString(profile, "middleName");
    }

    /**
     * Gets the lastName.
     *
     * @return The lastName
     *
     * @see #hasLastName()
     */
    @DIDInstrumented
    public String getLastName() {
        return DIDUtils.getString(profile, "lastName");
    }

    /**
     * Gets the suffix.
     *
     * @return The suffix
     *
     * @see #hasSuffix()
     */
    @DIDInstrumented
    public String getSuffix() {
        return DIDUtils.getString(profile, "suffix");
    }

    /**
     * Gets the gender.
     *
     * @return The gender
     *
     * @see #hasGender()
     */
    @DIDInstrumented
    public String getGender() {
        return DIDUtils.getString(profile, "gender");
    }

    /**
     * Gets the languagePreference.
     *
     * @return The languagePreference
     *
     * @see #hasLanguagePreference()
     */
    @DIDInstrumented
    public String getLanguagePreference() {
        return DIDUtils.getString(profile, "languagePreference");
    }

    /**
     * Gets the region.
     *
     * @return The region
     *
     * @see #hasRegion()
     */
    @DIDInstrumented
    public String getRegion() {
        return DIDUtils.getString(profile, "region");
    }

    /**
     * Gets the countryCodeDetected.
     *
     * @return The countryCodeDetected
     *
     * @see #hasCountryCodeDetected()
     */
    @DIDInstrumented
    public String getCountryCodeDetected() {
        return DIDUtils.getString(profile, "countryCodeDetected");
    }

    /**
     * Gets the emailVerified as a string.
     *
     * @return The emailVerified
     *
     * @see #hasEmailVerified()
     * @see #isEmailVerified()
     */
    @DIDInstrumented
    public String getEmailVerified() {
        // Returns the raw stored text of emailVerified, which is useful when the value must be
        // shown or passed on unchanged instead of as a boolean.
        return DIDUtils.getString(profile, "emailVerified");
    }

    /**
     * Gets the emailVerified status.
     *
     * @return <CODE>true</CODE> if verified, <CODE>false</CODE> otherwise
     *
     * @see #hasEmailVerified()
     */
    @DIDInstrumented
    public boolean isEmailVerified() {
        // Reads the same key as getEmailVerified but as a boolean, so the two can disagree in form
        // for one stored value; pair with hasEmailVerified to tell a missing key from a false
        // value.
        return DIDUtils.getBoolean(profile, "emailVerified");
    }

    /**
     * Gets the parentEmailVerified.
     *
     * @return The parentEmailVerified
     *
     * @see #hasParentEmailVerified()
     */
    @DIDInstrumented
    public String getParentEmailVerified() {
        return DIDUtils.getString(profile, "parentEmailVerified");
    }

    /**
     * Gets the registrationDate as Unix time.
     *
     * @return The registrationDate
     *
     * @see #hasRegistrationDate()
     */
    @DIDInstrumented
    public long getRegistrationDate() {
        final String registrationDate = DIDUtils.getString(profile, "registrationDate");
        // The key is read as a string and then converted, so a registration date must arrive in a
        // textual form that toUnixTime accepts; the result is a long, not the raw string.
        return DIDUtils.toUnixTime(registrationDate);
    }

    /**
     * Gets the swid.
     *
     * @return The swid
     *
     * @see #hasSWID()
     */
    @DIDInstrumented
    public String getSWID() {
        // The key here is lowercase "swid" while the method names use SWID; the JSON key is what
        // counts when profiles are read.
        return DIDUtils.getString(profile, "swid");
    }

    /**
     * Gets the referenceId.
     *
     * @return The referenceId
     *
     * @see #hasReferenceId()
     */
    @DIDInstrumented
    public String getReferenceId() {
        return DIDUtils.getString(profile, "referenceId");
    }

    /**
     * Gets the ageBandAssumed status.
     *
     * @return <CODE>true</CODE> if assumed, <CODE>false</CODE> otherwise
     *
     * @see #hasAgeBandAssumed()
     */
    @DIDInstrumented
    public boolean getAgeBandAssumed() {
        // A boolean result alone cannot tell an absent key from a stored false, so callers that
        // need that difference should check hasAgeBandAssumed first.
        return DIDUtils.getBoolean(profile, "ageBandAssumed");
    }

    /**
     * Gets the ageBand.
     *
     * @return The ageBand
     *
     * @see #hasAgeBand()
     */
    @DIDInstrumented
    public String getAgeBand() {
        return DIDUtils.getString(profile, "ageBand");
    }

    /**
     * Gets the complete flag.
     *
     * @return The complete status
     *
     * @see #hasComplete()
     */
    @DIDInstrumented
    public boolean getComplete() {
        // As with the other boolean getters, check hasComplete first when an absent flag must be
        // handled apart from a false one.
        return DIDUtils.getBoolean(profile, "complete");
    }

    /**
     * Gets the pronunciationName.
     *
     * @return The pronunciationName
     *
     * @see #hasPronunciationName()
     */
    @DIDInstrumented
    public String getPronunciationName() {
        return DIDUtils.getString(profile, "pronunciationName");
    }

    /**
     * Gets the "Linked Accounts" availability status.
     *
     * @return <CODE>true</CODE> if available, <CODE>false</CODE> otherwise
     *
     * @see #hasLinkedAccountsAvailable()
     */
    @DIDInstrumented
    public boolean getLinkedAccountsAvailable() {
        // The result does not show whether the key was present, so pair it with
        // hasLinkedAccountsAvailable when that matters.
        return DIDUtils.getBoolean(profile, "linkedAccountsAvailable");
    }

    /**
     * Checks if username exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasUsername() {
        // Every has method tests only that the key exists, through DIDUtils.hasKey; it says
        // nothing about whether the stored value is empty or of the type its getter expects.
        return DIDUtils.hasKey(profile, "username");
    }

    /**
     * Checks if email exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasEmail() {
        return DIDUtils.hasKey(profile, "email");
    }

    /**
     * Checks if parent email exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasParentEmail() {
        return DIDUtils.hasKey(profile, "parentEmail");
    }

    /**
     * Checks if dateOfBirth exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasDateOfBirth() {
        return DIDUtils.hasKey(profile, "dateOfBirth");
    }

    /**
     * Checks if prefix exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasPrefix() {
        return DIDUtils.hasKey(profile, "prefix");
    }

    /**
     * Checks if firstName exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasFirstName() {
        return DIDUtils.hasKey(profile, "firstName");
    }

    /**
     * Checks if middleName exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasMiddleName() {
        return DIDUtils.hasKey(profile, "middleName");
    }

    /**
     * Checks if lastName exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasLastName() {
        return DIDUtils.hasKey(profile, "lastName");
    }

    /**
     * Checks if suffix exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasSuffix() {
        return DIDUtils.hasKey(profile, "suffix");
    }

    /**
     * Checks if gender exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasGender() {
        return DIDUtils.hasKey(profile, "gender");
    }

    /**
     * Checks if languagePreference exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasLanguagePreference() {
        return DIDUtils.hasKey(profile, "languagePreference");
    }

    /**
     * Checks if region exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasRegion() {
        return DIDUtils.hasKey(profile, "region");
    }

    /**
     * Checks if countryCodeDetected exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasCountryCodeDetected() {
        return DIDUtils.hasKey(profile, "countryCodeDetected");
    }

    /**
     * Checks if emailVerified exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasEmailVerified() {
        return DIDUtils.hasKey(profile, "emailVerified");
    }

    /**
     * Checks if parentEmailVerified exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasParentEmailVerified() {
        return DIDUtils.hasKey(profile, "parentEmailVerified");
    }

    /**
     * Checks if registrationDate exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasRegistrationDate() {
        // Presence of the key does not ensure that getRegistrationDate can convert its value,
        // since the conversion is left to DIDUtils.toUnixTime.
        return DIDUtils.hasKey(profile, "registrationDate");
    }

    /**
     * Checks if swid exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasSWID() {
        return DIDUtils.hasKey(profile, "swid");
    }

    /**
     * Checks if referenceId exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasReferenceId() {
        return DIDUtils.hasKey(profile, "referenceId");
    }

    /**
     * Checks if ageBandAssumed exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasAgeBandAssumed() {
        return DIDUtils.hasKey(profile, "ageBandAssumed");
    }

    /**
     * Checks if ageBand exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasAgeBand() {
        return DIDUtils.hasKey(profile, "ageBand");
    }

    /**
     * Checks if complete flag exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasComplete() {
        return DIDUtils.hasKey(profile, "complete");
    }

    /**
     * Checks if pronunciationName exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     */
    @DIDInstrumented
    public boolean hasPronunciationName() {
        return DIDUtils.hasKey(profile, "pronunciationName");
    }

    /**
     * Checks if "Linked Accounts" availability exists.
     *
     * @return <CODE>true</CODE> if present, <CODE>false</CODE> otherwise
     *
     * @see #getLinkedAccountsAvailable()
     */
    @DIDInstrumented
    public boolean hasLinkedAccountsAvailable() {
        // This pairs with getLinkedAccountsAvailable and reads the same key, so a rename must
        // change both places together.
        return DIDUtils.hasKey(profile, "linkedAccountsAvailable");
    }
}
