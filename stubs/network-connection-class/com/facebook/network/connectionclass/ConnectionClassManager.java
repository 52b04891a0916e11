// Stand-in for com.facebook.network.connectionclass.ConnectionClassManager (Facebook network-connection-class, not
// served): one process-wide download bandwidth average fed with (bytes, milliseconds) samples, and its class.
package com.facebook.network.connectionclass;

public class ConnectionClassManager {

    /** Upper bounds in kbit/s of POOR, MODERATE and GOOD; anything faster is EXCELLENT. */
    private static final double POOR_BANDWIDTH = 150;
    private static final double MODERATE_BANDWIDTH = 550;
    private static final double GOOD_BANDWIDTH = 2000;

    private static final ConnectionClassManager INSTANCE = new ConnectionClassManager();

    private final ExponentialGeometricAverage downloadBandwidth = new ExponentialGeometricAverage();

    public static ConnectionClassManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a download of bytes that took timeInMs; samples without a positive duration or size are ignored.
     */
    public synchronized void addBandwidth(long bytes, long timeInMs) {
        if (timeInMs <= 0 || bytes <= 0) {
            return;
        }
        // bits per millisecond is kbit/s
        downloadBandwidth.addMeasurement(bytes * 8.0d / timeInMs);
    }

    /** The class of the average so far, UNKNOWN before any sample. */
    public synchronized ConnectionQuality getCurrentBandwidthQuality() {
        if (downloadBandwidth.getCount() == 0) {
            return ConnectionQuality.UNKNOWN;
        }
        return mapBandwidthQuality(downloadBandwidth.getAverage());
    }

    /** The class of a bandwidth in kbit/s; a negative or undefined value is UNKNOWN. */
    public ConnectionQuality mapBandwidthQuality(double averageKbps) {
        if (!(averageKbps >= 0)) {
            return ConnectionQuality.UNKNOWN;
        }
        if (averageKbps < POOR_BANDWIDTH) {
            return ConnectionQuality.POOR;
        }
        if (averageKbps < MODERATE_BANDWIDTH) {
            return ConnectionQuality.MODERATE;
        }
        if (averageKbps < GOOD_BANDWIDTH) {
            return ConnectionQuality.GOOD;
        }
        return ConnectionQuality.EXCELLENT;
    }

    /** The running download average itself. */
    public ExponentialGeometricAverage getDownloadBandwidth() {
        return downloadBandwidth;
    }
}
