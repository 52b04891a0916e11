/*
 * Declares an empty final class with no fields or methods.
 */
package com.evtetec.extensions;

public final class ExtensionsRegistry {

}
