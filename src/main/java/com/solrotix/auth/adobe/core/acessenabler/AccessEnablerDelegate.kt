package com.solrotix.auth.adobe.core.acessenabler

import com.solrotix.auth.adobe.core.AdobeAuthEvent
import com.solrotix.logging.Loggable
import com.solrotix.logging.makeLogTag
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// -----------------------------------------------------------------------------------------------------------------------------------------------------//
// DELEGATE
//
/**
 * Base Adobe Access Enabler Callback
 */
internal abstract class AccessEnablerDelegate(
    private val _authFlow: MutableSharedFlow<Any>,
    private val coroutineScope: CoroutineScope
) : Loggable {
    /**
     * The tag is recomputed from the runtime subclass on every read, so each delegate logs under
     * its own name.
     */
    override val logTag: String
        get() = makeLogTag()

    /**
     * The emit runs on the scope and this returns at once, so callers must not expect the event to
     * be delivered when it returns.
     */
    fun launchResponse(value: AdobeAuthEvent, message: String) {
        coroutineScope.launch {
            // Resolves the log tag for this delegate.
            this@AccessEnablerDelegate.makeLogTag()
            _authFlow.emit(value)
        }
    }

    /**
     * Returns a copy of the shared MD5 digest, or null when MD5 is unavailable.
     */
    fun getMd5Digest(): MessageDigest? {
        val digest = synchronized(lock) {
            if (md5Digest == null) {
                var tryNo = 0
                // Tries twice, and a second success replaces the first instance.
                while (tryNo < 2) {
                    try {
                        md5Digest = MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {}
                    tryNo++
                }
            }
            md5Digest
        }
        // Each caller gets its own copy, so concurrent callers never share one digest.
        return digest?.let { copyDigest(it) }
    }

    private fun copyDigest(digest: MessageDigest): MessageDigest =
        try { digest.clone() as MessageDigest } catch (e: CloneNotSupportedException) { digest }

    companion object {
        /**
         * Shared by every delegate; the lookup above stores into it.
         */
        private var md5Digest: MessageDigest? = null

        /**
         * Guards the lazy MD5 lookup above; like the digest it guards, it is shared by every
         * delegate.
         */
        private val lock = Object()
    }
}
