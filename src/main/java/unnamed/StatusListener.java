/*
 * Receives state changes as ints: STATE_IDLE 1, STATE_LOADING 2 and STATE_DONE 3.
 */
package unnamed;

interface StatusListener {

    public static int STATE_IDLE = 1;

    public static int STATE_LOADING = 2;

    public static int STATE_DONE = 3;

    public void onStatusChanged(int state);
}
