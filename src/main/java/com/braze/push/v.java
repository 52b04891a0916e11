/*
 * Declares an empty final class with no fields or methods.
 */
package com.braze.push;

public final class v {
}
