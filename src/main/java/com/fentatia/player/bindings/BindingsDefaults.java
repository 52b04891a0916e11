package com.fentatia.player.bindings;

/**
 * The default of each {@link Bindings} callback under the name through which {@link ToastBindings} calls it: the
 * static defaults of {@link BindingsDispatcher}, to which {@link Bindings#EMPTY} forwards, so each does what EMPTY does.
 */
final class BindingsDefaults extends BindingsDispatcher {

    private BindingsDefaults() {
    }
}
