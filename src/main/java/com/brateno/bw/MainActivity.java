/*
 * Builds a vertical column of three buttons that ask ADViewLoader for an interstitial, a video and
 * a banner ad, then starts the loader's initialization. Every listener here passes its outcome to
 * DebugLog as one line made of the callback name, the flag and the message, for example
 * "FzInertADResult true show". The Back key is routed to the loader's exit handling rather than
 * finishing the activity straight away.
 */
package com.brateno.bw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dralevia.yjtool.util.tool.nointerface.DebugLog;
import com.welretia.ad.Loader.ADViewLoader;

import listener.SuperBannerADListener;
import listener.SuperInertADListener;
import listener.SuperInitListener;
import listener.SuperVideoADListener;

/**
 * The game's activity. The engine is not here, so three buttons stand where the game asks for ads;
 * every result is reported through DebugLog.
 */
public class MainActivity extends Activity {
    /**
     * Stays null until onCreate assigns it, after the buttons are built. The click handlers read
     * it only when a button is pressed, so they see the assigned loader.
     */
    private ADViewLoader adViewLoader;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The order of addView sets each button's index in the column: 0 interstitial, 1 video, 2
        // banner. AdJobsTest presses the buttons by these indexes.
        layout.addView(button("插屏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because a bare this inside the anonymous listener
                // would be the listener itself.
                adViewLoader.instlDisplay(MainActivity.this, new SuperInertADListener() {
                    @Override
                    public void FzInertADResult(boolean result, String msg) {
                        DebugLog.log(MainActivity.this, "FzInertADResult " + result + " " + msg);
                    }
                });
            }
        }));
        layout.addView(button("视频", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adViewLoader.videoDisplay(MainActivity.this, new SuperVideoADListener() {
                    @Override
                    public void FzVideoADResult(boolean result, String msg) {
                        DebugLog.log(MainActivity.this, "FzVideoADResult " + result + " " + msg);
                    }
                });
            }
        }));
        layout.addView(button("横幅", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adViewLoader.bannerDisplay(MainActivity.this, new SuperBannerADListener() {
                    @Override
                    public void FzBannerADResult(boolean result, String msg) {
                        DebugLog.log(MainActivity.this, "FzBannerADResult " + result + " " + msg);
                    }
                });
            }
        }));
        // The banner bar is added to android.R.id.content next to this layout, so the content view
        // must be set before any banner is shown.
        setContentView(layout);
        adViewLoader = new ADViewLoader();
        // Initialization starts only after the layout is in place; its outcome is logged as
        // "FzInitResult true" or "FzInitResult false".
        adViewLoader.init(this, new SuperInitListener() {
            @Override
            public void FzInitResult(boolean result) {
                DebugLog.log(MainActivity.this, "FzInitResult " + result);
            }
        });
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * super.onBackPressed() is not called, so Activity's default finish on Back does not run; the
     * loader decides.
     */
    @Override
    public void onBackPressed() {
        // The game asks before it closes: ADViewLoader finishes the activity on a confirmed exit.
        adViewLoader.ondestroyDisplay(this);
    }
}
