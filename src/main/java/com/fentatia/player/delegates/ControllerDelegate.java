package com.fentatia.player.delegates;

import com.fentatia.player.PlayerView;
import com.fentatia.player.config.PlayerViewParameters;

/**
 * Classes that implement this are responsible for registering with the {@link com.fentatia.player.PlayerEvents PlayerEvents}
 * and handling the {@link com.fentatia.player.PlayerView PlayerView's} lifecycle.
 */
public interface ControllerDelegate {
    /**
     * Register as an observer for {@link com.fentatia.player.PlayerEvents PlayerEvents}. This is called each time a PlayerView
     * is created, so make sure to only do one time things inside the constructor only.
     *
     * @param owner      the owner of all the LifecycleOwner of LiveData that will eventually be bound
     * @param playerView the new playerView that just got created for a newly attached activity
     * @param parameters the playerViewParameters that were used to inflate the PlayerView
     */
    default void observe(androidx.lifecycle.LifecycleOwner owner, PlayerView playerView, PlayerViewParameters parameters) {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * If the delegate does something when PlayerView is going through its Life Cycle, then this is a good
     * chance to release and unregister from those things
     */
    default void onLifecycleResume() {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * If the delegate does something when PlayerView is going through its Life Cycle, then this is a good
     * chance to release and unregister from those things
     */
    default void onLifecyclePause() {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * If the delegate does something when PlayerView is going through its Life Cycle, then this is a good
     * chance to release and unregister from those things
     */
    default void onLifecycleDestroy() {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * If the delegate does something when PlayerView is going through its Life Cycle, then this is a good
     * chance to release and unregister from those things
     */
    default void onLifecycleStop() {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * If the delegate does something when PlayerView is going through its Life Cycle, then this is a good
     * chance to release and unregister from those things
     */
    default void onLifecycleStart() {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * The controllerDelegates are hard wired into the Activity lifecycle. This gets called if you finish()
     * your Activity
     */
    default void onActivityFinish() {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * The controllerDelegates are hard wired into the Activity lifecycle. This gets called if you press back
     * while inside your Activity
     */
    default void onBackPressed() {
        // A delegate that has nothing to do at this point does not override it.
    }

    /**
     * The controllerDelegates are hard wired into the Activity lifecycle. This gets called if however you
     * initiated your Activity has a user leave hint (i.e. clicked home, or an overlay appears on top)
     */
    default void onUserLeaveHint() {
        // A delegate that has nothing to do at this point does not override it.
    }
}
