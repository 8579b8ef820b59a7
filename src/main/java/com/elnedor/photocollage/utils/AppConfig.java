package com.elnedor.photocollage.utils;

/**
 * Which ads the home screen loads.
 */
public class AppConfig {
    /**
     * Plain mutable statics; the tests change adNetwork and then restore "admob".
     */
    public static boolean adsEnabled = true;
    public static String adNetwork = "admob";
}
