/*
 * One class that serves as both an Rx Function and a SynchronizationGuard critical section, each
 * reading the single value field as a different type.
 */
package com.evtetec.extension.rx;

import com.evtetec.dmp.media3.TargetedActionFunction;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.reactivex.functions.Function;

public final class ExecutableMapper implements Function, SynchronizationGuard.CriticalSection {
   public final Object value;

   public ExecutableMapper(Object value) {
      this.value = value;
   }

   @Override
   public Object apply(Object var1) {
      // apply needs the value to be a TargetedActionFunction and turns each item into a
      // completable through the helper.
      return FlatMapAndIgnoreKt.invokeCompletable((TargetedActionFunction) this.value, var1);
   }

   @Override
   public Object execute() {
      // execute needs the value to be the persistence type c and returns the result of its c()
      // method.
      return ((com.google.android.datatransport.runtime.scheduling.persistence.c) this.value).c();
   }
}
