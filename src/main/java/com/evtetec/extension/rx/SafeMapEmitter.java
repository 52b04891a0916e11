/*
 * MaybeOnSubscribe that, on each subscription, hands its source function, captured input and
 * mapper, plus the new emitter, to SafeMapKt.unsafeSafeMap.
 */
package com.evtetec.extension.rx;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.functions.Function1;

public final class SafeMapEmitter implements MaybeOnSubscribe {
   public final Function1 source;
   public final Object input;
   public final Function1 mapper;

   public SafeMapEmitter(Function1 source, Function1 mapper, Object input) {
      this.source = source;
      this.input = input;
      this.mapper = mapper;
   }

   @Override
   public final void subscribe(MaybeEmitter var1) {
      // Runs once per subscriber with that subscriber's emitter, so the same captured values are
      // reused across all subscriptions.
      SafeMapKt.unsafeSafeMap(this.source, this.input, this.mapper, var1);
   }
}
