/*
 * Decides whether a package is installed and signed by the expected certificate. It hashes each
 * signing certificate the package manager reports with SHA-256 and compares the Base64 result with
 * one fixed digest. isInstalled returns true only when the package exists and no reported signer
 * mismatches. A missing package or a mismatch returns false.
 */
package com.fentatia.player.services.loader

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

internal object HelperAppSignatureCheck {

    /** Base64 SHA-256 digest expected for every signing certificate of the helper app. */
    private const val CONFIG_APP_SIGNING_HASH = "cdzThtdQwkoOZMG390O1vHmQA9Bo7LF18wyXw4TjzC8="

    @Throws(IllegalArgumentException::class)
    private fun requireSignatureMatch(packageName: String, signature: Signature) {
        val md = MessageDigest.getInstance("SHA256")
        md.update(signature.toByteArray())
        // Base64.DEFAULT ends the output with a newline, so trim is needed for the equality check
        // to pass.
        val signatureHash = Base64.encode(md.digest(), Base64.DEFAULT).toString(Charsets.UTF_8).trim()
        require(signatureHash == CONFIG_APP_SIGNING_HASH) {
            "Public Key Mismatch for $packageName"
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            // From API 28 the current signers come from signingInfo, while older releases read the
            // deprecated signatures array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo.apkContentsSigners.forEach { signature ->
                    requireSignatureMatch(packageName, signature)
                }
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    .signatures.forEach { signature ->
                    requireSignatureMatch(packageName, signature)
                }
            }
            // This is reached only when every signer passed requireSignatureMatch, which also
            // holds if the list is empty.
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: IllegalArgumentException) {
            // A digest mismatch surfaces as the IllegalArgumentException thrown by require.
            false
        }
    }
}
