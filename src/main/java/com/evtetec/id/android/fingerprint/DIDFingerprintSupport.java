package com.evtetec.id.android.fingerprint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Encrypts a value with a key of the Android key store that can only be used after the guest
 * proved a fingerprint: the value is encrypted once DIDFingerprintDialog hands back the cipher that
 * the fingerprint unlocked. The result is the initialization vector and the ciphertext, each in
 * Base64, joined by a colon.
 */
@DIDInternalElement
@TargetApi(Build.VERSION_CODES.M)
public class DIDFingerprintSupport {

    private static final String TAG = DIDFingerprintSupport.class.getSimpleName();
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "com.evtetec.id.android.fingerprint";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private static final String SEPARATOR = ":";

    private final Activity activity;

    private DIDFingerprintSupport(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null when the device has no fingerprint reader or no enrolled fingerprint, or when the
     * context is no activity that can show the fingerprint dialog.
     */
    @DIDInternalElement
    public static DIDFingerprintSupport get(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        if (!fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
            return null;
        }
        return new DIDFingerprintSupport((Activity) context);
    }

    /**
     * Shows the fingerprint dialog and waits for it, so it must not be called on the main thread.
     * Null when the guest cancels, the fingerprint is refused, or the value can't be encrypted.
     */
    @DIDInternalElement
    public String encryptAfterAuthenticate(String value) {
        if (value == null) {
            return null;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            DIDLogger.e(TAG, "Fingerprint authentication can't be awaited on the main thread.");
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            try {
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            } catch (KeyPermanentlyInvalidatedException e) {
                deleteKey();
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            }

            final DIDAuthenticationFuture future = new DIDAuthenticationFuture(new CancellationSignal());
            final DIDFingerprintDialog dialog = DIDFingerprintDialog.getDialog(null,
                    new FingerprintManagerCompat.CryptoObject(cipher), future);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) {
                        future.cancel(true);
                    } else {
                        dialog.show(activity.getFragmentManager(), TAG);
                    }
                }
            });

            Cipher authenticatedCipher = future.get();
            if (authenticatedCipher == null) {
                return null;
            }
            byte[] encrypted = authenticatedCipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(authenticatedCipher.getIV(), Base64.NO_WRAP) + SEPARATOR
                    + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            DIDLogger.logException(TAG, e);
            return null;
        }
    }

    private static void deleteKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        keyStore.deleteEntry(KEY_ALIAS);
    }

    private static SecretKey getOrCreateKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build());
        return keyGenerator.generateKey();
    }
}
