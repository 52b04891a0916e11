/*
 * Maps one input to a result through a fixed helper chosen by classId, with nothing captured. Ids
 * 0 to 3 forward the value to a key, view, logout or services helper, and any other id builds a
 * fresh TimelineViewState.
 */
package com.fentatia.player;

import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;

import com.evtetec.commerce.prism.components.CommerceComponentCatalogKt;
import com.evtetec.id.android.OneID;
import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.offline.DefaultDownloadWorkManagerHelper;
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel;
import com.solrotix.disney.media.player.features.timeline.TimelineViewState;

import kotlin.jvm.functions.Function1;

public final class KeyEventLambda implements Function1 {
   public final int classId;

   public KeyEventLambda(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.classId) {
         case 0:
            return PlayerEvents.keyDownCode((KeyEvent)value);
         case 1:
            return CommerceComponentCatalogKt.bindToggleTiles((View)value);
         case 2:
            return OneIdService.logoutOneId((OneID)value);
         case 3:
            return DefaultDownloadWorkManagerHelper.fromServices((Services)value);
         default:
            {
               // The cast still runs, so a value that is not a TimelineViewState throws
               // ClassCastException even though the result never uses it.
               TimelineViewState state = (TimelineViewState)value;
               BitmapFactory.Options options = TimelineViewModel.bitmapOptions;
               return new TimelineViewState(255);
            }
      }
   }

   /**
    * The view model is not stored; this constructor only fixes classId at 4, which reaches the
    * default timeline branch.
    */
   public KeyEventLambda(TimelineViewModel viewModel) {
      this.classId = 4;
   }
}
