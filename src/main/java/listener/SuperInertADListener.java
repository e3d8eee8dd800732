/*
 * Receives an interstitial outcome as a flag and a message; false carries the failure reason.
 */
package listener;

public interface SuperInertADListener {
    void FzInertADResult(boolean result, String msg);
}
