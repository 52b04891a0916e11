/*
 * Tab kinds whose toString returns a capitalized label, for example NEWS gives "News".
 */
package com.solrotix.fantasy.analytics;

public enum TabType {
    SCORES("Scores"),
    NEWS("News"),
    NOW("Now"),
    INBOX("Inbox");

    private String name;

    TabType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
