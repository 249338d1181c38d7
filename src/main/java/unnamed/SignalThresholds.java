/*
 * Two signal-strength thresholds in dBm, with the very weak one set lower.
 */
package unnamed;

public interface SignalThresholds {
    int VERY_WEAK_SIGNAL_DBM = -70;
    int WEAK_SIGNAL_DBM = -50;
}
