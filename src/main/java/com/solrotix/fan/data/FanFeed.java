/*
 * Fan record parsed from fetch responses; EspnFanManager also sends an id-only copy when creating
 * a fan.
 */
package com.solrotix.fan.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unmatched JSON keys are skipped rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class FanFeed {
    public String id;
    public FanPreferences[] preferences;
    public boolean anon;
    public FanPreferences[] recommendations;
    public FanProfile profile;
}
