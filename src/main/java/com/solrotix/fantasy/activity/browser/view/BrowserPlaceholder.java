/*
 * Empty final class with no members, so it holds no state and has no behaviour.
 */
package com.solrotix.fantasy.activity.browser.view;

public final class BrowserPlaceholder {
}
