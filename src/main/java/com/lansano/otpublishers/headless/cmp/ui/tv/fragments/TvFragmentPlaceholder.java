/*
 * Empty final class with no members or behavior.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class TvFragmentPlaceholder {
}
