/*
 * Declares an empty final class holding no state or behaviour.
 */
package com.braze.managers;

public final class EmptyMarkerE {
}
