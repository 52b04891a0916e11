/*
 * Main activity kinds whose toString gives a display label, for example CLUBHOUSE gives
 * "Clubhouse", plus UNKNOWN.
 */
package com.solrotix.fantasy.analytics;

public enum MainActivityType {
    CLUBHOUSE("Clubhouse"),
    SPORTSCENTER("SportsCenter"),
    UNKNOWN("Unknown");

    private String name;

    MainActivityType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
