/*
 * Raw Dagger factory that builds a new ConvivaSession on every get(). The StringHelper is taken
 * from its provider first, the conviva_id string resource is resolved through it, and that string
 * is handed to the ConvivaSession constructor before the result passes the null check.
 */
package com.solrotix.fantasy.application.injection;

import com.common.media.conviva.ConvivaSession;
import com.common.resources.ResourceIds;
import com.evtetec.mvi.view.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideConvivaSessionFactory implements Factory {
  public final FantasyCommonModule module;

  /**
   * Resolved lazily inside get(), so a StringHelper is obtained only when a session is actually
   * requested.
   */
  public final Provider<StringHelper> stringHelperProvider;

  public FantasyCommonModule_ProvideConvivaSessionFactory(FantasyCommonModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  /**
   * Returns Object because the class implements the raw Factory type; callers cast to
   * ConvivaSession.
   */
  @Override
  public Object get() {
    StringHelper stringHelper = stringHelperProvider.get();
    ConvivaSession convivaSession = new ConvivaSession(stringHelper.retrieve(ResourceIds.conviva_id));
    Preconditions.checkNotNull(convivaSession, "Cannot return null from a non-@Nullable @Provides method");
    return convivaSession;
  }
}
