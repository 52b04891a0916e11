/*
 * Callable that defers building the zip-with-latest stream: call() joins the Flowable, the
 * Observable and the combiner through ZipWithLatestFromKt.zipWithLatestFrom.
 */
package com.evtetec.extension.rx;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function2;

public final class ZipCallable implements Callable {
   public final Flowable source;
   public final Observable other;
   public final Function2 combiner;

   public ZipCallable(Flowable source, Observable other, Function2 combiner) {
      this.source = source;
      this.other = other;
      this.combiner = combiner;
   }

   @Override
   public final Object call() {
      // Each call builds the stream anew from the same three captured values, so nothing is
      // created until call() runs.
      return ZipWithLatestFromKt.zipWithLatestFrom(this.source, this.other, this.combiner);
   }
}
