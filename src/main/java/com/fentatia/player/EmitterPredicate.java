/*
 * One object that can serve as an RxJava Maybe source, a mapping function or a filter, depending
 * on which interface the caller uses. classId picks the helper for apply and test, and the single
 * captured object is cast to whatever that helper expects. subscribe ignores classId entirely.
 */
package com.fentatia.player;

import com.fentatia.player.services.mediadrm.DeviceDrmStatus;
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.jalnovo.sdk.internal.media.offline.DefaultDownloadWorkManagerHelper;
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;
import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class EmitterPredicate implements Predicate, Function, MaybeOnSubscribe {
   public final int classId;
   public final Object captured;

   public EmitterPredicate(Object captured, int classId) {
      this.classId = classId;
      this.captured = captured;
   }

   /**
    * Bridges the captured ListenableFuture into the Maybe emitter whatever the classId, so
    * captured must be a ListenableFuture whenever this object is subscribed.
    */
   @Override
   public void subscribe(MaybeEmitter emitter) {
      DefaultDownloadWorkManagerHelper.subscribeToFuture((ListenableFuture)this.captured, emitter);
   }

   @Override
   public Object apply(Object value) {
      // Only 2 routes to the age-band loader; every other id, including 0, casts captured to
      // AccessContextFunction.
      switch (this.classId) {
         case 2:
            return AgeSignalsService.invokeLoadAgeBandFunction((coil.disk.b)this.captured, value);
         default:
            return DefaultDeviceAccessContextHelper.applyAccessContextFunction((com.evtetec.prism.cards.ui.AccessContextFunction)this.captured, value);
      }
   }

   @Override
   public boolean test(Object value) {
      // Only 0 treats captured as a ControlVisibilityLambda; any other id casts it to coil.disk.b.
      switch (this.classId) {
         case 0:
            return PlayerEvents.layerVisibilityFilter((ControlVisibilityLambda)this.captured, value);
         default:
            return DeviceDrmStatus.invokePredicate((coil.disk.b)this.captured, value);
      }
   }
}
