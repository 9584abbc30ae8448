/*
 * Keeps a persisted count of dialog showings in a private preferences file, and lets callers read,
 * increment or reset it. dialogShareInit must run first, because every other method uses the
 * static preferences and editor it assigns. Each write commits at once.
 */
package com.torriria.you.dialogutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DialogShareUtils{

    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    /**
     * DialogShareUtils初始化
     */
    public static void dialogShareInit(Context context){
        sp = context.getSharedPreferences("dialog_config",Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 获取dialog显示次数
     */
    public static int getDialogShowCount(){
        return sp.getInt("d_count",0);
    }

    /**
     * 记录dialog显示
     */
    public static void addDialogShowCount(){
        editor.putInt("d_count",getDialogShowCount() + 1).commit();
    }

    /**
     * 重置dialog显示次数
     */
    public static void resetCount(){
        editor.putInt("d_count",0).commit();
    }
}
