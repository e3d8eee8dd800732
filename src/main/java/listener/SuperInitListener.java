/*
 * Receives whether ad initialization succeeded, as a flag with no message.
 */
package listener;

public interface SuperInitListener {
    void FzInitResult(boolean result);
}
