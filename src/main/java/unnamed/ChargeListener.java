/*
 * Callback for charging-state changes; each method receives an integer status code.
 */
package unnamed;

public interface ChargeListener {
    void onChange(int status, boolean visible);

    void connectCharge(int status);

    void disCharge(int status);
}
