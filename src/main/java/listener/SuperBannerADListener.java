/*
 * Receives a banner outcome as a flag and a message such as "show", "click" or "close".
 */
package listener;

public interface SuperBannerADListener {
    void FzBannerADResult(boolean result, String msg);
}
