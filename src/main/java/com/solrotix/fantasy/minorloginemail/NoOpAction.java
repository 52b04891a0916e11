/*
 * RxJava Action whose run() does nothing when invoked.
 */
package com.solrotix.fantasy.minorloginemail;

public final class NoOpAction implements io.reactivex.functions.Action {
    @Override
    public void run() {
    }
}
