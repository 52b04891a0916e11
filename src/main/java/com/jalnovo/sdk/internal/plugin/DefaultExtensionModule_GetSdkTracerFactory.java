/*
 * Supplies the SdkTracer that DefaultExtensionModule produces for a PluginRegistry. The factory
 * stores the module and a registry provider. get() resolves the registry and calls the static
 * getSdkTracer, which fails with NullPointerException on a null tracer.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.trace.SdkTracer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultExtensionModule_GetSdkTracerFactory implements Factory<SdkTracer> {
  private final DefaultExtensionModule module;

  private final Provider<PluginRegistry> registryProvider;

  public DefaultExtensionModule_GetSdkTracerFactory(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public SdkTracer get() {
    // Every call repeats the registry lookup and the module call, so whether callers share one
    // tracer depends on the module.
    return getSdkTracer(module, registryProvider.get());
  }

  public static DefaultExtensionModule_GetSdkTracerFactory create(DefaultExtensionModule module,
      Provider<PluginRegistry> registryProvider) {
    // Returns a new factory on each call and does not share instances.
    return new DefaultExtensionModule_GetSdkTracerFactory(module, registryProvider);
  }

  public static SdkTracer getSdkTracer(DefaultExtensionModule instance, PluginRegistry registry) {
    SdkTracer sdkTracer = instance.getSdkTracer(registry);
    // The tracer is passed to Preconditions.checkNotNullFromProvides before it is returned, on
    // every call.
    Preconditions.checkNotNullFromProvides(sdkTracer);
    return sdkTracer;
  }
}
