/*
 * Rx Function that routes each item by kind: kind 0 goes to the flat-map-and-ignore result mapper
 * with a MessagingErrorHandler, and other kinds go to the stream sampler mapper with an a1.
 */
package com.evtetec.extension.rx;

import androidx.compose.foundation.layout.a1;

import com.evtetec.commerce.container.viewmodel.MessagingErrorHandler;
import com.jalnovo.sdk.internal.media.DefaultStreamSampler;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class StreamSampleMapper implements Function {
   public final int kind;
   public final Function1 function;

   public StreamSampleMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object var1) {
      // Casts happen on each call, so a kind paired with the wrong function type fails only when
      // an item is mapped.
      switch(this.kind) {
      case 0:
         return FlatMapAndIgnoreKt.invokeMapResult((MessagingErrorHandler)this.function, var1);
      default:
         return DefaultStreamSampler.invokeSampleMapper((a1)this.function, var1);
      }
   }
}
