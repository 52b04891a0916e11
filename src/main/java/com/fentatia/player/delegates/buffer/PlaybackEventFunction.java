/*
 * Acts as a Kotlin one-argument function bound to one captured target. Invoke casts the target and
 * the argument to the pair of types its selected handler takes and returns that handler's result.
 * PlaybackContextConsumer wraps instances of it for RxJava subscribers.
 */
package com.fentatia.player.delegates.buffer;

import com.fentatia.player.analytics.PlayerPlaybackContext;
import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.OneIdService;
import com.jalvivik.androidmediaplugin.AdBreak;
import com.jalvivik.nve.player.mel.AmpManager;

import kotlin.jvm.functions.Function1;

public final class PlaybackEventFunction implements Function1 {
  public final int classId;
  public final Object target;

  public PlaybackEventFunction(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.classId;
    Object target = this.target;
    // Selector 0 expects a playback context, 1 an event, and anything else an ad break. For
    // example, selector 5 routes to onBreakScheduled.
    switch (i) {
      case 0:
        return ExcessiveBufferingTimeoutDelegate.onPlaybackEnded(
            (ExcessiveBufferingTimeoutDelegate) target,
            (PlayerPlaybackContext) value);
      case 1:
        return OneIdService.sessionForEvent(
            (OneIdService) target, (OneIdEvent) value);
      default:
        return AmpManager.onBreakScheduled(
            (AmpManager) target, (AdBreak) value);
    }
  }
}
