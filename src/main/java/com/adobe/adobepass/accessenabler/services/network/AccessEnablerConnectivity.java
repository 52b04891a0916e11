/*
 * Assembles the parameters and headers sent with service requests. getApplicationDataMap gathers
 * the permitted options, the network type and optionally the access token. buildAuthnUrl extends
 * that map into the authentication URL, and getRequestDataMap extends it into a request body.
 * getApplicationHeadersMap adds content type, SDK identifier, user agent, a Fire TV subject token
 * and a bearer token. All values come from shared context state, and
 * getConfiguration().getRequestor() is dereferenced without a check, so configuration and device
 * setup must exist before the URL or request body is built.
 */
package com.adobe.adobepass.accessenabler.services.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.profile.UserProfileService;
import com.adobe.adobepass.accessenabler.api.utils.AccessEnablerConstants;
import com.adobe.adobepass.accessenabler.api.utils.amazon.AmazonPlatformIdentifierService;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import com.adobe.adobepass.accessenabler.services.regcode.RegCodeService;
import com.adobe.adobepass.accessenabler.utils.Utils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class AccessEnablerConnectivity {
    private static AccessEnablerConnectivity instance = null;

    public static synchronized AccessEnablerConnectivity getInstance() {
        if(instance == null) {
            instance = new AccessEnablerConnectivity();
        }
        return instance;
    }

    /**
     * Maps the active network's type constant to a label. No active or connected network gives
     * noConnectivity, and an unlisted type gives otherNetwork. Any exception, such as one from a
     * missing network-state permission, gives notAccessible, so this method never throws.
     */
    private String getNetworkType() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) AccessEnabler.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                int type = networkInfo.getType();
                switch (type) {
                    case ConnectivityManager.TYPE_BLUETOOTH:
                        return "BLUETOOTH";
                    case ConnectivityManager.TYPE_DUMMY:
                        return "DUMMY";
                    case ConnectivityManager.TYPE_ETHERNET:
                        return "ETHERNET";
                    case ConnectivityManager.TYPE_MOBILE:
                        return "MOBILE";
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                        return "MOBILE_DUN";
                    case ConnectivityManager.TYPE_VPN:
                        return "VPN";
                    case ConnectivityManager.TYPE_WIFI:
                        return "WIFI";
                    case ConnectivityManager.TYPE_WIMAX:
                        return "WIMAX";
                    default:
                        return "otherNetwork";
                }
            } else {
                return "noConnectivity";
            }
        } catch (Exception e) {
            return "notAccessible";
        }
    }

    /**
     * Returns the full authentication URL, or null when no registration code is available or the
     * data map is missing.
     */
    public String buildAuthnUrl(Mvpd mvpd, boolean passive) {
        Map<String, String> applicationDataMap = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(true);
        if (applicationDataMap != null) {
            String regcode = RegCodeService.getInstance().getRegistrationCode();
            if (regcode != null) {
                // The code is stored in the context first, and reg_code below reads it back from
                // there.
                AccessEnablerContext.getAccessEnablerContext().setRegcode(regcode);
                applicationDataMap.put("domain_name", "adobe.com");
                applicationDataMap.put("noflash", String.valueOf(true));
                applicationDataMap.put("no_iframe", String.valueOf(true));
                applicationDataMap.put("mso_id", mvpd.getId());
                applicationDataMap.put("requestor_id", AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getId());
                // Fire TV uses a fixed redirect scheme; other devices build the redirect from the
                // security service's redirect URI.
                if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable == true) {
                    applicationDataMap.put("client_type", "firetv");
                    applicationDataMap.put("redirect_url", "adobepass://android.app");
                } else {
                    String adobePassRedirectUrl = "adobepass://" + AccessEnablerContext.getAccessEnablerSecurityService().getRedirectUri();
                    applicationDataMap.put("client_type", "android");
                    applicationDataMap.put("redirect_url", adobePassRedirectUrl);
                }
                applicationDataMap.put("client_version", "3.7.3");
                applicationDataMap.put("reg_code", AccessEnablerContext.getAccessEnablerContext().getRegcode());
                // For an active login the passive key is left out rather than set to false.
                if(passive == true) {
                    applicationDataMap.put("passive", String.valueOf(true));
                }

                // Generic data is consumed here: it is URL-encoded into this URL once and then
                // cleared, so the next URL carries no generic_data unless the data is set again.
                if (AccessEnablerContext.getAccessEnablerContext().getGenericAuthNData() != null
                        && AccessEnablerContext.getAccessEnablerContext().getGenericAuthNData().trim().length() > 0) {
                    applicationDataMap.put("generic_data", URLEncoder.encode(AccessEnablerContext.getAccessEnablerContext().getGenericAuthNData()));
                    AccessEnablerContext.getAccessEnablerContext().setGenericAuthNData(null);
                }

                // The base host comes from PassConfiguration, either staging or production, with
                // the SAML path appended.
                String urlString = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getServiceProviderUrl()
                        + "/adobe-services/authenticate/saml";

                String urlStringWithParams = Utils.buildUrl(urlString, applicationDataMap);
                return urlStringWithParams;
            }
        } else {
            UserProfileService.getInstance().handleAuthenticationResult(0, "error fetching access token", null, false);
        }
        return null;
    }

    /**
     * Builds a new mutable map on each call, so callers can add keys without affecting other
     * requests.
     */
    public Map<String, String> getApplicationDataMap(boolean includeAccessToken) {
        Map<String, String> applicationDataMap = new HashMap<String, String>();
        // Only whitelisted option names are copied, and only when they have a value; unset options
        // are skipped instead of being stored as null.
        for(String s : AccessEnablerConstants.validOptions) {
            if(AccessEnabler.getOption(s)!=null)
                applicationDataMap.put(s, AccessEnabler.getOption(s));
        }
        // Always add network type.
        applicationDataMap.put("networkType",this.getNetworkType());
        // The token is added only when requested and present, so a missing token yields a map
        // without the key.
        if(includeAccessToken) {
            String accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();
            if(accessToken!=null) {
                applicationDataMap.put("access_token",accessToken);
            }
        }
        return applicationDataMap;
    }

    /**
     * Values are recomputed on every call, so a token obtained after setup is sent with the next
     * request.
     */
    public Map<String, String> getApplicationHeadersMap() {
        Map<String, String> applicationHeaderMap = new HashMap<String, String>();

        applicationHeaderMap.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        applicationHeaderMap.put("AP-SDK-Identifier", "android/3.7.3");

        // add the user agent if present
        if (IndividualizationService.USER_AGENT != null && !IndividualizationService.USER_AGENT.isEmpty()) {
            applicationHeaderMap.put("User-Agent", IndividualizationService.USER_AGENT);
        }

        if (IndividualizationService.USER_AGENT != null && !IndividualizationService.USER_AGENT.isEmpty()) {
            applicationHeaderMap.put("User-Agent", IndividualizationService.USER_AGENT);
        }

        // On Fire TV the subject token header is always put; the log records whether a token
        // exists, not its value.
        if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable == true) {
            String subjectToken = AmazonPlatformIdentifierService.getInstance().getPlatformIdentifierToken();
            applicationHeaderMap.put("Adobe-Subject-Token", subjectToken);
            LogInstrumentation.d("Adobe-Subject-Token: ", subjectToken != null ? "present" : "null");
        }

        // A bearer header is sent only when the security service holds an access code.
        String accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();
        if (accessToken != null) {
            applicationHeaderMap.put("Authorization", "Bearer " + accessToken);
        }

        return applicationHeaderMap;
    }

    /**
     * Request body that reuses the shared options without the access token, which travels in the
     * Authorization header instead, and marks the method as GET through _method.
     */
    public Map<String, String> getRequestDataMap() {
        Map<String, String> requestDataMap = getApplicationDataMap(false);
        requestDataMap.put("_method", "GET");
        requestDataMap.put("requestor_id", AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getId());
        // This is null if IndividualizationService.setupDevice has not run yet.
        requestDataMap.put("device_id", IndividualizationService.getInstance().getDeviceId());
        return requestDataMap;
    }
}
