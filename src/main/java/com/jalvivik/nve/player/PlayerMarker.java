/*
 * Declares an empty final class with no members or behavior.
 */
package com.jalvivik.nve.player;

public final class PlayerMarker {
}
