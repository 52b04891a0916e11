package com.fentatia.player.bindings;

import android.content.Context;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.fentatia.player.error.BTMPException;

/**
 * Shows playback exceptions as toasts; every other event falls through to the
 * interface's default handling (AbstractBindings' forwarding to the dispatcher).
 */
public class ToastBindings extends AbstractBindings {
    /**
     * Held for the whole life of this object. If an Activity context is passed, that Activity
     * stays reachable for as long as these bindings are registered.
     */
    private final Context toastContext;

    /**
     * The context is stored as given and only read when a toast is built. A null context is not
     * caught here and only surfaces when the first exception is shown.
     */
    public ToastBindings(Context toastContext) {
        this.toastContext = toastContext;
    }

    /**
     * This is the only event with its own behaviour. Fatal, retryable, recoverable, network and
     * non-fatal errors all take the default path below, so none of them shows a toast.
     */
    @Override
    public void onPlaybackException(@NonNull BTMPException exception) {
        // Toast.makeText and show must run on a thread with a prepared Looper, normally the main
        // thread. Android throws a RuntimeException otherwise. Callers that deliver this event
        // from a background thread must hop to the main thread first. LENGTH_LONG keeps the text
        // up for the platform's long duration. Repeated exceptions queue one toast after another
        // rather than replacing the one on screen.
        Toast.makeText(toastContext, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
