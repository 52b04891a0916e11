/*
 * Serves as a Kotlin one-argument function bound to a target. A selector chosen at construction
 * decides whether invoke stores an audio format, emits an anonymous login, or maps a visibility
 * state to the next one. The visibility branch works as a toggle and also restarts the view
 * model's auto-hide job each time it switches to VISIBLE.
 */
package com.fentatia.player.delegates.buffer;

import androidx.media3.common.Format;

import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.OneIdService;
import com.solrotix.disney.media.player.features.visibility.AutoHideBlock;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewModel;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewStates;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class VisibilityStateMapper implements Function1 {
  public final int classId;
  public final Object target;

  public VisibilityStateMapper(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.classId;
    Object target = this.target;
    switch (i) {
      case 0:
        return BufferCounterDelegate.storeAudioFormat((BufferCounterDelegate) target, (Format) value);
      case 1:
        return OneIdService.emitAnonymousLogin((OneIdService) target, (OneIdEvent) value);
      // A visible state maps to HIDDEN and leaves the hide job untouched. A hidden state cancels
      // any pending job, launches a fresh AutoHideBlock through the view model's launcher, stores
      // the new job on the view model and returns VISIBLE.
      default:
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel) target;
        VisibilityViewState state;
        if (((VisibilityViewState) value).visible) {
          state = VisibilityViewStates.HIDDEN;
        } else {
          // Restart the pending hide job
          Job hideJob = visibilityViewModel.hideJob;
          if (hideJob != null) {
            hideJob.cancel(null);
          }
          visibilityViewModel.hideJob = null;
          visibilityViewModel.hideJob = visibilityViewModel.launcher.launch(new AutoHideBlock(2, null));
          state = VisibilityViewStates.VISIBLE;
        }
        return state;
    }
  }
}
