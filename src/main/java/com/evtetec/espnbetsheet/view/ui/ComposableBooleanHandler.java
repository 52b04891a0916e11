/*
 * Function1 that serves two callbacks chosen by kind, each pairing a captured value with the call
 * argument.
 */
package com.evtetec.espnbetsheet.view.ui;

import androidx.compose.runtime.a2;

import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResultFactory;

import kotlin.jvm.functions.Function1;

public final class ComposableBooleanHandler implements Function1 {
   public final int kind;
   /**
    * For kind 0 this must be an a2 and the argument a Boolean; for any other kind it is a String
    * paired with a Throwable for the save-video error logger.
    */
   public final Object captured;

   public ComposableBooleanHandler(Object captured, int kind) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object var1) {
      switch(this.kind) {
      case 0:
         return EspnBetComposablesKt.invokeResultHandler((a2)this.captured, (Boolean)var1);
      default:
         return DmpResultFactory.logSaveVideoError((String)this.captured, (Throwable)var1);
      }
   }
}
