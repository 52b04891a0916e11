/*
 * Implements Function1 by picking, per kind, one of three actions on target and returning the
 * result. Kind 0 hands a Boolean to ControlsViewDelegate. Kind 1 hands a String to
 * ExoPlaybackSession.handleClickThrough. Every other kind writes a preference flag inline and
 * returns Unit.
 */
package com.fentatia.player.delegates;

import android.content.SharedPreferences;

import com.fentatia.player.plugin.ExoPlaybackSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlsFunction implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;
    public final Object target;

    public ControlsFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return ControlsViewDelegate.onControlsFlagChanged((ControlsViewDelegate) this.target, (Boolean) obj);
        }
        if (i != 1) {
            com.solrotix.fantasy.activity.browser.view.BrowserEngine engine = (com.solrotix.fantasy.activity.browser.view.BrowserEngine) this.target;
            com.solrotix.fantasy.activity.browser.view.BrowserAction action = (com.solrotix.fantasy.activity.browser.view.BrowserAction) obj;
            // Writes false to launchStatsFirstAppLaunch. apply updates the in-memory preferences
            // at once and writes to disk asynchronously, so invoke does not wait for storage.
            SharedPreferences.Editor editor = engine.preferences.edit();
            editor.putBoolean("launchStatsFirstAppLaunch", false);
            editor.apply();
            // Returns Unit, the value a Kotlin function with no result yields, so this branch
            // still fits the Function1 return type.
            return Unit.INSTANCE;
        }
        return ExoPlaybackSession.handleClickThrough((ExoPlaybackSession) this.target, (String) obj);
    }
}
