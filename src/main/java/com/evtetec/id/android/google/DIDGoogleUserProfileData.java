/*
 * Holds a Google sign-in profile in the shared DIDExternalData shape, tagged with the Google
 * namespace and external type when constructed. parseSocialData copies name, email and ID from a
 * GoogleSignInAccount, while birthday and gender are set later from the People response.
 */
package com.evtetec.id.android.google;

import com.evtetec.id.android.external.DIDExternalData;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class DIDGoogleUserProfileData extends DIDExternalData {

    @DIDInternalElement
    public DIDGoogleUserProfileData() {
        setNamespace(DIDGoogleSignInExternal.GOOGLE_NAMESPACE);
        setExternalType(DIDGoogleSignInExternal.GOOGLE_EXTERNAL_TYPE);
    }

    @Override
    @DIDInternalElement
    public void parseSocialData(Object account) {
        // Any other argument type throws ClassCastException; null leaves all fields unset.
        GoogleSignInAccount acct = (GoogleSignInAccount) account;

        if (acct != null) {
            setAccountName(acct.getDisplayName());
            setEmail(acct.getEmail());
            setExternalId(acct.getId());
            setDisplayName(acct.getDisplayName());
            setFirstName(acct.getGivenName());
            setLastName(acct.getFamilyName());
        }
    }

    @DIDInternalElement
    public void setPersonBirthday(String birthdayDate) {
        setDateOfBirth(birthdayDate);
    }

    @DIDInternalElement
    public void setPersonGender(String gender) {
        // Compared case-insensitively: "female" gives 2, "male" gives 1, and anything else 0.
        if (gender.equalsIgnoreCase("Female")) {
            setGender("2");
        } else if (gender.equalsIgnoreCase("Male")) {
            setGender("1");
        } else {
            setGender("0");
        }
    }

}
