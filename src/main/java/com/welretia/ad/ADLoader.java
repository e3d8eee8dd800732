package com.welretia.ad;

import android.app.Activity;
import android.content.Context;

import listener.SuperBannerADListener;
import listener.SuperInertADListener;
import listener.SuperInitListener;
import listener.SuperVideoADListener;

/**
 * Contract for an ad backend: init reports readiness through its listener, the interstitial, video
 * and banner calls each report results through their own listener, and ondestroyDisplay runs the
 * exit flow.
 */
public interface ADLoader {

    /**
     * 初始化调用，结果通过listener返回
     * */
    void init(Activity activity, SuperInitListener listener);
    /**
     * 退出游戏时调用
     */
    void ondestroyDisplay(Activity activity);
    /**
     * 插屏展示调用
     */
    void instlDisplay(Context context, SuperInertADListener listener);
    /**
     * 视频展示调用
     */
    void videoDisplay(Context context, SuperVideoADListener listener);
    /**
     * 横幅展示调用
     */
    void bannerDisplay(Context context, SuperBannerADListener listener);
}
