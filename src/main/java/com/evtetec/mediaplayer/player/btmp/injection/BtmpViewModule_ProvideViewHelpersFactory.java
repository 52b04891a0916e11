/*
 * Bundles seven helpers (drawable, activity, string, menu, toolbar, share and dialog) into one
 * BtmpViewHelpers by passing them to the module's provideViewHelpers. get() resolves each helper
 * provider and calls the static provideViewHelpers, which forwards to the module and rejects a
 * null result. The result type is the one the view factory reads through its viewHelpersProvider,
 * so the view takes these helpers as a single argument rather than seven.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.DrawableHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.mvi.view.helper.activity.MenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpViewModule_ProvideViewHelpersFactory implements Factory<BtmpViewHelpers> {
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<DrawableHelper> drawableHelperProvider;
    private final Provider<MenuHelper> menuHelperProvider;
    private final BtmpViewModule module;
    private final Provider<ShareHelper> shareHelperProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<ActivityToolbarHelper> toolbarHelperProvider;

    /**
     * Stores references only; each helper provider has its own type, so swapped arguments fail to
     * compile.
     */
    public BtmpViewModule_ProvideViewHelpersFactory(BtmpViewModule module, Provider<DrawableHelper> drawableHelperProvider, Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider, Provider<MenuHelper> menuHelperProvider, Provider<ActivityToolbarHelper> toolbarHelperProvider, Provider<ShareHelper> shareHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
        this.module = module;
        this.drawableHelperProvider = drawableHelperProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.menuHelperProvider = menuHelperProvider;
        this.toolbarHelperProvider = toolbarHelperProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    public static BtmpViewModule_ProvideViewHelpersFactory create(BtmpViewModule module, Provider<DrawableHelper> drawableHelperProvider, Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider, Provider<MenuHelper> menuHelperProvider, Provider<ActivityToolbarHelper> toolbarHelperProvider, Provider<ShareHelper> shareHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
        return new BtmpViewModule_ProvideViewHelpersFactory(module, drawableHelperProvider, activityHelperProvider, stringHelperProvider, menuHelperProvider, toolbarHelperProvider, shareHelperProvider, dialogHelperProvider);
    }

    /**
     * Forwards the seven helpers to the module in the constructor's order, with no caching between
     * calls, so every call yields whatever the module builds.
     */
    public static BtmpViewHelpers provideViewHelpers(BtmpViewModule instance, DrawableHelper drawableHelper, ActivityHelper activityHelper, StringHelper stringHelper, MenuHelper menuHelper, ActivityToolbarHelper toolbarHelper, ShareHelper shareHelper, DialogHelper dialogHelper) {
        BtmpViewHelpers provideViewHelpers = instance.provideViewHelpers(drawableHelper, activityHelper, stringHelper, menuHelper, toolbarHelper, shareHelper, dialogHelper);
        // The bundle goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(provideViewHelpers);
        return provideViewHelpers;
    }

    @Override // javax.inject.Provider
    public BtmpViewHelpers get() {
        // Arguments are evaluated left to right, so the helpers are resolved from drawable through
        // dialog, and a throw from one stops the rest so that no bundle is built. StringHelper is
        // asked for here and again by the view factory's own stringHelperProvider.
        return provideViewHelpers(this.module, this.drawableHelperProvider.get(), this.activityHelperProvider.get(), this.stringHelperProvider.get(), this.menuHelperProvider.get(), this.toolbarHelperProvider.get(), this.shareHelperProvider.get(), this.dialogHelperProvider.get());
    }
}
