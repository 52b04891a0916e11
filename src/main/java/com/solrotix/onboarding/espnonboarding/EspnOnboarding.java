/*
 * Process-wide onboarding entry point. initialize builds the single instance, which keeps the
 * application context and the current AbstractOnboardingHelper and immediately configures and
 * starts a DID session. Session settings go into the static DIDSessionConfig before the session
 * starts. Other methods open the onboarding activity for logged-out users, log out, restart the
 * session with a new locale, attach reporting and pending-action data, and resolve the device UNID
 * on a background thread. getInstance returns null until initialize has run.
 */
package com.solrotix.onboarding.espnonboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.evtetec.id.android.DIDOptionalConfigs;
import com.evtetec.id.android.DIDSession;
import com.evtetec.id.android.DIDSessionConfig;
import com.solrotix.data.EspnDataModule;
import com.solrotix.utilities.CrashlyticsHelper;
import com.facebook.CallbackManager;

import java.util.Locale;
import java.util.Map;

public class EspnOnboarding {

    public static final int LOGIN_REQUEST_CODE = 1;
    public static final int REGISTER_REQUEST_CODE = 2;
    public static final int ACTION_SUCCESS = 1;
    public static final String KEY_PENDING_ACTION = "pending_action";

    private static final String KEY_DISNEY_ID_SESSION_SOURCE = "source";
    private static final String UNID = "unid";

    /**
     * Both are set by initialize. Until then SHARED_PREFS_NAME is empty and IS_QA is false, which
     * keeps the QA cookie domains off.
     */
    public static String SHARED_PREFS_NAME = "";
    public static boolean IS_QA; // Must be initialized
    private static CallbackManager mCallbackManager;

    private static EspnOnboarding sOnboardingInstance;
    /**
     * Replaced by logout and startOnboardingActivity. It is read during construction, so it must
     * be non-null when initialize is called.
     */
    private AbstractOnboardingHelper mOnboardingListener;
    private Context mApplicationContext;
    private DIDSession mDisneyIDSession;
    /**
     * When true, logout keeps the stored user data and only logs out of the DID session.
     */
    private boolean mDoRetainCookies;

    // Locale
    private static final String sLOCALE_EN_US = "en-US";
    private static final String sLOCALE_EN_UK = "en-UK";
    private static final String sLOCALE_ES_US = "es-LA";
    private static final String sLOCALE_PT_BR = "pt-BR";

    public enum LightBoxEnv {
        QA("QA"),
        STG("STG"),
        DEV("DEV"),
        PROD("PROD");

        private String mEnv;

        LightBoxEnv(String env) {
            mEnv = env;
        }

        @Override
        public String toString() {
            return mEnv;
        }

        /**
         * Matching is exact and case-sensitive: QA gives QA, while qa, null or any unknown string
         * falls back to PROD.
         */
        public static LightBoxEnv getEnvironment(String env) {
            for (LightBoxEnv e : values()) {
                if (e.toString().equals(env)) {
                    return e;
                }
            }

            return PROD;
        }

    }

    /**
     * Starts the DID session at once with the default locale, so the listener must already answer
     * getDisneyIDEnv, getDisneyIDClientID and getDisneyIDCSS.
     */
    EspnOnboarding(Context applicationContext, AbstractOnboardingHelper onboardingListener) {
        mOnboardingListener = onboardingListener;
        mApplicationContext = applicationContext;
        startDisneyIDSession();
    }

    /**
     * Only the first call has any effect. Later calls return before touching IS_QA, the prefs name
     * or the listener, even if they pass different values.
     */
    public static void initialize(Context context, String prefsName, boolean isQaBuild, AbstractOnboardingHelper onboardingListener) {
        if (sOnboardingInstance != null) {
            return;
        }
        mCallbackManager = CallbackManager.Factory.create();
        IS_QA = isQaBuild;
        SHARED_PREFS_NAME = prefsName;
        EspnUserManager.initialize(context.getApplicationContext());
        if (sOnboardingInstance == null) {
            sOnboardingInstance = new EspnOnboarding(context, onboardingListener);
        }

    }

    public static EspnOnboarding getInstance() {
        if (sOnboardingInstance == null) {
            CrashlyticsHelper.log("EspnOnboarding instance is null");
            return null;
        } else {
            return sOnboardingInstance;
        }
    }

