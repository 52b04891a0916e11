/*
 * Declares an empty final class with no fields or methods.
 */
package com.braze.configuration;

public final class f {}
