/*
 * Turns a Facebook profile JSON object into the shared external-data fields under the AM-FACEBOOK
 * namespace. parseSocialData copies each profile key through the setters and maps gender to a
 * numeric code. The overridden setDateOfBirth rewrites slash dates into year-month-day order
 * before storing them as profile data.
 */
package com.evtetec.id.android.facebook;

import android.util.Log;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.external.DIDExternalData;

import org.json.JSONObject;

public class DIDFacebookData extends DIDExternalData {

    private static final String TAG = DIDFacebookData.class.getSimpleName();

    public DIDFacebookData() {
        setNamespace("AM-FACEBOOK");
    }

    @Override
    public void parseSocialData(Object json) {
        // Anything that is not a JSONObject, null included, only logs a warning and leaves every
        // field unset.
        if(json != null && json instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) json;
            String jsonStr = jsonObject != null ? jsonObject.toString() : null;
            Log.v(TAG, "*** parseSocialData " + jsonStr);
            // The account name and the email both come from the same email key.
            setAccountName(DIDUtils.getString(jsonObject, "email"));
            setEmail(DIDUtils.getString(jsonObject, "email"));
            setExternalId(DIDUtils.getString(jsonObject, "id"));
            setDateOfBirth(DIDUtils.getString(jsonObject, "birthday"));
            setFirstName(DIDUtils.getString(jsonObject, "first_name"));
            setMiddleName(DIDUtils.getString(jsonObject, "middle_name"));
            setLastName(DIDUtils.getString(jsonObject, "last_name"));
            setDisplayName(DIDUtils.getString(jsonObject, "name"));
            setLanguagePreference(DIDUtils.getString(jsonObject, "locale"));

            String gender = DIDUtils.getString(jsonObject, "gender");
            // Gender becomes a code: male in any letter case gives 1, exactly female gives 2, and
            // any other value or a missing key gives 0.
            if(gender != null) {
                if(gender.equalsIgnoreCase("male")) {
                    setGender("1");
                } else if (gender.equals("female")) {
                    setGender("2");
                } else {
                    setGender("0");
                }
            } else {
                setGender("0");
            }
        } else {
            Log.w(TAG, "parseSocialData received null parameter");
        }
    }

    @Override
    public void setDateOfBirth(String dateOfBirth) {
        // Null, empty or slash-free values are stored unchanged.
        if(dateOfBirth == null || dateOfBirth.length() == 0 || !dateOfBirth.contains("/")) {
            setProfileData("dateOfBirth", dateOfBirth);
            return;
        }
        // Month/day/year is reordered, so 06/15/1990 becomes 1990-06-15; a value with a slash that
        // does not split into three parts is not stored at all.
        String[] birthParts = dateOfBirth.split("/");
        if(birthParts.length == 3) {
            dateOfBirth = birthParts[2] + "-" + birthParts[0] + "-" + birthParts[1];
            setProfileData("dateOfBirth", dateOfBirth);
        }
    }
}
