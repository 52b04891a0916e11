/*
 * Builds a BtmpFragmentHelper by delegating to BtmpMviModule with six inputs: the activity, a
 * BtmpFragment, a BtmpProvider, a Courier and two summary event builders. Each input has its own
 * provider, and get() resolves all six on every call before calling the static method. The initial
 * intent factory in this package takes the resulting helper through a Provider, so requesting that
 * intent also runs this factory.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.player.btmp.BtmpFragment;
import com.evtetec.mediaplayer.player.btmp.BtmpProvider;
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder;
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideDssFragmentPlayerHelperFactory implements Factory<BtmpFragmentHelper> {
   private final Provider<AppCompatActivity> activityProvider;
   private final Provider<BtmpFragment> btmpFragmentProvider;
   private final Provider<BtmpProvider> btmpProvider;
   private final Provider<Courier> courierProvider;
   private final BtmpMviModule module;
   private final Provider<VideoPlayerSummaryEventBuilder> videoPlayerSummaryEventBuilderProvider;
   private final Provider<VideoSummaryEventBuilder> videoSummaryEventBuilderProvider;

   /**
    * The parameters follow the module method's argument order rather than the field order. The two
    * event builder providers have different types, so passing them in swapped order would not
    * compile.
    */
   public BtmpMviModule_ProvideDssFragmentPlayerHelperFactory(BtmpMviModule module, Provider<AppCompatActivity> activityProvider, Provider<BtmpFragment> btmpFragmentProvider, Provider<BtmpProvider> btmpProvider, Provider<Courier> courierProvider, Provider<VideoSummaryEventBuilder> videoSummaryEventBuilderProvider, Provider<VideoPlayerSummaryEventBuilder> videoPlayerSummaryEventBuilderProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
      this.btmpFragmentProvider = btmpFragmentProvider;
      this.btmpProvider = btmpProvider;
      this.courierProvider = courierProvider;
      this.videoSummaryEventBuilderProvider = videoSummaryEventBuilderProvider;
      this.videoPlayerSummaryEventBuilderProvider = videoPlayerSummaryEventBuilderProvider;
   }

   public static BtmpMviModule_ProvideDssFragmentPlayerHelperFactory create(BtmpMviModule module, Provider<AppCompatActivity> activityProvider, Provider<BtmpFragment> btmpFragmentProvider, Provider<BtmpProvider> btmpProvider, Provider<Courier> courierProvider, Provider<VideoSummaryEventBuilder> videoSummaryEventBuilderProvider, Provider<VideoPlayerSummaryEventBuilder> videoPlayerSummaryEventBuilderProvider) {
      return new BtmpMviModule_ProvideDssFragmentPlayerHelperFactory(module, activityProvider, btmpFragmentProvider, btmpProvider, courierProvider, videoSummaryEventBuilderProvider, videoPlayerSummaryEventBuilderProvider);
   }

   /**
    * The module's result is passed through Preconditions.checkNotNullFromProvides; the helper holds
    * on to the fragment and activity, so it should not outlive them.
    */
   public static BtmpFragmentHelper provideDssFragmentPlayerHelper(BtmpMviModule module, AppCompatActivity activity, BtmpFragment fragment, BtmpProvider provider, Courier courier, VideoSummaryEventBuilder videoSummaryEventBuilder, VideoPlayerSummaryEventBuilder videoPlayerSummaryEventBuilder) {
      // The fragment and the activity are handed to the module as plain objects. This method adds
      // no lifecycle check of its own, so the module alone decides how they are used.
      BtmpFragmentHelper helper = module.provideDssFragmentPlayerHelper(activity, fragment, provider, courier, videoSummaryEventBuilder, videoPlayerSummaryEventBuilder);
      Preconditions.checkNotNullFromProvides(helper);
      return helper;
   }

   /**
    * All six providers are called in argument order on every call. A provider that creates objects
    * therefore runs each time a helper is requested, and this class caches no helper.
    */
   @Override
   public BtmpFragmentHelper get() {
      return provideDssFragmentPlayerHelper(this.module, this.activityProvider.get(), this.btmpFragmentProvider.get(), this.btmpProvider.get(), this.courierProvider.get(), this.videoSummaryEventBuilderProvider.get(), this.videoPlayerSummaryEventBuilderProvider.get());
   }
}
