/*
 * Declares an empty final class that carries no fields or methods.
 */
package com.solrotix.fantasy.activity.main.view;

public final class MainViewMarker {
}
