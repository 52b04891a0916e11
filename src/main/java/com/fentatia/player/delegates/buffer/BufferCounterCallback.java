/*
 * Lets a stored Kotlin function act as an RxJava Consumer. Each accept hands the emitted value and
 * that function to one of two static invokers, chosen by the integer passed at construction.
 */
package com.fentatia.player.delegates.buffer;

import com.fentatia.player.services.mediadrm.DeviceDrmStatus;
import com.fentatia.player.services.mediadrm.DrmAgeSignalFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BufferCounterCallback implements Consumer {
  public final int classId;
  public final Function1 function;

  public BufferCounterCallback(Function1 function, int i) {
    this.classId = i;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    switch (this.classId) {
      case 0:
        BufferCounterDelegate.invokeOnNext(value, this.function);
        return;
      // For any selector other than 0, the stored function must be a DrmAgeSignalFunction or this
      // cast throws.
      default:
        DeviceDrmStatus.invokeCallback((DrmAgeSignalFunction) this.function, value);
        return;
    }
  }
}
