/*
 * Dispatches a single incoming value to one of three handlers chosen by classId, passing the
 * captured object as the handler's owner: a media Uri, a playlist type or a View to bind.
 */
package com.fentatia.player;

import android.net.Uri;
import android.view.View;

import com.fentatia.player.delegates.DateRangeDelegate;
import com.evtetec.commerce.prism.components.CommerceComponentCatalogKt;
import com.evtetec.helper.activity.ActivityHelper;

import kotlin.jvm.functions.Function1;

public final class EventLambda implements Function1 {
   public final int classId;
   public final Object captured;

   public EventLambda(Object captured, int classId) {
      this.classId = classId;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object value) {
      // Ids 0 and 1 are matched exactly; any other value takes the view-binding branch, which
      // requires captured to be an ActivityHelper and the value to be a View.
      switch (this.classId) {
         case 0:
            return PlayerEvents.newMediaFirstFrameSource((PlayerEvents)this.captured, (Uri)value);
         case 1:
            return DateRangeDelegate.handlePlaylistType((DateRangeDelegate)this.captured, (PlaylistType)value);
         default:
            return CommerceComponentCatalogKt.bindRegularImage((ActivityHelper)this.captured, (View)value);
      }
   }
}
