/*
 * Consumer with three routes fixed by the selector. Selector 1 shows or hides a stored MenuItem,
 * while 0 and the default pass the value to helpers, with the target cast to UriOrErrorFunction,
 * the Function1 defined in this package.
 */
package com.fentatia.player.delegates;

import android.view.MenuItem;

import com.solrotix.api.watch.graph.WatchGraphAPIImpl;

import io.reactivex.functions.Consumer;

public final class MenuVisibilityConsumer implements Consumer {
    public final int selector;
    public final Object target;

    public MenuVisibilityConsumer(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                UpNextTimeDelegate.invokeUriCallback((UriOrErrorFunction) this.target, obj);
                return;
            // The Boolean is unboxed for setVisible, so a null value throws NullPointerException.
            case 1:
                ((MenuItem) this.target).setVisible((Boolean) obj);
                return;
            default:
                WatchGraphAPIImpl.invokeAiringsConsumer((UriOrErrorFunction) this.target, obj);
                return;
        }
    }
}
