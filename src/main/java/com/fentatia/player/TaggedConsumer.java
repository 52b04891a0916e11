/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. Kind 0 lets PlaybackEngine.invokeFunction call
 * it with the value, and any other kind casts it to SwitchedFunction3 for the plugin package's
 * ExoPlaybackSession.
 */
package com.fentatia.player;

import com.fentatia.player.plugin.ExoPlaybackSession;
import com.fentatia.player.plugin.SwitchedFunction3;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Passes each value to function; kind picks the handler.
public final class TaggedConsumer implements Consumer {
   public final int kind;
   public final Function1 function;

   public TaggedConsumer(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   public final void accept(Object value) {
      switch(this.kind) {
      case 0:
         PlaybackEngine.invokeFunction(value, this.function);
         // The break stops kind 0 from also reaching the default handler.
         break;
      default:
         ExoPlaybackSession.invokeFirstFrameHandler((SwitchedFunction3) this.function, value);
      }

   }
}
