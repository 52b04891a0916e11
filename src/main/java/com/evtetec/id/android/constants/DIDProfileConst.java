/*
 * Key strings for a guest profile. They cover email and parent email with their verification
 * flags, identifiers, name parts, username, marketing, legal and language settings, gender, birth
 * date and region. They also cover the address and phone lists, registration date, legal
 * assertions, linked-account availability, completeness and detected country.
 */
package com.evtetec.id.android.constants;

public interface DIDProfileConst {
    String PROFILE_KEY = "profile";
    String EMAIL_KEY = "email";
    String EMAIL_VERIFIED_KEY = "emailVerified";
    String PARENT_EMAIL_KEY = "parentEmail";
    String PARENT_EMAIL_VERIFIED = "parentEmailVerified";
    String SWID_KEY = "swid";
    String REFERENCE_ID = "referenceId";
    String FIRST_NAME_KEY = "firstName";
    String LAST_NAME_KEY = "lastName";
    String MIDDLE_NAME_KEY = "middleName";
    String PRONUNCIATION_NAME_KEY = "pronunciationName";
    String PREFIX_KEY = "prefix";
    String SUFFIX_KEY = "suffix";
    String USERNAME_KEY = "username";
    String MARKETING_KEY = "marketing";
    String LEGAL_KEY = "legal";
    String LANGUAGE_PREFERENCE_KEY = "languagePreference";
    /**
     * Same value as DIDGenderConst.GENDER_KEY; both are "gender".
     */
    String GENDER_KEY = "gender";
    String DATE_OF_BIRTH_KEY = "dateOfBirth";
    String REGION_KEY = "region";

    String CODE_KEY = "code"; // next level in under region object (for country)

    String SUBSCRIBED_KEY = "subscribed";
    String ADDRESSES_KEY = "addresses";
    String PHONES_KEY = "phones";
    String REGISTRATION_DATE_KEY = "registrationDate";
    String LEGAL_ASSERTIONS_KEY = "legalAssertions";
    String LINKED_ACCOUNTS_AVAILABLE = "linkedAccountsAvailable";
    String COMPLETE_KEY = "complete";
    String COUNTRY_CODE_DETECTED_KEY = "countryCodeDetected";
}
