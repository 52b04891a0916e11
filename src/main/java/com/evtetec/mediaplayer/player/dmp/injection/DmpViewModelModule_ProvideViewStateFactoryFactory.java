/*
 * Builds the DmpViewStateFactory by delegating to DmpViewModelModule.provideViewStateFactory with
 * five dependencies: the media player view model, a Courier, the TimelineViewModel, a
 * WatchGraphSwidProvider and a StringHelper. get() resolves each from its own Provider in that
 * order, the module assembles the factory, and a null result is rejected by
 * checkNotNullFromProvides. create wires the module and Providers, while the static
 * provideViewStateFactory accepts already resolved values.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewStateFactory;
import com.solrotix.api.watch.graph.WatchGraphSwidProvider;
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModelModule_ProvideViewStateFactoryFactory implements Factory<DmpViewStateFactory> {
  private final DmpViewModelModule module;

  private final Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<TimelineViewModel> timelineViewModelProvider;

  /**
   * Holds a Provider<WatchGraphSwidProvider>; its get() yields the WatchGraphSwidProvider object
   * itself, which is what the module receives, not a value drawn from it.
   */
  private final Provider<WatchGraphSwidProvider> watchGraphSwidProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private DmpViewModelModule_ProvideViewStateFactoryFactory(DmpViewModelModule module,
      Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<Courier> courierProvider,
      Provider<TimelineViewModel> timelineViewModelProvider,
      Provider<WatchGraphSwidProvider> watchGraphSwidProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.disneyMediaPlayerViewModelProvider = disneyMediaPlayerViewModelProvider;
    this.courierProvider = courierProvider;
    this.timelineViewModelProvider = timelineViewModelProvider;
    this.watchGraphSwidProvider = watchGraphSwidProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  /**
   * Each call resolves all five Providers again, left to right, so a Provider that throws stops
   * the later ones and the module call; nothing is cached in this class.
   */
  @Override
  public DmpViewStateFactory get() {
    return provideViewStateFactory(module, disneyMediaPlayerViewModelProvider.get(), courierProvider.get(), timelineViewModelProvider.get(), watchGraphSwidProvider.get(), stringHelperProvider.get());
  }

  public static DmpViewModelModule_ProvideViewStateFactoryFactory create(
      DmpViewModelModule module, Provider<DisneyMediaPlayerViewModel> disneyMediaPlayerViewModelProvider,
      Provider<Courier> courierProvider,
      Provider<TimelineViewModel> timelineViewModelProvider,
      Provider<WatchGraphSwidProvider> watchGraphSwidProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new DmpViewModelModule_ProvideViewStateFactoryFactory(module, disneyMediaPlayerViewModelProvider, courierProvider, timelineViewModelProvider, watchGraphSwidProvider, stringHelperProvider);
  }

  public static DmpViewStateFactory provideViewStateFactory(DmpViewModelModule instance,
      DisneyMediaPlayerViewModel disneyMediaPlayerViewModel, Courier courier,
      TimelineViewModel timelineViewModel, WatchGraphSwidProvider watchGraphSwidProvider,
      StringHelper stringHelper) {
    DmpViewStateFactory factory = instance.provideViewStateFactory(disneyMediaPlayerViewModel, courier, timelineViewModel, watchGraphSwidProvider, stringHelper);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
