// Stands in for the newer sign-in SDK's light box screen (its source is not in the tree). The sign-in service is not
// rebuilt, so no sign-in page is served: the screen closes as soon as it opens, as when the guest closes the page, and
// nobody signs in through it.
package com.evtetec.id.android.lightbox

import android.app.Activity
import android.os.Bundle
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.Tracker
import java.util.concurrent.atomic.AtomicBoolean

class LightboxActivity : Activity() {

    companion object {
        internal val TAG: String = LightboxActivity::class.java.simpleName

        /** True while a light box screen is shown. */
        internal val isPresenting = AtomicBoolean(false)
    }

    internal val tracker: Tracker
        get() = OneIDDagger.getComponent().tracker()

    internal val logger: Logger
        get() = OneIDDagger.getComponent().logger()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPresenting.set(true)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearPresentingOnDestroy()
    }
}
