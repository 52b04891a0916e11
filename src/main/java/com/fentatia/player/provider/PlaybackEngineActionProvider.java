/*
 * Abstract base that stores the context and a playback engine for action providers. The engine
 * starts null and must be supplied through setPlaybackEngine before subclasses use it.
 */
package com.fentatia.player.provider;

import android.content.Context;

import androidx.core.view.ActionProvider;

import com.fentatia.player.PlaybackEngine;

/**
 * Provides an ActionView that has access to the {@code PlaybackEngine}
 */

@Deprecated
public abstract class PlaybackEngineActionProvider extends ActionProvider {

   protected PlaybackEngine engine;
   protected Context context;

   public PlaybackEngineActionProvider(Context context) {
      super(context);
      this.context = context;
   }

   public void setPlaybackEngine(PlaybackEngine engine) {
      this.engine = engine;
   }
}
