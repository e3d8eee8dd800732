/*
 * Shows a debug message as a toast or logs it, depending on a MessageUtil flag.
 */
package com.dralevia.yjtool.util.tool.nointerface;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dralevia.yjtool.util.takeNum.MessageUtil;

/**
 * 打印简单工具
 */

public class DebugLog{
    public static void log(Context context, String print){
        System.out.println("getGDOpen" + MessageUtil.getInstance().getGDOpen());
        // Only flag value 1 shows a toast; any other value logs under tag "print".
        if (MessageUtil.getInstance().getGDOpen() == 1){
            Toast.makeText(context,print,Toast.LENGTH_LONG).show();
        } else {
            Log.i("print",print);
        }
    }
}
