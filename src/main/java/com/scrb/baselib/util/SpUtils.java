/*
 * Reads and writes the app's small persisted state in one private SharedPreferences file, with
 * each value under its own key. Each save edits and applies at once, so the new value can be read
 * right away while the disk write finishes in the background. The user and the account list are
 * stored as Gson JSON strings and parsed again on every read, so those two getters hand back new
 * objects each time.
 */
package com.scrb.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scrb.baselib.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the app's small settings in one SharedPreferences file: first-launch flag, login state,
 * the logged-in user (as JSON), the saved accounts, the web URL, the pool and the gold.
 */
public class SpUtils {
    /**
     * Every key below lives in this one file, so renaming it makes all stored values unreachable.
     */
    private static final String FILE = "baselib_sp";
    private static final String KEY_FIRST = "is_first";
    private static final String KEY_LOGIN = "login_state";
    private static final String KEY_USER = "user_info";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_URL = "url";
    private static final String KEY_POOL = "pool";
    private static final String KEY_GOLD = "gold";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveIsFirst(boolean isFirst, Context context) {
        sp(context).edit().putBoolean(KEY_FIRST, isFirst).apply();
    }

    public static boolean getFirst(Context context) {
        // Defaults to true, so a fresh install counts as a first launch until saveIsFirst(false)
        // is called.
        return sp(context).getBoolean(KEY_FIRST, true);
    }

    public static void saveLoginState(boolean login, Context context) {
        sp(context).edit().putBoolean(KEY_LOGIN, login).apply();
    }

    public static boolean getLoginState(Context context) {
        // Defaults to false, so the app counts as logged out until saveLoginState(true) is called.
        return sp(context).getBoolean(KEY_LOGIN, false);
    }

    /** A null user removes the stored one. */
    public static void saveUserInfo(Context context, User user) {
        if (user == null) {
            sp(context).edit().remove(KEY_USER).apply();
        } else {
            sp(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    /** Returns null when no user is stored. */
    public static User getUserInfo(Context context) {
        String json = sp(context).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    /** Puts the user first in the saved accounts, replacing an entry with the same id. */
    public static void saveAccount(Context context, User user) {
        List<User> accounts = getAccount(context);
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited, and every earlier copy of the id goes. Saving B again to [A, B] gives [B, A].
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.get(i).getId() == user.getId()) accounts.remove(i);
        }
        accounts.add(0, user);
        sp(context).edit().putString(KEY_ACCOUNTS, new Gson().toJson(accounts)).apply();
    }

    /** The saved accounts, newest first; empty when none. */
    public static List<User> getAccount(Context context) {
        String json = sp(context).getString(KEY_ACCOUNTS, null);
        List<User> accounts = json == null ? null
                : new Gson().<List<User>>fromJson(json, new TypeToken<List<User>>() {}.getType());
        // A missing key gives a new empty list, so callers can add to it without a null check.
        return accounts == null ? new ArrayList<>() : accounts;
    }

    public static void saveURL(Context context, String url) {
        sp(context).edit().putString(KEY_URL, url).apply();
    }

    public static String getURL(Context context) {
        // Gives an empty string when no URL has been saved.
        return sp(context).getString(KEY_URL, "");
    }

    public static void savedPool(Context context, String pool) {
        sp(context).edit().putString(KEY_POOL, pool).apply();
    }

    public static void saveGold(Context context, int gold) {
        sp(context).edit().putInt(KEY_GOLD, gold).apply();
    }
}
