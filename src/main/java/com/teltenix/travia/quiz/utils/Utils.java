/*
 * Keeps one static SharedPreferences, opened by initSharedPref in a private file named after the
 * app package, and wraps typed reads and writes on it, plus logging of signing key hashes and a
 * banner load. Every screen shares that one instance, so values written in one activity are read
 * in the next.
 */
package com.teltenix.travia.quiz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.security.MessageDigest;

/**
 * Static helpers shared by the screens. initSharedPref must run before any get or put below.
 */
public class Utils {

    private static final String TAG = "KeyHash";
    /**
     * Null until initSharedPref runs; each later call sets it again to the same preferences file.
     */
    private static SharedPreferences prefs;

    public static void initSharedPref(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Logs the Base64 SHA-1 hash of each key the app is signed with. Any failure is logged, not
     * thrown.
     */
    public static void printKeyHash(Activity activity) {
        try {
            Signature[] signatures = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                // "SHA" names SHA-1 in the Java security providers, so each line logged is a
                // 20-byte digest in Base64.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(TAG, Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            Log.e(TAG, "Key hash not available: " + e);
        }
    }

    public static void showAd(AdView adView, Activity activity) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // Same apply behavior as putBoolean: the new int is readable at once by any screen.
        prefs.edit().putInt(key, value).apply();
    }

    /** Returns null when nothing is stored under the key. */
    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void clearPref(String key) {
        prefs.edit().remove(key).apply();
    }
}
