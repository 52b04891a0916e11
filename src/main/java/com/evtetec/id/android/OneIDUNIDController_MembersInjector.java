/*
 * Copies four dependencies into an existing OneIDUNIDController, taking each one from its own
 * Provider. injectMembers calls get() on every provider and passes each value to a static setter.
 * Callers can also use these setters on their own to supply a value directly. The fields are set
 * in a fixed order: config handler, tracker, swid, then UNID handler.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.tracker.Tracker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OneIDUNIDController_MembersInjector implements MembersInjector<OneIDUNIDController> {
  public final Provider<ConfigHandler> configHandlerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<SWID> swidProvider;

  public final Provider<UNIDHandler> unidHandlerProvider;

  public OneIDUNIDController_MembersInjector(Provider<ConfigHandler> configHandlerProvider,
      Provider<Tracker> trackerProvider, Provider<SWID> swidProvider,
      Provider<UNIDHandler> unidHandlerProvider) {
    this.configHandlerProvider = configHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.swidProvider = swidProvider;
    this.unidHandlerProvider = unidHandlerProvider;
  }

  public static MembersInjector<OneIDUNIDController> create(
      Provider<ConfigHandler> configHandlerProvider, Provider<Tracker> trackerProvider,
      Provider<SWID> swidProvider, Provider<UNIDHandler> unidHandlerProvider) {
    return new OneIDUNIDController_MembersInjector(configHandlerProvider, trackerProvider, swidProvider, unidHandlerProvider);
  }

  @Override
  public void injectMembers(OneIDUNIDController instance) {
    // get() is called again on every injectMembers call, so whether the controller receives a new
    // or a shared object depends on each provider.
    injectConfigHandler(instance, configHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSwid(instance, swidProvider.get());
    injectUnidHandler(instance, unidHandlerProvider.get());
  }

  public static void injectConfigHandler(OneIDUNIDController instance, ConfigHandler configHandler) {
    // This assigns the field directly, so the controller's fields must be visible to this package
    // rather than private.
    instance.configHandler = configHandler;
  }

  public static void injectTracker(OneIDUNIDController instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectSwid(OneIDUNIDController instance, SWID swid) {
    instance.swid = swid;
  }

  public static void injectUnidHandler(OneIDUNIDController instance, UNIDHandler unidHandler) {
    instance.unidHandler = unidHandler;
  }
}
