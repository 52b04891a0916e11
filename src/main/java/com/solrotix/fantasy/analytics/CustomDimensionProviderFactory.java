/*
 * Creates custom dimension providers; each call returns a new FantasyCustomDimensionProvider.
 */
package com.solrotix.fantasy.analytics;

public class CustomDimensionProviderFactory {
    public CustomDimensionProvider newProvider(){
        return new FantasyCustomDimensionProvider();
    }
}
