/*
 * Function1 whose two captured slots are used according to kind. Kind 0 passes both as Kotlin
 * functions, with the argument, to the check helper. Other kinds pass a playlist result factory,
 * an Initialize intent and an Integer to the next-item handler.
 */
package com.evtetec.extension.rx;

import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;

import kotlin.jvm.functions.Function1;

public final class ResultFunction implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ResultFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object var1) {
      switch(this.kind) {
      case 0:
         // The argument is passed through untyped for kind 0; other kinds cast it to Integer.
         return CheckKt.invokeCheckResult((Function1)this.first, (Function1)this.second, var1);
      default:
         return MediaPlaylistResultFactory.invokeNextItemHandler((MediaPlaylistResultFactory) first, (MediaPlaylistIntent.Initialize) second, (Integer)var1);
      }
   }
}
