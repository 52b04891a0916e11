/*
 * Dagger providers that build a web app screen's view model and the objects it depends on. Most
 * providers read the same webApp from WebAppInstanceSubcomponent, so the side-effect factory,
 * view-state factory, engine factory and web view client all act on one instance. Multibound
 * callbacks, commands and brains go into their handlers, and those handlers go into
 * WebAppEngineFactory. The engine factory goes into WebAppResultFactory, and the result,
 * view-state and side-effect factories go into WebAppViewModel. Only the view model is scoped
 * here, so Dagger builds the other objects again for each place that asks for them.
 */
package com.evtetec.webapp.core.injection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.AssetHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.webapp.core.engine.FireWebViewClient
import com.evtetec.webapp.core.engine.WebAppEngineFactory
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.brains.WebAppBrainHandler
import com.evtetec.webapp.core.engine.callbacks.CallbackPacket
import com.evtetec.webapp.core.engine.callbacks.CallbackUsage
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbackHandler
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.commands.CoreCommands
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.evtetec.webapp.core.engine.commands.WebAppCommandsHandler
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.engine.supports.WebAppTypeSupports
import com.evtetec.webapp.core.lifecycle.WebAppLifetime
import com.evtetec.webapp.core.view.JavascriptEventsListener
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory
import com.evtetec.webapp.core.viewmodel.WebAppSideEffectFactory
import com.evtetec.webapp.core.viewmodel.WebAppViewModel
import com.evtetec.webapp.core.viewmodel.WebAppViewState
import com.evtetec.webapp.core.viewmodel.WebAppViewStateFactory
import dagger.Module
import dagger.Provides

/**
 * The [Module] for creating the [WebAppViewModel].
 */
@Module
internal class WebAppViewModelModule {

  @Provides
  fun provideSideEffectFactory(
    subcomponent: WebAppInstanceSubcomponent
  ): WebAppSideEffectFactory {
    return WebAppSideEffectFactory(
      webApp = subcomponent.webApp
    )
  }

  @Provides
  fun provideEngineFactory(
    webAppCallbackHandler: WebAppCallbackHandler,
    webAppCommandsHandler: WebAppCommandsHandler,
    webAppBrainHandler: WebAppBrainHandler,
    coreCommands: CoreCommands,
    subcomponent: WebAppInstanceSubcomponent,
    webAppCoreDependencies: WebAppCoreDependencies,
    dependencies: WebAppCoreDependencies,
    lifetime: WebAppLifetime,
    fireWebViewClient: FireWebViewClient,
    javascriptEventsListener: JavascriptEventsListener
  ): WebAppEngineFactory {
    // The analytics logger is read from webAppCoreDependencies and the other configuration from
    // dependencies. Both parameters have the same type with no qualifier, so Dagger resolves them
    // through the one WebAppCoreDependencies binding.
    return WebAppEngineFactory(
      webAppCallbackHandler = webAppCallbackHandler,
      webAppCommandsHandler = webAppCommandsHandler,
      webAppBrainHandler = webAppBrainHandler,
      coreCommands = coreCommands,
      webApp = subcomponent.webApp,
      webViewConfiguration = dependencies.webViewConfiguration,
      darkModeConfiguration = dependencies.darkModeConfiguration,
      webAppLifetime = lifetime,
      analyticsLogger = webAppCoreDependencies.analyticsLogger,
      appName = dependencies.appName,
      fireWebViewClient = fireWebViewClient,
      javascriptEventsListener = javascriptEventsListener
    )
  }

  @Provides
  fun provideWebAppSupports(
    allCallbacks: Map<String, @JvmSuppressWildcards CallbackPacket>,
    disabledCallbacks: Set<String>
  ): WebAppSupportsProvider {
    // Disabled names are removed before the split, so a disabled callback is advertised in none of
    // the maps. For example, with all = {a: CONSTANT v1, b: MAIN v2, c: EMBEDDED v3} and disabled
    // = {b}, this gives constant {a: v1}, main {} and embedded {c: v3}.
    val enabledCallbacks = allCallbacks.filter { !disabledCallbacks.contains(it.key) }
    val constantSupports = enabledCallbacks
      .filter { it.value.callbackUsage == CallbackUsage.CONSTANT }
      .mapValues { it.value.supportsVersion }
    val embeddedSupports = enabledCallbacks
      .filter { it.value.callbackUsage == CallbackUsage.EMBEDDED }
      .mapValues { it.value.supportsVersion }
    val mainSupports = enabledCallbacks
      .filter { it.value.callbackUsage == CallbackUsage.MAIN }
      .mapValues { it.value.supportsVersion }
    // The arguments are passed in the order constant, main, embedded, which is not the order they
    // are computed in. A packet whose usage is none of the three values ends up in no map.
    return WebAppTypeSupports(constantSupports, mainSupports, embeddedSupports)
  }

