/*
 * Immutable holder of three partner strings, for configuration, session start and logo service;
 * BaseConfigure returns them and formats configPartner into analytics metadata.
 */
package com.solrotix.watchespn.sdk;

public class ApplicationConfigurationData {
    final String configPartner;
    final String startSessionPartner;
    final String logoServicePartner;

    public ApplicationConfigurationData(String configPartner, String startSessionPartner, String logoServicePartner) {
        this.configPartner = configPartner;
        this.startSessionPartner = startSessionPartner;
        this.logoServicePartner = logoServicePartner;
    }
}
