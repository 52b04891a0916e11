/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.solrotix.image.selector.router;

public final class ImageSelectorModule {
}
