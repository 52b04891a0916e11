/*
 * Carries a QA flag fixed at construction and a DEBUG constant that parses to true.
 */
package com.solrotix.network;

public class ClientBuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    private boolean isQA;

    public ClientBuildConfig(boolean isQA){
        this.isQA = isQA;
    }
    public boolean isQA() {
        return isQA;
    }

}
