// Stand-in for com.facebook.network.connectionclass.ExponentialGeometricAverage (Facebook network-connection-class,
// not served): a moving geometric average of bandwidth samples in kbit/s, with the number of samples and the time
// its session started. Its fields are plain so that Moshi's reflective adapter can save and read it
// (EspnNetworkMonitor keeps past sessions that way).
package com.facebook.network.connectionclass;

public class ExponentialGeometricAverage {

    /** Weight of a new sample against the average so far. */
    private static final double DECAY = 0.05;

    private double average = -1.0d;
    private int count;
    private long sesstionStartTime;

    public ExponentialGeometricAverage() {
        this.sesstionStartTime = System.currentTimeMillis();
    }

    /**
     * Adds one positive sample: the first one is the average, later ones move it geometrically by DECAY.
     */
    public void addMeasurement(double measurement) {
        if (measurement <= 0) {
            return;
        }
        if (count == 0) {
            average = measurement;
        } else {
            average = Math.exp((1 - DECAY) * Math.log(average) + DECAY * Math.log(measurement));
        }
        count++;
    }

    /** The average in kbit/s, or -1 before any sample. */
    public double getAverage() {
        return average;
    }

    public int getCount() {
        return count;
    }

    /** When this average's session began, in milliseconds since the epoch. */
    public long getSesstionStartTime() {
        return sesstionStartTime;
    }
}
