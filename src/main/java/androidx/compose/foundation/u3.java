/*
 * Declares an empty final class u3, with no fields or methods.
 */
package androidx.compose.foundation;

public final class u3 {}
