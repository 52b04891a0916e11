/*
 * Contract for a source of custom dimension values, given as a list of strings.
 */
package com.solrotix.fantasy.analytics;

import java.util.List;

public interface CustomDimensionProvider {
    List<String> provideCustomDimensions();
}
