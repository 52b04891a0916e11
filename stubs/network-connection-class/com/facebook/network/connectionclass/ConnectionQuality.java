// Stand-in for com.facebook.network.connectionclass.ConnectionQuality (Facebook network-connection-class, not
// served): the bandwidth classes, slowest first, and UNKNOWN before any sample.
package com.facebook.network.connectionclass;

public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
