/*
 * The gender key plus coded values, each code paired with a display name. The unknown code "0"
 * pairs with an empty name.
 */
package com.evtetec.id.android.constants;

public interface DIDGenderConst {
    String GENDER_KEY = "gender";
    String MALE = "1";
    String MALE_NAME = "Male";
    String FEMALE = "2";
    String FEMALE_NAME = "Female";
    String NOT_APPLICABLE = "9";
    String NOT_APPLICABLE_NAME = "N/A";
    String UNKNOWN = "0";
    String UNKOWN_NAME = "";
}
