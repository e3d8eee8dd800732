/*
 * Receives an ad's life events: ready, show, click, close, video play-through, or failure with a
 * reason.
 */
package com.dralevia.yjtool.util.ad.interfac;

public interface AdAllCallBackListener {
    void onAdShow();

    void onVideoPlayComplete();

    void onAdReady();

    void onAdFailed(String s);

    void onAdClose();

    void onAdClick();
}
