/*
 * Receives a video outcome as a flag and a message; "complete" marks a full play-through.
 */
package listener;

public interface SuperVideoADListener {
    void FzVideoADResult(boolean result, String msg);
}
