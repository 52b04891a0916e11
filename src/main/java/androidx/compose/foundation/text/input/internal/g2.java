/*
 * Static helpers: one wraps a Locale array in a LocaleList, one streams the ints 0 to 9, and one
 * shuts an executor down and blocks until it terminates.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

public final class g2 {
    public static LocaleList a(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static IntStream b() {
        // The upper bound is exclusive, so the stream holds exactly ten values, 0 through 9.
        return IntStream.range(0, 10);
    }

    // Shuts the executor down and waits for it; an interrupt forces shutdownNow and is restored afterwards.
    public static void c(com.bumptech.glide.load.engine.executor.a executor) {
        // Above API 23 the common ForkJoinPool is left alone, because its shutdown is ignored and
        // awaitTermination on it always returns false, which would keep the loop below spinning.
        if (Build.VERSION.SDK_INT <= 23 || (Object) executor != ForkJoinPool.commonPool()) {
            boolean terminated = executor.isTerminated();
            if (!terminated) {
                executor.shutdown();
                boolean interrupted = false;
                // The wait proceeds in one-day slices until termination, and an
                // InterruptedException does not end it, so the method returns only after the
                // executor has terminated.
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt triggers shutdownNow; later ones just resume
                        // waiting.
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
