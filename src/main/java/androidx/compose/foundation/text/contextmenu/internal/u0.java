/*
 * Empty final class with no fields, constructors or methods declared.
 */
package androidx.compose.foundation.text.contextmenu.internal;

public final class u0 {
}
