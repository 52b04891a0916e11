/*
 * Copies six dependencies into a SCALPWorker's fields, following Dagger's MembersInjector
 * contract. create wraps the six providers in a new injector, and injectMembers asks each provider
 * for a value on every call and hands it to a matching static setter. The fields are written in a
 * fixed order: logger, controller, guest handler, web view factory, callback holder, then tracker.
 * The static setters can also be called on their own to fill one field, for example when a caller
 * already holds the dependency and has no provider.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.logging.Logger;
import com.evtetec.id.android.tracker.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCALPWorker_MembersInjector implements MembersInjector<SCALPWorker> {
  /**
   * Held for the injector's lifetime; get is called on it again on every injectMembers call, so
   * whether the worker receives a shared or a fresh Logger is up to the provider.
   */
  public final Provider<Logger> loggerProvider;

  public final Provider<SCALPController> scalpControllerProvider;

  public final Provider<GuestHandler> guestHandlerProvider;

  public final Provider<OneIDWebViewFactory> webViewFactoryProvider;

  public final Provider<InitializationCallbackHolder> initializationCallbackHolderProvider;

  public final Provider<Tracker> trackerProvider;

  public SCALPWorker_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<SCALPController> scalpControllerProvider,
      Provider<GuestHandler> guestHandlerProvider,
      Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    this.loggerProvider = loggerProvider;
    this.scalpControllerProvider = scalpControllerProvider;
    this.guestHandlerProvider = guestHandlerProvider;
    this.webViewFactoryProvider = webViewFactoryProvider;
    this.initializationCallbackHolderProvider = initializationCallbackHolderProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory used in place of the constructor; it passes the providers straight through in
   * the same order without checking them.
   */
  public static MembersInjector<SCALPWorker> create(
      Provider<Logger> loggerProvider,
      Provider<SCALPController> scalpControllerProvider,
      Provider<GuestHandler> guestHandlerProvider,
      Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    return new SCALPWorker_MembersInjector(loggerProvider, scalpControllerProvider, guestHandlerProvider, webViewFactoryProvider, initializationCallbackHolderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SCALPWorker instance) {
    injectLogger(instance, loggerProvider.get());
    injectScalpController(instance, scalpControllerProvider.get());
    injectGuestHandler(instance, guestHandlerProvider.get());
    injectWebViewFactory(instance, webViewFactoryProvider.get());
    injectInitializationCallbackHolder(instance, initializationCallbackHolderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, which compiles only while SCALPWorker
   * keeps these fields non-private and in this package.
   */
  public static void injectLogger(SCALPWorker instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectScalpController(SCALPWorker instance, SCALPController scalpController) {
    instance.scalpController = scalpController;
  }

  public static void injectGuestHandler(SCALPWorker instance, GuestHandler guestHandler) {
    instance.guestHandler = guestHandler;
  }

  public static void injectWebViewFactory(SCALPWorker instance, OneIDWebViewFactory webViewFactory) {
    instance.webViewFactory = webViewFactory;
  }

  public static void injectInitializationCallbackHolder(SCALPWorker instance,
      InitializationCallbackHolder initializationCallbackHolder) {
    instance.initializationCallbackHolder = initializationCallbackHolder;
  }

  public static void injectTracker(SCALPWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