    /**
     * Do not use this method if possible.
     */
    @Deprecated
    AbstractOnboardingHelper getListener() {
        return mOnboardingListener;
    }

    /**
     * Nothing happens unless the user manager reports a logged-in user; the given listener is
     * stored either way.
     */
    public void logout(Context context, AbstractOnboardingHelper onboardingListener) {
        mOnboardingListener = onboardingListener;
        if (EspnUserManager.getInstance(context).isLoggedIn()) {
            if(!mDoRetainCookies) {
                EspnUserManager.getInstance(context).logoutAndClearData();
            }

            if(mDisneyIDSession != null) {
                mDisneyIDSession.logout();
            }
        }
    }

    public void startOnboardingActivity(Context context) {
        startOnboardingActivity(false, context, mOnboardingListener);
    }

    public void startOnboardingActivity(Context context, AbstractOnboardingHelper onboardingListener) {
        startOnboardingActivity(false, context, onboardingListener);
    }

    public void startOnboardingActivity(boolean goFromLoginToRegister, Context context,
                                           AbstractOnboardingHelper onboardingListener) {
        // A null context or listener makes this a no-op, and so does a logged-in user; only
        // otherwise is the listener stored. The go_to_last_screen extra carries
        // goFromLoginToRegister to the activity.
        if (context == null || onboardingListener == null) {
            return;
        }
        EspnUserManager espnUserManager = EspnUserManager.getInstance(context);
        if (espnUserManager != null && !espnUserManager.isLoggedIn()) {
            mOnboardingListener = onboardingListener;
            final Intent onboardingIntent =
                    new Intent(context, EspnOnboardingActivity.class);
            onboardingIntent.putExtra("go_to_last_screen", goFromLoginToRegister);
            context.startActivity(onboardingIntent);
        }
    }

    public void setDoRetainCookies(boolean doRetainCookies) {
        this.mDoRetainCookies = doRetainCookies;
    }

    public void updateToUseDID() {
        updateToUseDID(null, false);
    }

    /**
     * Creates the session if needed, then runs the full configure-and-start path. With
     * shouldRestart, the running session is stopped before it is started again.
     */
    public void updateToUseDID(final Locale locale, boolean shouldRestart) {
        if(mDisneyIDSession == null) {
            mDisneyIDSession = new DIDSession(mApplicationContext, mOnboardingListener);
        }

        startDisneyIDSession(locale, shouldRestart);
        mOnboardingListener.onNewSignInRegistration(mApplicationContext);
    }

    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    /**
     * Pushes environment, debug flag, language, loaded config and client id into the static
     * DIDSessionConfig. The CSS override is set only for a non-empty value.
     */
    private void updateDIDSignInPage(final Locale locale) {

        // Configure do not touch
        DIDSessionConfig.setEnv(mOnboardingListener.getDisneyIDEnv().toString());
        DIDSessionConfig.setDebug(com.evtetec.id.android.BuildConfig.DEBUG);

        // Localization
        setLanguage(locale);
        mOnboardingListener.onNewSignInRegistration(mApplicationContext);

        // Client Specific
        DIDSessionConfig.loadConfig(mApplicationContext);
        DIDSessionConfig.setClientId(mOnboardingListener.getDisneyIDClientID(mApplicationContext));
        String css = mOnboardingListener.getDisneyIDCSS(mApplicationContext);
        if(!TextUtils.isEmpty(css)) {
            DIDSessionConfig.setCssOverrideUrl(css);
        }

        mOnboardingListener.onNewSignInRegistration(mApplicationContext);
    }

    public void setLanguage(final Locale locale) {
        DIDSessionConfig.setLanguagePreference(getSupportedLanguage(locale));
    }

    /**
     * Maps a locale to one of four DID language tags. Examples: null gives en-UK, en_US gives
     * en-US, en_GB gives en-UK, es_MX gives es-LA, pt_PT gives pt-BR, and fr_FR gives en-UK. For
     * English, only the country US is checked, case-insensitively.
     */
    private String getSupportedLanguage(final Locale locale) {

        String supportedLocale = sLOCALE_EN_UK;

        if (locale != null) {
            final String language = locale.getLanguage();
            final String country = locale.getCountry();

            if(Locale.ENGLISH.getLanguage().equalsIgnoreCase(language)) {

                if(Locale.US.getCountry().equalsIgnoreCase(country)) {
                    supportedLocale = sLOCALE_EN_US;
                } else {
                    supportedLocale = sLOCALE_EN_UK;
                }

            } else if("es".equalsIgnoreCase(language)) {
                supportedLocale = sLOCALE_ES_US;
            } else if("pt".equalsIgnoreCase(language)) {
                supportedLocale = sLOCALE_PT_BR;
            } else {
                supportedLocale = sLOCALE_EN_UK;
            }
        }

        return supportedLocale;
    }

