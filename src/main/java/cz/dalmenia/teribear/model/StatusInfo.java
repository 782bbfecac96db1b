/*
 * An immutable snapshot of the run's overall totals, set once in the constructor. getDistance is
 * its only getter, and in MainActivityTest 1234.5 km shows as the counter 00123450.
 */
package cz.dalmenia.teribear.model;

/**
 * The status of the run: laps and distance overall.
 */
public class StatusInfo {

    private final int lapsOverall;
    private final double distanceOverall;
    private final double jamesOverall;

    public StatusInfo(int lapsOverall, double distanceOverall, double jamesOverall) {
        this.lapsOverall = lapsOverall;
        this.distanceOverall = distanceOverall;
        this.jamesOverall = jamesOverall;
    }

    public double getDistance() {
        return distanceOverall;
    }
}