  @Provides
  fun provideResultFactory(
    webAppEngineFactory: WebAppEngineFactory,
    webAppLifetime: WebAppLifetime
  ): WebAppResultFactory {
    return WebAppResultFactory(
      webAppEngineFactory = webAppEngineFactory,
      webAppLifetime = webAppLifetime
    )
  }

  @MviScope
  @Provides
  fun provideViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    defaultViewState: WebAppViewState,
    resultFactory: WebAppResultFactory,
    viewStateFactory: WebAppViewStateFactory,
    sideEffectFactory: WebAppSideEffectFactory,
    @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
    dependencies: WebAppCoreDependencies
  ): WebAppViewModel {
    // ViewModelProvider calls this lambda only when the store owner holds no WebAppViewModel yet.
    // The dependencies captured here are used only for that first creation.
    val viewModelFactory = ViewModelProviderFactoryBuilder()
      .add(WebAppViewModel::class.java) {
        // The handler's tag is the class's toString, such as "class
        // com.evtetec.webapp.core.viewmodel.WebAppViewModel". It lets the shared handler tell
        // view-model errors apart from view errors.
        WebAppViewModel(
          defaultViewState = defaultViewState,
          resultFactory = resultFactory,
          viewStateFactory = viewStateFactory,
          sideEffectFactory = sideEffectFactory,
          exceptionHandler = { throwable: Throwable ->
            exceptionHandler(WebAppViewModel::class.java.toString(), throwable)
          },
          breadCrumber = dependencies.breadCrumber
        )
      }.build()
    // If the owner already stores a WebAppViewModel, for example after a configuration change,
    // that retained instance is returned with its original factories. Within the scope, Dagger
    // hands out this one result.
    return ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(WebAppViewModel::class.java)
  }

  @Provides
  fun provideViewStateFactory(
    activityHelper: ActivityHelper,
    subcomponent: WebAppInstanceSubcomponent
  ): WebAppViewStateFactory {
    return WebAppViewStateFactory(
      activityHelper = activityHelper,
      webApp = subcomponent.webApp
    )
  }

  @Provides
  fun provideWebAppCallbackHandler(
    webAppCallbacks: Set<@JvmSuppressWildcards WebAppCallbacks>,
    allCallbacks: Map<String, @JvmSuppressWildcards CallbackPacket>,
    disabledCallbacks: Set<String>
  ): WebAppCallbackHandler {
    // The handler gets the same callback map and disabled set as provideWebAppSupports, so both
    // work from one list of callbacks.
    return WebAppCallbackHandler(
      legacyCallbacks = webAppCallbacks,
      allCallbacks = allCallbacks,
      disabledCallbacks = disabledCallbacks
    )
  }

  @Provides
  fun provideWebAppCommandsHandler(
    webAppCommands: Set<@JvmSuppressWildcards WebAppCommands>
  ): WebAppCommandsHandler {
    return WebAppCommandsHandler(
      webAppCommands = webAppCommands
    )
  }

  @Provides
  fun provideWebAppBrainHandler(
    webAppBrains: Set<@JvmSuppressWildcards WebAppBrain>
  ): WebAppBrainHandler {
    return WebAppBrainHandler(
      brains = webAppBrains
    )
  }

  @Provides
  fun provideFireWebViewClient(
    subcomponent: WebAppInstanceSubcomponent,
    webAppCoreDependencies: WebAppCoreDependencies,
    assetHelper: AssetHelper
  ): FireWebViewClient {
    // The client shares the subcomponent's webApp and the same analytics logger that the engine
    // factory receives.
    return FireWebViewClient(subcomponent.webApp, webAppCoreDependencies.analyticsLogger, assetHelper)
  }
}
