// Stand-in for a minified name of com.google.android.play:age-signals (not served): the exception that the
// inlined manager code fails a task with, built from an error code (AgeSignalsService: a(-2), a(-6)).
package com.google.android.play.agesignals;

public final class a extends AgeSignalsException {
    public a(int errorCode) {
        super(errorCode);
    }
}
