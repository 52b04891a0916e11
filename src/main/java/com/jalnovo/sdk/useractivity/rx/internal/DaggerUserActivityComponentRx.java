/*
 * Wires a user activity plugin to its API objects, starting from a PluginRegistry. The builder
 * takes the registry, and build creates a component with fresh modules. initialize then chains
 * providers so that the core DefaultUserActivityApi is built from registry-backed extensions. The
 * rx DefaultUserActivityApi wraps that core API together with the extension provider and an IO
 * dispatcher. inject puts the rx API into the plugin, and several providers cache their result for
 * the component's lifetime.
 */
package com.jalnovo.sdk.useractivity.rx.internal;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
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
import com.jalnovo.sdk.useractivity.rx.UserActivityPlugin;
import com.jalnovo.sdk.useractivity.rx.UserActivityPlugin_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class DaggerUserActivityComponentRx {
  public static UserActivityComponentRx.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements UserActivityComponentRx.Builder {
    private PluginRegistry registry;

    private Builder() {
    }

    @Override
    public Builder registry(PluginRegistry registry) {
      // A null registry fails at once with NullPointerException rather than later inside build.
      this.registry = Objects.requireNonNull(registry);
      return this;
    }

    @Override
    public UserActivityComponentRx build() {
      // If registry was never set, build stops here with IllegalStateException instead of creating
      // a component.
      Preconditions.checkBuilderRequirement(registry, PluginRegistry.class);
      // Module objects are created anew for each build, so two components share no modules or
      // cached instances.
      return new UserActivityComponentRxImpl(new CoroutineDispatcherModule(), new DefaultExtensionModule(), new DustExtensionModule(), new SessionInfoExtensionModule(), new SocketManagerExtensionModule(), registry);
    }
  }

  public static final class UserActivityComponentRxImpl implements UserActivityComponentRx {
    private final UserActivityComponentRxImpl userActivityComponentRxImpl = this;

    private Provider<PluginRegistry> registryProvider;

    private Provider<ExtensionInstanceProvider> getExtensionProvider;

    private Provider<ServiceTransaction> serviceTransactionProvider;

    private Provider<EventBuffer> GlimpseExtensionProvider;

    private Provider<BaseDustClientData> getExtensionProvider2;

    private Provider<SessionInfoExtension> sessionInfoManagerProvider;

    private Provider<EventEdgeManager> eventEdgeManagerProvider;

    private Provider<RxConfigurationProvider> rxConfigurationProvider;

    private Provider<EventBuffer> QOEBufferProvider;

    private Provider<DefaultUserActivityApi> defaultUserActivityApiProvider;

    private Provider<UserActivityApi> bindUserActivityApiProvider;

    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<com.jalnovo.sdk.useractivity.rx.DefaultUserActivityApi> defaultUserActivityApiProvider2;

    private Provider<com.jalnovo.sdk.useractivity.rx.UserActivityApi> bindUserActivityApiProvider2;

    private UserActivityComponentRxImpl(CoroutineDispatcherModule coroutineDispatcherModuleParam,
        DefaultExtensionModule defaultExtensionModuleParam,
        DustExtensionModule dustExtensionModuleParam,
        SessionInfoExtensionModule sessionInfoExtensionModuleParam,
        SocketManagerExtensionModule socketManagerExtensionModuleParam,
        PluginRegistry registryParam) {
      initialize(coroutineDispatcherModuleParam, defaultExtensionModuleParam, dustExtensionModuleParam, sessionInfoExtensionModuleParam, socketManagerExtensionModuleParam, registryParam);
    }

    private void initialize(final CoroutineDispatcherModule coroutineDispatcherModuleParam,
        final DefaultExtensionModule defaultExtensionModuleParam,
        final DustExtensionModule dustExtensionModuleParam,
        final SessionInfoExtensionModule sessionInfoExtensionModuleParam,
        final SocketManagerExtensionModule socketManagerExtensionModuleParam,
        final PluginRegistry registryParam) {
      // The registry is wrapped as a provider that always returns this same object, so every
      // module factory below can read it through the Provider interface.
      this.registryProvider = InstanceFactory.create(registryParam);
      // Fields are assigned in dependency order. Each create call captures the provider objects as
      // they are at that moment, so moving a line above the providers it uses would hand a null to
      // the factory.
      this.getExtensionProvider = DefaultExtensionModule_GetExtensionProviderFactory.create(defaultExtensionModuleParam, registryProvider);
      this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModuleParam, registryProvider);
      // With DoubleCheck, the first get calls the module and keeps the result, and later calls
      // return that same object. Providers without it, such as getExtensionProvider, call the
      // module on every get.
      this.GlimpseExtensionProvider = DoubleCheck.provider(DustExtensionModule_GlimpseExtensionFactory.create(dustExtensionModuleParam, registryProvider));
      this.getExtensionProvider2 = DefaultExtensionModule_GetExtensionFactory.create(defaultExtensionModuleParam, registryProvider);
      this.sessionInfoManagerProvider = DoubleCheck.provider(SessionInfoExtensionModule_SessionInfoManagerFactory.create(sessionInfoExtensionModuleParam, registryProvider));
      this.eventEdgeManagerProvider = DoubleCheck.provider(SocketManagerExtensionModule_EventEdgeManagerFactory.create(socketManagerExtensionModuleParam, registryProvider));
      this.rxConfigurationProvider = DoubleCheck.provider(DefaultExtensionModule_RxConfigurationFactory.create(defaultExtensionModuleParam, registryProvider));
      this.QOEBufferProvider = DoubleCheck.provider(DustExtensionModule_QOEBufferFactory.create(dustExtensionModuleParam, registryProvider));
      // The core API draws on eight of the providers above. Because the factory itself does not
      // cache, each get on this provider would build a new core API.
      this.defaultUserActivityApiProvider = DefaultUserActivityApi_Factory.create(serviceTransactionProvider, GlimpseExtensionProvider, getExtensionProvider2, sessionInfoManagerProvider, eventEdgeManagerProvider, rxConfigurationProvider, QOEBufferProvider, getExtensionProvider);
      // Caching the core API under its interface type makes every consumer share one core
      // instance. The raw Provider cast lets a provider of the implementation type be stored as a
      // provider of the interface, and the class suppresses the resulting unchecked warning.
      this.bindUserActivityApiProvider = DoubleCheck.provider((Provider) defaultUserActivityApiProvider);
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModuleParam));
      // The rx API receives the cached core API, so the rx layer and anything else reading
      // bindUserActivityApiProvider see the same object.
      this.defaultUserActivityApiProvider2 = com.jalnovo.sdk.useractivity.rx.DefaultUserActivityApi_Factory.create(getExtensionProvider, bindUserActivityApiProvider, provideIoDispatcherProvider);
      // Cached the same way, so repeated inject calls give every plugin the same rx API instance.
      this.bindUserActivityApiProvider2 = DoubleCheck.provider((Provider) defaultUserActivityApiProvider2);
    }

    private UserActivityPlugin injectUserActivityPlugin(UserActivityPlugin instance) {
      // Takes the cached rx API and writes it into the plugin's api field. The first call here
      // triggers building the whole chain of cached providers.
      UserActivityPlugin_MembersInjector.injectApi(instance, bindUserActivityApiProvider2.get());
      return instance;
    }

    @Override
    public void inject(UserActivityPlugin plugin) {
      injectUserActivityPlugin(plugin);
    }
  }
}
