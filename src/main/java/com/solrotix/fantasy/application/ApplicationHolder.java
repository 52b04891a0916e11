/*
 * Declares an empty final class that has no fields or methods.
 */
package com.solrotix.fantasy.application;

public final class ApplicationHolder {
}
