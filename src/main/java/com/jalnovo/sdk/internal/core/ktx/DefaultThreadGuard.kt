package com.jalnovo.sdk.internal.core.ktx

import android.os.Looper
import com.jalnovo.sdk.internal.ktx.ThreadGuard
import javax.inject.Inject

/**
 * Runs blocking blocks on the calling thread unless that thread is the main thread, where a
 * blocking call would freeze the app.
 */
class DefaultThreadGuard @Inject constructor() : ThreadGuard {
    override fun <T> withMainThreadGuard(block: () -> T): T {
        check(Looper.myLooper() != Looper.getMainLooper()) {
            "A blocking SDK call was made on the main thread"
        }
        return block()
    }
}
