/*
 * Fills the dependency fields of an already-built BundlerWorker from javax.inject providers. The
 * graph calls create once with five providers. Each later injectMembers call pulls one value from
 * every provider and writes it into the worker through the matching static inject method. Those
 * static methods can also be called alone to set a single field.
 */
package com.evtetec.id.android.bundler;

import com.evtetec.id.android.InitializationCallbackHolder;
import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.logging.Logger;
import com.evtetec.id.android.tracker.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks them again. Whether that
 * yields a shared object or a new one depends on how each provider is bound.
 */
public final class BundlerWorker_MembersInjector implements MembersInjector<BundlerWorker> {
  public final Provider<Logger> loggerProvider;

  public final Provider<Bundler> bundlerProvider;

  public final Provider<OneIDWebViewFactory> webViewFactoryProvider;

  public final Provider<InitializationCallbackHolder> initializationCallbackHolderProvider;

  public final Provider<Tracker> trackerProvider;

  public BundlerWorker_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Bundler> bundlerProvider,
      Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    this.loggerProvider = loggerProvider;
    this.bundlerProvider = bundlerProvider;
    this.webViewFactoryProvider = webViewFactoryProvider;
    this.initializationCallbackHolderProvider = initializationCallbackHolderProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BundlerWorker> create(
      Provider<Logger> loggerProvider,
      Provider<Bundler> bundlerProvider,
      Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    return new BundlerWorker_MembersInjector(
        loggerProvider,
        bundlerProvider,
        webViewFactoryProvider,
        initializationCallbackHolderProvider,
        trackerProvider);
  }

  /**
   * The five writes are independent, since none reads a field set by another. If a provider
   * throws, though, the exception leaves this method at once and the fields after it stay as they
   * were.
   */
  @Override
  public void injectMembers(BundlerWorker instance) {
    injectLogger(instance, loggerProvider.get());
    injectBundler(instance, bundlerProvider.get());
    injectWebViewFactory(instance, webViewFactoryProvider.get());
    injectInitializationCallbackHolder(instance, initializationCallbackHolderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the field directly, so BundlerWorker must keep these fields non-private and in this
   * package for these static setters to compile.
   */
  public static void injectLogger(BundlerWorker instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectBundler(BundlerWorker instance, Bundler bundler) {
    instance.bundler = bundler;
  }

  public static void injectWebViewFactory(
      BundlerWorker instance, OneIDWebViewFactory webViewFactory) {
    instance.webViewFactory = webViewFactory;
  }

  public static void injectInitializationCallbackHolder(
      BundlerWorker instance, InitializationCallbackHolder initializationCallbackHolder) {
    instance.initializationCallbackHolder = initializationCallbackHolder;
  }

  public static void injectTracker(BundlerWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
