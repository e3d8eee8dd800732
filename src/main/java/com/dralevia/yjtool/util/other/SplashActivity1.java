/*
 * Looks up the activity class named by LogoAcitvity.loginActCla by reflection in onCreate, starts
 * it and finishes itself, so this screen only hands off to the real entry activity.
 */
package com.dralevia.yjtool.util.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dralevia.yjtool.util.tool.LogoAcitvity;

public class SplashActivity1 extends Activity {
    private Class actClass;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            actClass = Class.forName(LogoAcitvity.loginActCla);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "检查AndroidManifest里是否有配置MAIN_ACTIVITY", Toast.LENGTH_LONG).show();
            // Returning here skips finish(), so this activity stays open behind the long toast.
            return;
        }
        Log.d("SplashActivity", "onCreate");
        startActivity(new Intent(this, actClass));
        finish();
    }
}
