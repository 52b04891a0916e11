/*
 * Ties a PlaybackSession to an Android lifecycle owner by releasing the session with
 * ReleaseCause.Backgrounded when the owner stops. The other callbacks only call the default
 * implementations.
 */
package com.evtetec.dmp.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.ReleaseCause

class PlaybackSessionLifecycleObserver(
    val session: PlaybackSession,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * onStop comes before onDestroy in the lifecycle, so the session is also released before the
     * owner is destroyed.
     */
    override fun onStop(owner: LifecycleOwner) {
        session.release(ReleaseCause.Backgrounded)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
