// Stand-in for com.google.android.gms.cast.framework.CastButtonFactory (Google Play services Cast framework, not
// served): sets up the cast menu item, whose action provider must be a MediaRouteActionProvider (the androidx
// mediarouter stand-in); it finds no cast device, so the route selector stays the provider's own.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        }
        if (!(MenuItemCompat.getActionProvider(item) instanceof MediaRouteActionProvider)) {
            throw new IllegalArgumentException("the action provider of the menu item isn't a MediaRouteActionProvider.");
        }
        return item;
    }
}
