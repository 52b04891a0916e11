// Stand-in for androidx.asynclayoutinflater.view.AsyncLayoutInflater (androidx.asynclayoutinflater, not served here):
// inflates a layout on one background thread and hands the view to the callback on the main thread; a layout that
// cannot be inflated off the main thread is inflated on the main thread instead.
package androidx.asynclayoutinflater.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncLayoutInflater {
    public interface OnInflateFinishedListener {
        void onInflateFinished(@NonNull View view, @LayoutRes int resid, @Nullable ViewGroup parent);
    }

    private static final ExecutorService INFLATE_THREAD = Executors.newSingleThreadExecutor();

    private final LayoutInflater inflater;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncLayoutInflater(@NonNull Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void inflate(@LayoutRes final int resid, @Nullable final ViewGroup parent,
            @NonNull final OnInflateFinishedListener callback) {
        INFLATE_THREAD.execute(() -> {
            View view;
            try {
                view = inflater.inflate(resid, parent, false);
            } catch (RuntimeException offMainThreadFailure) {
                view = null;
            }
            final View inflated = view;
            mainHandler.post(() -> {
                View result = inflated != null ? inflated : inflater.inflate(resid, parent, false);
                callback.onInflateFinished(result, resid, parent);
            });
        });
    }
}
