/*
 * Forwards the activity's lifecycle, back-press and leave-hint callbacks to each delegate in a
 * fixed list, one method per callback, so the order of the list decides the order of the calls.
 */
package com.fentatia.player

import com.fentatia.player.delegates.ControllerDelegate

class LifecycleAwareDelegates(
    private val lifecycleDelegates: List<ControllerDelegate>
) {
    fun onUserLeaveHint() = lifecycleDelegates.forEach { it.onUserLeaveHint() }
    fun onBackPressed() = lifecycleDelegates.forEach { it.onBackPressed() }
    fun onLifecycleStart() = lifecycleDelegates.forEach { it.onLifecycleStart() }
    fun onLifecycleResume() = lifecycleDelegates.forEach { it.onLifecycleResume() }

    // Teardown callbacks run in reverse order of registration.
    fun onLifecyclePause() = lifecycleDelegates.asReversed().forEach { it.onLifecyclePause() }
    fun onLifecycleStop() = lifecycleDelegates.asReversed().forEach { it.onLifecycleStop() }
    fun onLifecycleDestroy() = lifecycleDelegates.asReversed().forEach { it.onLifecycleDestroy() }
    /**
     * Runs in list order, not reversed like pause, stop and destroy, even though it comes at the
     * end of the activity.
     */
    fun onActivityFinish() = lifecycleDelegates.forEach { it.onActivityFinish() }
}
