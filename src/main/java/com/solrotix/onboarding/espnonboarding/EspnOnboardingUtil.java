/*
 * Static helpers shared by the onboarding activity and fragment. One sets up the buttons in a
 * given view tree, one tags URLs with the user's language, and one copies guest identity data from
 * DIDGuest into EspnDataModule and refreshes cookies.
 */
package com.solrotix.onboarding.espnonboarding;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.id.android.DIDGuest;
import com.solrotix.data.EspnDataModule;

public class EspnOnboardingUtil {

    private static final String CRICINFO_FLAVOR = "scCricket";
    private static final String PARAM_LANG = "lang";

    /**
     * Does nothing when the EspnOnboarding singleton is null. Each button is optional, and a
     * button the layout lacks is skipped. The same listener handles all three buttons.
     */
    public static void setupButtons(View parent, View.OnClickListener onClickListener) {
        EspnOnboarding onboarding = EspnOnboarding.getInstance();

        if(onboarding == null) {
            return;
        }

        AbstractOnboardingHelper mHelper = onboarding.getListener();
        Button loginButton = (Button) parent.findViewById(R.id.btn_login);
        Button signupButton = (Button) parent.findViewById(R.id.btn_signup);
        TextView signupLaterButton = (TextView) parent.findViewById(R.id.btn_sign_up_later);
        if (loginButton != null) {
            loginButton.setOnClickListener(onClickListener);
        }
        if (signupLaterButton != null) {
            signupLaterButton.setOnClickListener(onClickListener);
            // The helper decides whether the later button is shown. Its text turns white only for
            // the "scCricket" product flavor, compared case-insensitively.
            if (mHelper.shouldUseLaterText()) {
                if (CRICINFO_FLAVOR.equalsIgnoreCase(mHelper.getProductFlavor())) {
                    signupLaterButton.setTextColor(Color.WHITE);
                }
                signupLaterButton.setVisibility(View.VISIBLE);
            }
            else {
                signupLaterButton.setVisibility(View.GONE);
            }
        }
        if (signupButton != null) {
            signupButton.setOnClickListener(onClickListener);
        }
    }

    public static String appendLangToUrl(String url) {
        Uri uri = Uri.parse(url);
        // The language of whichever localization EspnUserManager picks among English, Spanish and
        // Portuguese becomes the lang value.
        String termLanguage = EspnUserManager.getLocalization(BaseSupportedLocalization.ENGLISH, BaseSupportedLocalization.SPANISH, BaseSupportedLocalization.PORTUGUESE).getLanguage();
        return uri.buildUpon()
                .appendQueryParameter(PARAM_LANG, termLanguage)
                .build().toString();
    }

    public static void updateCookieAndDataModule() {
        EspnDataModule module = EspnDataModule.getInstance();
        DIDGuest guest = DIDGuest.getInstance();
        Context context = EspnOnboarding.getInstance().getApplicationContext();

        // The SWID and S2 token are copied from the guest first, and the blue cookie is cleared by
        // passing null.
        String swid = guest.getToken().getSWID();
        String s2 = guest.getS2();
        module.setSwid(context, swid);
        module.setAuthToken(context, s2);
        module.setBlueCookie(context, null);
        // Profile fields are copied only when the guest has a profile. The date of birth is parsed
        // with the pattern "yyyy-MM-dd".
        if (guest.hasProfile()) {
            module.setUserGenderByNumber(context, guest.getProfile().getGender());
            module.setUserAge(context, guest.getProfile().getDateOfBirth(), "yyyy-MM-dd");
            module.setUsername(context, guest.getProfile().getUsername());
        }


        // Cookies are refreshed last, after every module value above is set.
        EspnCookieManager.updateDIDCookies(context);
    }

}
