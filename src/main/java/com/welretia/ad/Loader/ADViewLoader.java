/*
 * Implements ADLoader by passing each call to the YJSDKManager singleton and turning its
 * AdAllCallBackListener events into results on the caller's listener. Each display call registers
 * a callback and returns at once, and results arrive later through that callback. Interstitial
 * shows and completed videos also send a TalkingDataGA event. ondestroyDisplay finishes the
 * activity only when the SDK reports exit.
 */
package com.welretia.ad.Loader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.welretia.ad.ADLoader;
import com.tendcloud.tenddata.TalkingDataGA;
import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.dralevia.yjtool.util.tool.interfac.ExitGameInterface;

import listener.SuperBannerADListener;
import listener.SuperInertADListener;
import listener.SuperInitListener;
import listener.SuperVideoADListener;

public class ADViewLoader implements ADLoader {
    private final static String TAG = ADViewLoader.class.getSimpleName();

    /**
     * 初始化调用，结果通过listener返回
     */
    @Override
    public void init(Activity activity, SuperInitListener listener) {
        // The listener gets true as soon as this call returns; nothing from the SDK decides that
        // result.
        YJSDKManager.getInstance().init(activity);
        listener.FzInitResult(true);
        Log.d(TAG, "init ad");
    }

    /**
     * 退出游戏时调用，确认退出后关闭activity
     */
    @Override
    public void ondestroyDisplay(final Activity activity) {
        Log.d(TAG, "ondestroyDisplay ad");
        // exit() finishes the activity; cancel() only logs, so the game keeps running.
        YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
            @Override
            public void exit() {
                activity.finish();
                Log.d(TAG, "onExit complete");
            }

            @Override
            public void cancel() {
                Log.d(TAG, "onExit cancel");
            }
        });
    }

    /**
     * 插屏展示调用
     */
    @Override
    public void instlDisplay(Context context, final SuperInertADListener adListener) {
        // Interstitial events map to FzInertADResult: show, close and click report true with that
        // word, a failure reports false with the SDK's message, and ready and video-complete are
        // only logged.
        YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
            @Override
            public void onAdShow() {
                adListener.FzInertADResult(true, "show");
                // Only the show event is counted as an interstitial success in analytics.
                TalkingDataGA.onEvent("Interstitial_Success");
                Log.d(TAG, "Show ad");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.d(TAG, "VideoPlayComplete ad");
            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "Ready ad");
            }

            @Override
            public void onAdFailed(String s) {
                adListener.FzInertADResult(false, s);
                Log.d(TAG, "Failed ad");
            }

            @Override
            public void onAdClose() {
                adListener.FzInertADResult(true, "close");
                Log.d(TAG, "Close ad");
            }

            @Override
            public void onAdClick() {
                adListener.FzInertADResult(true, "click");
                Log.d(TAG, "Click ad");
            }
        });
        Log.d(TAG, "show instl ad");
    }

    /**
     * 视频展示调用
     */
    @Override
    public void videoDisplay(Context context, final SuperVideoADListener adListener) {
        // For video, the reward signal is onVideoPlayComplete, which reports true with "complete"
        // and is counted in analytics. onAdShow is only logged, so callers get no show result.
        // Close and click also report true, so callers tell a finished video from a closed one by
        // the string.
        YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "Show ad");
            }

            @Override
            public void onVideoPlayComplete() {
                adListener.FzVideoADResult(true, "complete");
                TalkingDataGA.onEvent("RewardVideo_Success");
                Log.d(TAG, "VideoPlayComplete ad");
            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "Ready ad");
            }

            @Override
            public void onAdFailed(String s) {
                adListener.FzVideoADResult(false, s);
                Log.d(TAG, "Failed ad");
            }

            @Override
            public void onAdClose() {
                adListener.FzVideoADResult(true, "close");
                Log.d(TAG, "Close ad");
            }

            @Override
            public void onAdClick() {
                adListener.FzVideoADResult(true, "click");
                Log.d(TAG, "Click ad");
            }
        });
        Log.d(TAG, "show video ad");
    }

    /**
     * 横幅展示调用
     */
    @Override
    public void bannerDisplay(Context context, final SuperBannerADListener adListener) {
        // Banner events report show, close and click as true and failures as false; no analytics
        // event is sent.
        YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
            @Override
            public void onAdShow() {
                adListener.FzBannerADResult(true, "show");
                Log.d(TAG, "Show ad");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.d(TAG, "VideoPlayComplete ad");
            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "Ready ad");
            }

            @Override
            public void onAdFailed(String s) {
                adListener.FzBannerADResult(false, s);
                Log.d(TAG, "Failed ad");
            }

            @Override
            public void onAdClose() {
                adListener.FzBannerADResult(true, "close");
                Log.d(TAG, "Close ad");
            }

            @Override
            public void onAdClick() {
                adListener.FzBannerADResult(true, "click");
                Log.d(TAG, "show ad");
            }
        });
        Log.d(TAG, "show banner ad");
    }
}
