/*
 * Injects seven dependencies into a MediaGatewayActivity by assigning its fields directly from
 * providers. injectMembers first sets the Android injector through the DaggerAppCompatActivity
 * base-class injector, then fills the video repository, dialog helper, courier, media features,
 * watch graph API and device info fields. Each static inject method writes a single field and can
 * be called on its own. Because these methods assign fields instead of calling setters, those
 * fields in MediaGatewayActivity must stay visible to this package.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.common.DeviceInfo;
import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures;
import com.evtetec.telx.dependencyinjection.CourierNode;
import com.melrolio.fantasyservice.video.VideoRepository;
import com.solrotix.api.watch.graph.WatchGraphAPI;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;

public final class MediaGatewayActivity_MembersInjector implements MembersInjector<MediaGatewayActivity> {
  /**
   * Feeds the base-class field, which is set through DaggerAppCompatActivity_MembersInjector
   * rather than through one of the static methods below.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VideoRepository> videoServiceProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<MediaFeatures> mediaFeaturesProvider;

  private final Provider<WatchGraphAPI> watchGraphApiProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Private; instances come from create, whose parameter order must match this constructor's.
   */
  private MediaGatewayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VideoRepository> videoServiceProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<Courier> courierProvider,
      Provider<MediaFeatures> mediaFeaturesProvider, Provider<WatchGraphAPI> watchGraphApiProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.videoServiceProvider = videoServiceProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.courierProvider = courierProvider;
    this.mediaFeaturesProvider = mediaFeaturesProvider;
    this.watchGraphApiProvider = watchGraphApiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<MediaGatewayActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VideoRepository> videoServiceProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<Courier> courierProvider,
      Provider<MediaFeatures> mediaFeaturesProvider, Provider<WatchGraphAPI> watchGraphApiProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new MediaGatewayActivity_MembersInjector(androidInjectorProvider, videoServiceProvider, dialogHelperProvider, courierProvider, mediaFeaturesProvider, watchGraphApiProvider, deviceInfoProvider);
  }

  /**
   * This is the only inject method that carries a CourierNode annotation, here with the value
   * COURIER_MEDIA_GATEWAY.
   */
  @CourierNode("COURIER_MEDIA_GATEWAY")
  public static void injectCourier(MediaGatewayActivity instance, Courier courier) {
    instance.courier = courier;
  }

  /**
   * Assigns the field with no check, so a null from the provider is stored as it is.
   */
  public static void injectDeviceInfo(MediaGatewayActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDialogHelper(MediaGatewayActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectMediaFeatures(MediaGatewayActivity instance,
      MediaFeatures mediaFeatures) {
    instance.mediaFeatures = mediaFeatures;
  }

  public static void injectVideoService(MediaGatewayActivity instance,
      VideoRepository videoService) {
    instance.videoService = videoService;
  }

  public static void injectWatchGraphApi(MediaGatewayActivity instance,
      WatchGraphAPI watchGraphApi) {
    instance.watchGraphApi = watchGraphApi;
  }

  /**
   * Each provider is read once per call, so injecting the same activity twice replaces every field
   * with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(MediaGatewayActivity instance) {
    // The base-class field is set first, before any of the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVideoService(instance, videoServiceProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectCourier(instance, courierProvider.get());
    injectMediaFeatures(instance, mediaFeaturesProvider.get());
    injectWatchGraphApi(instance, watchGraphApiProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }
}
