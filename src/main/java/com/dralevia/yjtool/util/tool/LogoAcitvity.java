package com.dralevia.yjtool.util.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dralevia.yjtool.util.other.SplashActivity1;
import com.dralevia.yjtool.util.takeNum.MessageUtil;

/**
 * Launcher: reads MAIN_ACTIVITY and GD_OPEN from the application meta-data, then opens the splash.
 */
public class LogoAcitvity extends Activity {
    public static String loginActCla = "";

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle meta = null;
        try {
            meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing MAIN_ACTIVITY reads as "", which SplashActivity1 cannot load and tells of.
        loginActCla = meta == null ? "" : meta.getString("MAIN_ACTIVITY", "");
        MessageUtil.getInstance().setGDOpen(meta == null ? 0 : meta.getInt("GD_OPEN"));
        startActivity(new Intent(this, SplashActivity1.class));
        finish();
    }
}
