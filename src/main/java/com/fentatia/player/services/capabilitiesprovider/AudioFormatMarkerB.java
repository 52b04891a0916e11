/*
 * Declares an empty final class that has no members or behavior.
 */
package com.fentatia.player.services.capabilitiesprovider;

public final class AudioFormatMarkerB {
}
