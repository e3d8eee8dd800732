/*
 * A custom View that draws and hit-tests two sets of image buttons: a map keyed by tag, filled by
 * parsing a GUI layout stored as text in assets, and a list filled by code. Static fields hold the
 * screen size and a design resolution (800x480 by default), and the scale factors come from them;
 * the constructors, setWH and addUIXML all recompute these. onDraw paints the map buttons first
 * and then the list buttons, moves and animates the list buttons each frame, and calls invalidate
 * so drawing never stops. onTouchEvent sends a press to at most one list button and at most one
 * map button.
 */
package com.dralevia.yjtool.util.tool.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dralevia.yjtool.util.takeNum.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyCanvasView extends View {
    /**
     * Static, so every instance and setWH share the last measured screen size; each constructor
     * overwrites it.
     */
    public static float screenWidth;
    public static float screenHeight;
    /**
     * Design resolution that the layout coordinates are written against; setWH changes it.
     */
    public static int mnwidth = 800;
    public static int mnheight = 480;
    /**
     * Shorter side of the design resolution; scale = min / minsj, so a 1080x1920 screen with
     * 800x480 gives 1080 / 480 = 2.25.
     */
    public static float minsj = 1.0f;
    public static float scale;
    /**
     * Per-axis ratios set by initScaleWH, for example 1920 / 800 = 2.4 and 1080 / 480 = 2.25 on a
     * 1920x1080 landscape screen.
     */
    public static float scalew;
    public static float scaleh;
    static float min;
    /**
     * Buttons added in code; they are drawn after the map, and only these rotate, move and animate
     * each frame.
     */
    List<MyImageButton> mbl = new ArrayList<>();
    /**
     * Buttons loaded from the layout, keyed by tag; the comparator keeps keys ascending, so
     * drawing and hit tests run from the lowest tag up, and a repeated tag replaces the earlier
     * button.
     */
    Map<Integer, MyImageButton> uil = new TreeMap<>(new Comparator<Integer>() {
        @Override
        public int compare(Integer obj1, Integer obj2) {
            return obj1.compareTo(obj2);
        }
    });
    Dialog dialog;

    public MyCanvasView(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = (float) dm.widthPixels;
        screenHeight = (float) dm.heightPixels;
        min = screenWidth < screenHeight ? screenWidth : screenHeight;
        minsj = mnwidth < mnheight ? (float) mnwidth : (float) mnheight;
        scale = min / minsj;
        initScaleWH();
    }

    public MyCanvasView(Context context, Dialog dia) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = (float) dm.widthPixels;
        screenHeight = (float) dm.heightPixels;
        // Uses a local min, so the static min keeps its earlier value with this constructor.
        float min = screenWidth < screenHeight ? screenWidth : screenHeight;
        minsj = mnwidth < mnheight ? (float) mnwidth : (float) mnheight;
        scale = min / minsj;
        dialog = dia;
        initScaleWH();
    }

    /**
     * Recomputes scale and the per-axis ratios from the screen size measured by the latest
     * constructor; if no view has been built yet, the screen fields are still 0 and every scale
     * comes out 0.
     */
    public static void setWH(int w, int h) {
        mnwidth = w;
        mnheight = h;
        min = screenWidth < screenHeight ? screenWidth : screenHeight;
        minsj = mnwidth < mnheight ? (float) mnwidth : (float) mnheight;
        scale = min / minsj;
        initScaleWH();
    }

    public static void initScaleWH() {
        scalew = screenWidth / ((float) mnwidth);
        scaleh = screenHeight / ((float) mnheight);
    }

    /**
     * Only ACTION_DOWN is hit-tested. In the list, the last button in list order that contains the
     * point, is visible and has cl or cpl wins. In the map, the button with the highest tag that
     * contains the point, is visible and has cl wins. Each winner gets onClick and
     * onClickPosition, and the event counts as consumed if either one fired.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int hit;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                hit = -1;
                for (int i = 0; i < mbl.size(); i++) {
                    if (mbl.get(i).btrect.contains(x, y)) {
                        if (mbl.get(i).isVisiable() && mbl.get(i).cl != null) {
                            hit = i;
                        }
                        if (mbl.get(i).isVisiable() && mbl.get(i).cpl != null) {
                            hit = i;
                        }
                    }
                }
                boolean handled = false;
                if (hit >= 0) {
                    mbl.get(hit).onClick();
                    mbl.get(hit).onClickPosition((int) x, (int) y);
                    handled = true;
                }
                hit = -1;
                for (Map.Entry<Integer, MyImageButton> entry : uil.entrySet()) {
                    MyImageButton mb = entry.getValue();
                    if (mb.isVisiable() && mb.btrect.contains(x, y) && mb.cl != null) {
                        hit = entry.getKey();
                    }
                }
                for (Map.Entry<Integer, MyImageButton> entry2 : uil.entrySet()) {
                    if (hit == entry2.getKey()) {
                        MyImageButton mb2 = entry2.getValue();
                        mb2.onClick();
                        mb2.onClickPosition((int) x, (int) y);
                        handled = true;
                        break;
                    }
                }
                // A press that no button took falls through to invalidate and the default View
                // handling.
                if (handled) {
                    return true;
                }
                break;
            // Up and move events are consumed and do nothing.
            case MotionEvent.ACTION_UP:

                return true;
            case MotionEvent.ACTION_MOVE:

                return true;
        }
        invalidate();
        return super.onTouchEvent(event);
    }

    /**
     * Cuts the asset text just past each GUI marker in turn. Each remaining tail that still
     * contains scale9Enable gives one button: StringUtil.getStr pulls out the block and its image
     * path, x, y and tag, the image is loaded from assets, and the button is stored under its tag.
     */
    public void addUIXML(String pathName) {
        float min = screenWidth < screenHeight ? screenWidth : screenHeight;
        minsj = mnwidth < mnheight ? (float) mnwidth : (float) mnheight;
        scale = min / minsj;
        String uis = readAssetsFile(getContext(), pathName);
        String guiMarker = "#EditorCommon.JsonModel.Component.GUI";
        int index = uis.indexOf(guiMarker);
        while (index != -1) {
            uis = uis.substring(guiMarker.length() + index);
            index = uis.indexOf(guiMarker);
            if (uis.indexOf("scale9Enable") != -1) {
                String str = StringUtil.getStr(uis, "classname", "name", "scale9Enable");
                // The image path comes from fileNameData when the block has it, otherwise from
                // normalData.
                String imagename = str.indexOf("fileNameData") != -1 ? StringUtil.getStr(str, "fileNameData", "\": \"", "\",") : StringUtil.getStr(str, "normalData", "\": \"", "\",");
                int x = Integer.parseInt(StringUtil.getStr(str, "\"x\"", ": ", ","));
                int y = Integer.parseInt(StringUtil.getStr(str, "\"y\"", ": ", ","));
                System.out.println(x + "+" + y);
                Bitmap bitmap = getImageFromAssetsFile(getContext(), imagename);
                // Turns the layout's centre-based, bottom-up coordinates into a top-left, top-down
                // origin: with mnheight 480, a 100x60 image at x=400, y=300 ends up at x=350,
                // y=480-300-30=150.
                x -= bitmap.getWidth() / 2;
                y = (mnheight - y) - (bitmap.getHeight() / 2);
                System.out.println(x + "+" + y);
                uil.put(Integer.parseInt(StringUtil.getStr(str, "\"tag\"", ": ", ",")), new MyImageButton(getContext(), bitmap, x, y));
            }
        }
    }

    /**
     * Returns null when the asset cannot be opened; decodeStream also returns null for data it
     * cannot decode.
     */
    public Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Reads the whole asset, using available() as its size, and decodes it as UTF-8. On
     * IOException it returns a fixed message instead of throwing; that message has no GUI marker,
     * so addUIXML builds no buttons from it.
     */
    public String readAssetsFile(Context context, String fileName) {
        String s;
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            s = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            s = "读取错误，请检查文件名";
        }
        return s;
    }

    /**
     * Map buttons are drawn with their alpha at the top-left of their rect; list buttons are drawn
     * afterwards, so they appear on top.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Map.Entry<Integer, MyImageButton> entry : uil.entrySet()) {
            MyImageButton mb = entry.getValue();
            if (mb.isVisiable()) {
                Paint p = new Paint();
                p.setAlpha(mb.alpha);
                canvas.drawBitmap(mb.bitmap, mb.btrect.left, mb.btrect.top, p);
            }
        }
        for (int i = 0; i < mbl.size(); i++) {
            MyImageButton mb2 = mbl.get(i);
            if (mb2.isVisiable()) {
                Paint p2 = new Paint();
                if (mb2.alpha != 255) {
                    p2.setAlpha(mb2.alpha);
                }
                // A spinning button turns 3 degrees per frame about its bitmap centre after being
                // moved to its rect's top-left; this path draws with a new Paint, so alpha is not
                // applied.
                if (mb2.isXZ) {
                    Matrix matrix = new Matrix();
                    int x = (int) mb2.btrect.left;
                    int y = (int) mb2.btrect.top;
                    matrix.postTranslate((float) x, (float) y);
                    mb2.angle += 3;
                    matrix.postRotate((float) mb2.angle, (float) ((mb2.bitmap.getWidth() / 2) + x), (float) ((mb2.bitmap.getHeight() / 2) + y));
                    canvas.drawBitmap(mb2.bitmap, matrix, new Paint());
                } else {
                    canvas.drawBitmap(mb2.bitmap, mb2.btrect.left, mb2.btrect.top, p2);
                }
                // Position and animation are updated after drawing, so the changes show on the
                // next frame.
                mb2.updatePositionAction();
                mb2.updateAnimation();
            }
        }
        // Asking for another draw from inside onDraw keeps frames coming while the view is shown.
        invalidate();
    }

    /**
     * Walks the whole map and returns null for an unknown tag.
     */
    public MyImageButton getImageButtonByTag(int tag) {
        for (Map.Entry<Integer, MyImageButton> entry : uil.entrySet()) {
            if (entry.getKey() == tag) {
                return entry.getValue();
            }
        }
        return null;
    }

    public void addImageButton(MyImageButton mb) {
        mbl.add(mb);
    }

    /**
     * Only affects the list; map buttons are taken out with removeFromUi.
     */
    public void removeButton(MyImageButton mb) {
        mbl.remove(mb);
    }

    /**
     * Removes every map entry that holds this exact instance, compared by reference; removing
     * through the iterator is allowed during the walk.
     */
    public void removeFromUi(MyImageButton mb) {
        Iterator<Map.Entry<Integer, MyImageButton>> it = uil.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, MyImageButton> entry = it.next();
            int key = entry.getKey();
            if (entry.getValue() == mb) {
                System.out.println("delete this: " + key + " = " + key);
                it.remove();
            }
        }
    }
}
