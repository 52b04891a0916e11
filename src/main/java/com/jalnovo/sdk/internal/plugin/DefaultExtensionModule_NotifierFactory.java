/*
 * Provides a PublishSubject of LogoutMode values obtained from DefaultExtensionModule for a
 * PluginRegistry. get() fetches the registry, calls the static notifier method and returns the
 * subject after confirming it is non-null.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.event.LogoutMode;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DefaultExtensionModule_NotifierFactory implements Factory<PublishSubject<LogoutMode>> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_NotifierFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public PublishSubject<LogoutMode> get() {
    // Each call asks the module again and nothing is stored here, so whether every caller gets the
    // same subject, and sees the same LogoutMode emissions, depends on the module.
    return notifier(module, registryProvider.get());
  }

  public static DefaultExtensionModule_NotifierFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    return new DefaultExtensionModule_NotifierFactory(module, registryProvider);
  }

  public static PublishSubject<LogoutMode> notifier(DefaultExtensionModule instance,
      PluginRegistry registry) {
    // A null subject ends here with NullPointerException from the check below.
    PublishSubject<LogoutMode> subject = instance.notifier(registry);
    // The subject always goes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(subject);
    return subject;
  }
}
