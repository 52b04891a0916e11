/*
 * Contract for an encryption backend: turn bytes into ciphertext, turn that ciphertext back into
 * bytes, and report whether the backend can be used.
 */
package com.evtetec.id.android.crypto;

import java.security.GeneralSecurityException;

public interface CryptoProvider {

    byte[] encrypt(byte[] data) throws GeneralSecurityException;

    byte[] decrypt(byte[] encryptedDataWithIv) throws GeneralSecurityException;

    boolean isAvailable();


}
