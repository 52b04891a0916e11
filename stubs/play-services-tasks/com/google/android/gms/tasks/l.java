// Stand-in for a minified name of com.google.android.gms:play-services-tasks: the static task helpers (Tasks).
package com.google.android.gms.tasks;

public final class l {
    private l() {
    }

    /** Tasks.forException: a task that has already failed with the exception. */
    public static <TResult> i<TResult> d(Exception exception) {
        return new i<>(Tasks.forException(exception));
    }
}
