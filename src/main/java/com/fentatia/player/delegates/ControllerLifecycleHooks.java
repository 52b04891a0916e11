/*
 * Groups static lifecycle hooks that each take a ControllerDelegate. Every body here is empty, so
 * calling them, in any order or with null arguments, returns without touching the delegate, view
 * or parameters.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.PlayerView;
import com.fentatia.player.config.PlayerViewParameters;

public final class ControllerLifecycleHooks {
    public static void onAttach(ControllerDelegate controllerDelegate) {
    }

    /**
     * The lifecycle owner, view and parameters are accepted but not read, so binding through this
     * hook leaves the view unchanged.
     */
    public static void bindPlayerView(ControllerDelegate controllerDelegate, androidx.lifecycle.LifecycleOwner tVar, PlayerView playerView, PlayerViewParameters playerViewParameters) {
    }

    public static void onStart(ControllerDelegate controllerDelegate) {
    }

    public static void onStop(ControllerDelegate controllerDelegate) {
    }

    public static void onPause(ControllerDelegate controllerDelegate) {
    }

    public static void onResume(ControllerDelegate controllerDelegate) {
    }

    public static void onDestroy(ControllerDelegate controllerDelegate) {
    }

    public static void onReset(ControllerDelegate controllerDelegate) {
    }

    public static void onDetach(ControllerDelegate controllerDelegate) {
    }
}
