// Stand-in for a minified name of com.google.android.gms:play-services-tasks: the task source of the app's inlined
// Play library code (field a = its task; c = fail it). Hands on to the served TaskCompletionSource.
package com.google.android.gms.tasks;

public class j<TResult> {
    private final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
    public final i<TResult> a = new i<>(source.getTask());

    /** TaskCompletionSource.trySetException: a source that has already finished stays as it is. */
    public boolean c(Exception exception) {
        return source.trySetException(exception);
    }
}
