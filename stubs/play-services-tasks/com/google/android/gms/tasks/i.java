// Stand-in for a minified name of com.google.android.gms:play-services-tasks (served 18.1.0 keeps the readable
// names): the task type that the app's inlined Play library code reads (AgeSignalsService: e/r; the Play Age
// Signals service manager: b). It holds a served Task and hands each call on to it.
package com.google.android.gms.tasks;

public class i<TResult> {
    private final Task<TResult> task;

    public i(Task<TResult> task) {
        this.task = task;
    }

    /** Task.addOnSuccessListener(listener). */
    public i<TResult> e(OnSuccessListener<? super TResult> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    /** Task.addOnFailureListener(listener). */
    public i<TResult> r(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    /** Task.addOnCompleteListener(listener): the listener gets this task once it is finished. */
    public i<TResult> b(final d listener) {
        task.addOnCompleteListener(finished -> listener.b(this));
        return this;
    }
}
