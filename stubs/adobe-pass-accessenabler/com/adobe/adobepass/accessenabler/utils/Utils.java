// Stand-in for com.adobe.adobepass.accessenabler.utils.Utils (Adobe Pass AccessEnabler SDK, not served): its hash
// helper, the digest of a text's UTF-8 bytes by the named algorithm (such as "sha-256") in lower-case hex; null
// for a null text or an algorithm the platform doesn't have.
package com.adobe.adobepass.accessenabler.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Utils {

    private Utils() {
    }

    public static String hash(String value, String algorithm) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
