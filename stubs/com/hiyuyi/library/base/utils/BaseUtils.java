// Stand-in for the analytics base library's BaseUtils, which no registry serves: only getAId,
// which BuriedPointPlugin looks up by reflection.
package com.hiyuyi.library.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class BaseUtils {
    private static final String PREFS = "base_utils";
    private static final String KEY_AID = "aid";

    /**
     * The id of this install: made once and kept in the app's preferences, so later calls and
     * later starts of the app answer the same id.
     */
    public static synchronized String getAId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_AID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_AID, id).commit();
        }
        return id;
    }
}
