/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. Kind 0 casts it to TaggedMapper for
 * PlaybackEngine.acceptMediaItem, and any other kind casts it to AccessContextConsumerFunction for
 * DefaultAccessContextUpdater.
 */
package com.fentatia.player;

import com.jalnovo.sdk.internal.token.AccessContextConsumerFunction;
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Passes each value to function; kind picks the handler.
public final class TaggedErrorConsumer implements Consumer {
   public final int kind;
   public final Function1 function;

   public TaggedErrorConsumer(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   public final void accept(Object value) {
      switch(this.kind) {
      case 0:
         PlaybackEngine.acceptMediaItem((TaggedMapper) this.function, value);
         // Without this break, kind 0 would fall into the default case and cast a TaggedMapper to
         // the access-context type.
         break;
      default:
         DefaultAccessContextUpdater.acceptWithFunction((AccessContextConsumerFunction) this.function, value);
      }

   }
}
