/*
 * Keeps one integer per calendar day in the private "lyn_game_config" preferences, keyed by
 * today's date, so each new day reads 0 until written. ADManager uses it as its daily interstitial
 * counter.
 */
package com.tencent.tmgp.huochaiZZcq;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDCard {
    private SDCard() {
    }

    public static void putInt(int value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lyn_game_config", Activity.MODE_PRIVATE).edit();

        editor.putInt(getDay(), value);
        // commit writes synchronously, so the new count is stored before the method returns.
        editor.commit();
    }


    public static int getInt(Context context) {
        SharedPreferences sp = context.getSharedPreferences("lyn_game_config", Activity.MODE_PRIVATE);
        return sp.getInt(getDay(), 0);
    }


    private static String getDay() {
        // A date string such as "2000-01-31" becomes the key; earlier days' keys remain in the
        // file but are never read.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

}
