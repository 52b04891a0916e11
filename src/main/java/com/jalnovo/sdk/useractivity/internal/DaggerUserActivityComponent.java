/*
 * Wires the coroutine UserActivityPlugin's dependencies with Dagger. The Builder takes the
 * PluginRegistry, and build() creates fresh module instances and the component. The component's
 * initialize links one provider per dependency, each reading the registry through a module
 * factory. inject then sets the plugin's api from a cached provider built over
 * DefaultUserActivityApi_Factory, so everything rests on the one registry given to the Builder.
 */
package com.jalnovo.sdk.useractivity.internal;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.eventedge.EventEdgeManager;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetExtensionFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetExtensionProviderFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_RxConfigurationFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ServiceTransactionFactory;
import com.jalnovo.sdk.internal.plugin.SocketManagerExtensionModule;
import com.jalnovo.sdk.internal.plugin.SocketManagerExtensionModule_EventEdgeManagerFactory;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.telemetry.EventBuffer;
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData;
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.DustExtensionModule;
import com.jalnovo.sdk.session.DustExtensionModule_GlimpseExtensionFactory;
import com.jalnovo.sdk.session.DustExtensionModule_QOEBufferFactory;
import com.jalnovo.sdk.session.SessionInfoExtension;
import com.jalnovo.sdk.session.SessionInfoExtensionModule;
import com.jalnovo.sdk.session.SessionInfoExtensionModule_SessionInfoManagerFactory;
import com.jalnovo.sdk.useractivity.DefaultUserActivityApi;
import com.jalnovo.sdk.useractivity.DefaultUserActivityApi_Factory;
import com.jalnovo.sdk.useractivity.UserActivityApi;
import com.jalnovo.sdk.useractivity.UserActivityPlugin;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Objects;

/**
 * Silences the unchecked warning from the raw Provider cast made when the API is bound in
 * initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserActivityComponent {
  /**
   * Each call gives a new Builder, and so, once built, a separate component with its own cached
   * instances.
   */
  public static UserActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements UserActivityComponent.Builder {
    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder registry(PluginRegistry registry) {
      // Rejects null at once with a NullPointerException, so build() can only fail on a registry
      // that was never set.
      this.registry = Objects.requireNonNull(registry);
      return this;
    }

    @Override
    public UserActivityComponent build() {
      // Throws IllegalStateException when registry() was skipped, before any provider is wired.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // Module objects are created fresh on every build(), and the factories wired in initialize
      // call into them.
      return new UserActivityComponentImpl(new DefaultExtensionModule(), new DustExtensionModule(), new SessionInfoExtensionModule(), new SocketManagerExtensionModule(), registry);
    }
  }

  public static final class UserActivityComponentImpl implements UserActivityComponent {
    private final UserActivityComponentImpl userActivityComponentImpl = this;

    private Provider<PluginRegistry> registryProvider;

    private Provider<ExtensionInstanceProvider> getExtensionProvider;

    private Provider<ServiceTransaction> serviceTransactionProvider;

    /**
     * Providers wrapped by DoubleCheck, such as this one, compute their value on the first get()
     * and return it for the component's lifetime. getExtensionProvider, serviceTransactionProvider
     * and getExtensionProvider2 are not wrapped, so they call their module again on each get().
     */
    private Provider<EventBuffer> GlimpseExtensionProvider;

    private Provider<BaseDustClientData> getExtensionProvider2;

    private Provider<SessionInfoExtension> sessionInfoManagerProvider;

    private Provider<EventEdgeManager> eventEdgeManagerProvider;

    private Provider<RxConfigurationProvider> rxConfigurationProvider;

    private Provider<EventBuffer> QOEBufferProvider;

    private Provider<DefaultUserActivityApi> defaultUserActivityApiProvider;

    private Provider<UserActivityApi> bindUserActivityApiProvider;

    private UserActivityComponentImpl(DefaultExtensionModule defaultExtensionModuleParam,
        DustExtensionModule dustExtensionModuleParam,
        SessionInfoExtensionModule sessionInfoExtensionModuleParam,
        SocketManagerExtensionModule socketManagerExtensionModuleParam,
        PluginRegistry registryParam) {
      initialize(defaultExtensionModuleParam, dustExtensionModuleParam, sessionInfoExtensionModuleParam, socketManagerExtensionModuleParam, registryParam);
    }

    /**
     * Order matters here. Each create call captures the provider fields as they stand, so a
     * provider must be assigned before a later line passes it on. Moving the API factory line
     * above its inputs would hand it nulls.
     */
    private void initialize(final DefaultExtensionModule defaultExtensionModuleParam,
        final DustExtensionModule dustExtensionModuleParam,
        final SessionInfoExtensionModule sessionInfoExtensionModuleParam,
        final SocketManagerExtensionModule socketManagerExtensionModuleParam,
        final PluginRegistry registryParam) {
      // Every module factory below reads the registry through this provider, which returns the
      // same registry instance on each get().
      this.registryProvider = InstanceFactory.create(registryParam);
      this.getExtensionProvider = DefaultExtensionModule_GetExtensionProviderFactory.create(defaultExtensionModuleParam, registryProvider);
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      this.GlimpseExtensionProvider = DoubleCheck.provider(DustExtensionModule_GlimpseExtensionFactory.create(dustExtensionModuleParam, registryProvider));
      this.getExtensionProvider2 = DefaultExtensionModule_GetExtensionFactory.create(defaultExtensionModuleParam, registryProvider);
      this.sessionInfoManagerProvider = DoubleCheck.provider(SessionInfoExtensionModule_SessionInfoManagerFactory.create(sessionInfoExtensionModuleParam, registryProvider));
      this.eventEdgeManagerProvider = DoubleCheck.provider(SocketManagerExtensionModule_EventEdgeManagerFactory.create(socketManagerExtensionModuleParam, registryProvider));
      this.rxConfigurationProvider = DoubleCheck.provider(DefaultExtensionModule_RxConfigurationFactory.create(defaultExtensionModuleParam, registryProvider));
      this.QOEBufferProvider = DoubleCheck.provider(DustExtensionModule_QOEBufferFactory.create(dustExtensionModuleParam, registryProvider));
      // Argument order must match DefaultUserActivityApi_Factory.create. GlimpseExtensionProvider
      // and QOEBufferProvider are both EventBuffer providers, so swapped positions would still
      // compile.
      this.defaultUserActivityApiProvider = DefaultUserActivityApi_Factory.create(serviceTransactionProvider, GlimpseExtensionProvider, getExtensionProvider2, sessionInfoManagerProvider, eventEdgeManagerProvider, rxConfigurationProvider, QOEBufferProvider, getExtensionProvider);
      // Caching here makes the component give one API instance to every inject. The raw cast lets
      // the provider of DefaultUserActivityApi stand as a provider of UserActivityApi.
      this.bindUserActivityApiProvider = DoubleCheck.provider((Provider) defaultUserActivityApiProvider);
    }

    private UserActivityPlugin injectUserActivityPlugin(UserActivityPlugin instance) {
      // Reads the cached API, so the first inject creates it and every later inject on this
      // component gets that same object.
      instance.api = bindUserActivityApiProvider.get();
      return instance;
    }

    @Override
    public void inject(UserActivityPlugin activityPlugin) {
      injectUserActivityPlugin(activityPlugin);
    }
  }
}