    /**
     * Adds the value under the reporting key source to the session's default optional configs. It
     * is ignored when no session exists yet or the source is null.
     */
    void setDisneyIdSessionSource(@Nullable String source) {
        if(mDisneyIDSession != null && source != null) {
            DIDOptionalConfigs.DIDOptionalConfigsBuilder configsBuilder = new DIDOptionalConfigs.DIDOptionalConfigsBuilder();
            configsBuilder.addReportingValue(KEY_DISNEY_ID_SESSION_SOURCE, source);
            mDisneyIDSession.setDefaultOptionalConfigs(configsBuilder.build());
        }
    }

    private void startDisneyIDSession() {
        startDisneyIDSession(Locale.getDefault(), false);
    }

    /**
     * Configuration is applied before start. The session object is created once and reused, and
     * restart stops it before start is called again.
     */
    public void startDisneyIDSession(final Locale locale, boolean restart) {
        updateDIDSignInPage(locale);
        if(mDisneyIDSession == null) {
            mDisneyIDSession = new DIDSession(mApplicationContext, mOnboardingListener);
        }

        if(restart) {
            mDisneyIDSession.stop();
        }
        mDisneyIDSession.start();
    }

    public DIDSession getDisneyIDSession() {
        return mDisneyIDSession;
    }
    
    /**
     * Bundle.getInt gives 0 when pending_action is absent. With a null bundle only the listener is
     * forwarded, and without an onboarding listener nothing happens.
     */
    public void setPendingAction(Bundle bundle, OnboardingPendingListener pendingListener) {
        if(mOnboardingListener != null) {
            if(bundle != null) {
                final int action = bundle.getInt(KEY_PENDING_ACTION);
                mOnboardingListener.setPendingAction(action);
            }
            mOnboardingListener.setPendingListener(pendingListener);
        }
    }

    /**
     * True once a session object exists; the constructor creates one, so this holds from
     * initialize on.
     */
    public boolean getIsDIDSignIn(){
        return mDisneyIDSession!=null;
    }

    /**
     * Retrieves the device UNID and updates it in EspnDataModule.
     *
     * @param deviceUNID default value
     * @param unidListener Callback to inform the caller of result
     */
    public void updateUnid(final String deviceUNID,
                           final UnidListener unidListener) {

        // All work and both callbacks run on this new thread, so a listener that touches views
        // must switch to the main thread itself.
        final Thread unidRetrieverThread = new Thread(new Runnable() {
            @Override
            public void run() {

                String unid = EspnDataModule.getInstance().getUnid(mApplicationContext);

                // UNID may not be set elsewhere - ensure something is set
                if(TextUtils.isEmpty(unid)) {
                    EspnDataModule.getInstance().setUnid(mApplicationContext, deviceUNID);
                }

                // Reset so the check below reflects only the DID lookup, not the stored or default
                // value.
                unid = null;

                if(mDisneyIDSession != null) {
                    final Map<String, String> didUnidMap = mDisneyIDSession.getUNID();
                    if (didUnidMap != null) {
                        for (final Map.Entry<String, String> entry : didUnidMap.entrySet()) {
                            // The key matches case-insensitively, so unid and UNID both count. An
                            // empty value is neither stored nor reported.
                            if (UNID.equalsIgnoreCase(entry.getKey())) {
                                unid = entry.getValue();
                                if(!TextUtils.isEmpty(unid)) {
                                    EspnDataModule.getInstance().setUnid(mApplicationContext, unid);
                                    if (unidListener != null) {
                                        unidListener.onUnidRetrieved(unid);
                                    }
                                }
                            }
                        }
                    }
                }

                // onError fires when there is no session, no map, no matching key or an empty
                // value, even though a default UNID may have been stored above.
                if(unidListener != null && TextUtils.isEmpty(unid)) {
                    unidListener.onError();
                }
            }
        });

        unidRetrieverThread.start();

    }
}
