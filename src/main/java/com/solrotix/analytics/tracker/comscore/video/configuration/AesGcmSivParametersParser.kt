/*
 * Turns a serialized key template into AES-GCM-SIV parameters. The template is rejected unless its
 * type URL names the AES-GCM-SIV key type, its payload parses, its version is 0 and its key size
 * is 16 or 32 bytes.
 */
package com.solrotix.analytics.tracker.comscore.video.configuration

import com.google.android.gms.internal.ads.d63
import com.google.android.gms.internal.ads.ey2
import com.google.android.gms.internal.ads.i93
import com.google.android.gms.internal.ads.ka3
import com.google.android.gms.internal.ads.kw2
import com.google.android.gms.internal.ads.l23
import com.google.android.gms.internal.ads.m53
import com.google.android.gms.internal.ads.v13
import com.google.android.gms.internal.ads.vz2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

class AesGcmSivParametersParser : v13 {
    @Throws(GeneralSecurityException::class)
    override fun a(serialization: l23): kw2 {
        val keyTemplate: d63 = serialization.b
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException,
        // so a caller that catches only the latter will not handle it.
        if (keyTemplate.H() != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: " + keyTemplate.H()
            )
        }
        // A ka3 thrown while parsing is rethrown as GeneralSecurityException, with the original as
        // its cause.
        val parameters = try {
            m53.E(keyTemplate.G(), i93.c)
        } catch (e: ka3) {
            throw GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e)
        }
        if (parameters.C() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        val keySize = parameters.B()
        // A 24-byte key size, for example, fails this check.
        if (keySize != 16 && keySize != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize
                )
            )
        }
        return ey2(keySize, vz2.a(keyTemplate.F()))
    }
}
