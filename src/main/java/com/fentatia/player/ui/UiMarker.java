/*
 * Declares an empty final class that holds no state or behaviour.
 */
package com.fentatia.player.ui;

public final class UiMarker {
}
