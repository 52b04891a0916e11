/*
 * Routes a two-argument call to one of two unrelated targets, chosen by the kind set at
 * construction, so one class serves both a composable fallback and an ad-list callback.
 */
package com.evtetec.brand.errorview.view;

import androidx.compose.runtime.Composer;

import com.evtetec.dmp.sgai.model.Ad;
import com.evtetec.dmp.sgai.service.RemoteAdResolverImpl;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ErrorViewDispatchInvoker implements Function2 {
   public final Object target;
   public final int kind;

   public ErrorViewDispatchInvoker(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // kind 0 treats the target as a composable Function2 and the arguments as Composer and
      // Integer. Any other kind, such as 1 or -1, treats the target as RemoteAdResolverImpl and
      // the arguments as a List and an Ad.
      switch (this.kind) {
         case 0:
            return ComposableSingletons$ErrorViewKt.invokeThemeContentFallback((Function2)this.target, (Composer)arg1, (Integer)arg2);
         default:
            return RemoteAdResolverImpl.addLinearAdAsset((RemoteAdResolverImpl)this.target, (List)arg1, (Ad)arg2);
      }
   }
}
