// Stand-in for the Open Measurement SDK's VerificationScriptResource (the OM SDK isn't served): one verification
// vendor's script and parameters. No script is loaded.
package com.iab.omid.library.partner.adsession;

import java.net.URL;

/**
 * Holds a checked vendor key, script URL and parameters, but as public fields rather than the OM
 * SDK's getter methods.
 */
public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(
        String vendorKey, URL resourceUrl, String verificationParameters) {
        if (vendorKey == null || vendorKey.isEmpty()) {
            throw new IllegalArgumentException("VendorKey is null or empty");
        }
        if (resourceUrl == null) {
            throw new IllegalArgumentException("ResourceURL is null");
        }
        if (verificationParameters == null || verificationParameters.isEmpty()) {
            throw new IllegalArgumentException("VerificationParameters is null or empty");
        }
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }
}
