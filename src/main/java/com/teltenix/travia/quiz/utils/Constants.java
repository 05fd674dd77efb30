package com.teltenix.travia.quiz.utils;

/**
 * Keys of the values kept in the app's preferences.
 */
public class Constants {
    public static final String SOUND = "sound";
    public static final String SCORE = "score";
    public static final String HINTS = "hints";
}
