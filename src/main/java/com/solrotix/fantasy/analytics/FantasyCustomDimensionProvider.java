/*
 * Dimension provider whose provideCustomDimensions returns null, so callers must handle null.
 */
package com.solrotix.fantasy.analytics;

import java.util.List;

public class FantasyCustomDimensionProvider implements CustomDimensionProvider {

    @Override
    public List<String> provideCustomDimensions() {
        return null;
    }
}
