// Stand-in for the ad network behind the YJ SDK: it shows a plain placeholder ad (one solid
// shape with the word 广告), in a dialog for interstitial and video, as a bar at the bottom of the
// activity for the banner, and reports what happens to it.
package adnetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;

public final class AdNetwork {
    /** How long the placeholder video plays before it counts as watched. */
    public static final long VIDEO_MILLIS = 3000;

    private AdNetwork() {
    }

    public static void showInterstitial(Activity activity, AdAllCallBackListener listener) {
        showDialog(activity, listener, Color.rgb(191, 54, 12));
    }

    public static void showVideo(Activity activity, final AdAllCallBackListener listener) {
        final AlertDialog dialog = showDialog(activity, listener, Color.rgb(21, 101, 192));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    listener.onVideoPlayComplete();
                }
            }
        }, VIDEO_MILLIS);
    }

    public static void showBanner(Activity activity, final AdAllCallBackListener listener) {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final LinearLayout bar = new LinearLayout(activity);
        bar.addView(placeholder(activity, listener, Color.rgb(46, 125, 50)),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(bar);
                listener.onAdClose();
            }
        });
        bar.addView(close);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        listener.onAdReady();
        listener.onAdShow();
    }

    private static AlertDialog showDialog(Activity activity, final AdAllCallBackListener listener, int color) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(placeholder(activity, listener, color))
                .setNegativeButton("关闭", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        listener.onAdClose();
                    }
                })
                .show();
        listener.onAdReady();
        listener.onAdShow();
        return dialog;
    }

    private static TextView placeholder(Activity activity, final AdAllCallBackListener listener, int color) {
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(160);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        return ad;
    }
}
