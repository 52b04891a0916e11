/*
 * Writes cookies into the WebView cookie store and builds an encrypted cookie that carries the
 * user's entitlements. setInsiderMigrationCookie reads the entitlement string, builds an AES key
 * from a Base64 constant on first use, encrypts the string through encryptCookie and hands the
 * result to setCookieFoUrl. encryptCookie uses the static key field, so it needs the key already
 * created by setInsiderMigrationCookie.
 */
package com.solrotix.fantasy.util;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.solrotix.utilities.CrashlyticsHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility methods for dealing with Cookies
 */

public class CookieUtils {
    private static final String COOKIE_DELIM = "&";
    private static final String ENTITLEMENTS_KEY = "entitlements=";
    private static final String INSIDER_MIGRATION_COOKIE_NAME = "bw3";
    private static final String YEKTERCES = "BASE64_AES_KEY_PLACEHOLDER";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static SecretKeySpec mSecretKey;

    /**
     * Stores the cookie and then persists it: API 21 and later flush the CookieManager directly,
     * while older versions go through CookieSyncManager, which needs a Context.
     */
    public static void setCookieFoUrl(String url, String cookie, Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.sync();
        }
    }

    /**
     * Sets the AppWrap insider migration cookie into the cookie store for the given url
     */

    public static void setInsiderMigrationCookie(String url, Context context) {
        String entitlements = AppSessionManager.getUserEntitlementManager().getEntitlementString();
        // An empty entitlement string still sets the cookie, but with an empty value, bw3=,
        // instead of an encrypted one.
        if (!entitlements.isEmpty()) {
            try {
                // The key is decoded once and cached in the static field for later calls.
                if (mSecretKey == null) {
                    mSecretKey = new SecretKeySpec(Base64.decode(YEKTERCES.getBytes("UTF-8"), Base64.DEFAULT), "AES");
                }
            } catch (UnsupportedEncodingException e) {
                CrashlyticsHelper.log("Unsupported encoding exception " + e.getMessage());
            }

            String cookie = "bw3=" + encryptCookie(entitlements);
            setCookieFoUrl(url, cookie, context);
        } else {
            String cookie = "bw3=";
            setCookieFoUrl(url, cookie, context);
        }
    }

    /**
     * Encrypts an insider migrated cookie for AppWrap
     */
    public static String encryptCookie(String cookieText) {
        try {
            // The plaintext is the entitlements with an entitlements= prefix, so ESPN_PLUS is
            // encrypted as entitlements=ESPN_PLUS.
            String cookie = ENTITLEMENTS_KEY + cookieText;
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            SecureRandom prng = SecureRandom.getInstance("SHA1PRNG");
            // A fresh random IV the size of one cipher block, 16 bytes for AES, is drawn on each
            // call, so the same input gives different output each time.
            byte[] salt = new byte[cipher.getBlockSize()];
            prng.nextBytes(salt);
            cipher.init(Cipher.ENCRYPT_MODE, mSecretKey, new IvParameterSpec(salt));

            // Output is hex ciphertext, an ampersand, then the hex IV; entitlements=ESPN_PLUS is
            // 22 bytes, pads to 32, and yields 64 hex digits, then &, then 32 hex digits.
            String result = convertBytesToHexString(cipher.doFinal(cookie.getBytes())) + COOKIE_DELIM
                    + convertBytesToHexString(salt);
            return result;

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            CrashlyticsHelper.logAndReportException(e);
            return null;
        }
    }

    private static String convertBytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);

        for (byte currentByte : bytes) {
            // %02x prints each byte as two lowercase hex digits and treats negative bytes as
            // unsigned, so 10 becomes 0a and -1 becomes ff.
            stringBuilder.append(String.format("%02x", currentByte));
        }

        return stringBuilder.toString();
    }
}
