/*
 * Provides a one-shot Future for the Cipher produced by a fingerprint authentication. A
 * single-count latch is released either by complete, which stores the cipher first, or by cancel.
 * cancel also fires the shared CancellationSignal, and get then returns null.
 */
package com.evtetec.id.android.fingerprint;

import androidx.annotation.NonNull;
import androidx.core.os.CancellationSignal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Cipher;

class DIDAuthenticationFuture implements Future<Cipher> {
    private final CancellationSignal cancellationSignal;
    private final CountDownLatch countDownLatch = new CountDownLatch(1);
    private Cipher enabledCipher;

    public DIDAuthenticationFuture(CancellationSignal cancellationSignal) {
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // A second cancel, or a cancel after complete, returns false and leaves the signal alone.
        if(isDone() || isCancelled()) {
            return false;
        }
        cancellationSignal.cancel();
        countDownLatch.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        // The future counts as cancelled whenever the shared signal is cancelled, including by any
        // holder of getCancellationSignal.
        return cancellationSignal.isCanceled();
    }

    @Override
    public boolean isDone() {
        return countDownLatch.getCount() == 0;

    }

    @Override
    public Cipher get() throws InterruptedException, ExecutionException {
        countDownLatch.await();
        return enabledCipher;
    }

    @Override
    public Cipher get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The result of await is not checked, so when the timeout passes this returns the current
        // cipher, null if none was set, rather than throwing.
        countDownLatch.await(timeout, unit);
        return enabledCipher;
    }

    public CancellationSignal getCancellationSignal() {
        return cancellationSignal;
    }

    public void complete(Cipher enabledCipher) {
        // The cipher is set before countDown so a thread returning from await sees it.
        this.enabledCipher = enabledCipher;
        countDownLatch.countDown();
    }
}
