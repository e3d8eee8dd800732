/*
 * Lazily created singleton that keeps the activity passed to init and shows the exit dialog and
 * ads on it. Each ad method first calls ready. Without an activity, ready reports onAdFailed with
 * a fixed message and nothing is shown. Otherwise the activity and listener go unchanged to the
 * matching AdNetwork call. exitGame shows a two-button confirmation and hands the choice to
 * ExitGameInterface.
 */
package com.dralevia.yjtool.util.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import adnetwork.AdNetwork;
import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.tool.interfac.ExitGameInterface;

/**
 * Keeps the activity given to init and shows ads and the exit dialog on it.
 */
public class YJSDKManager {
    private static YJSDKManager instance;
    private Activity activity;

    /**
     * The check is not synchronized, so the first call is expected on one thread. AdJobsTest
     * clears this field by reflection so that each test starts without an activity.
     */
    public static YJSDKManager getInstance() {
        if (instance == null) {
            instance = new YJSDKManager();
        }
        return instance;
    }

    /**
     * Keeps only the latest activity; calling it again replaces the earlier one.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the ad methods, there is no ready check here, so init must have run. Neither button
     * finishes anything itself; leaving the game is up to the exit implementation.
     */
    public void exitGame(final ExitGameInterface exitGameInterface) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGameInterface.exit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGameInterface.cancel();
                    }
                })
                .show();
    }

    public void showInertAd(AdAllCallBackListener listener) {
        if (ready(listener)) {
            AdNetwork.showInterstitial(activity, listener);
        }
    }

    public void showVideoAd(AdAllCallBackListener listener) {
        if (ready(listener)) {
            AdNetwork.showVideo(activity, listener);
        }
    }

    public void showBannerAd(AdAllCallBackListener listener) {
        if (ready(listener)) {
            AdNetwork.showBanner(activity, listener);
        }
    }

    /**
     * AdJobsTest expects ADViewLoader to surface this failure as result false with exactly this
     * message.
     */
    private boolean ready(AdAllCallBackListener listener) {
        if (activity == null) {
            listener.onAdFailed("YJSDKManager not initialized: call init first");
            return false;
        }
        return true;
    }
}
