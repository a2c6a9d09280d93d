/*
 * Holds app-wide settings as mutable static fields that any class reads or writes directly, with
 * no instance needed. Tests write some of them before starting a screen, and SplashActivityTest
 * reads appUpdateUrl after the splash has run.
 */
package com.norvotia.android.simpakages;

/**
 * The app's settings. SplashActivity replaces these defaults with the database's settings node.
 */
public class Config {
    /**
     * Key of the settings node at the database root; SplashActivityTest edits the object under
     * this key to change appUpdate and isfreeTnternet.
     */
    public static String firbaseRootChild = "SimPakages";

    public static boolean IsAppUpdated = false;
    public static boolean showRateUsNotification = false;
    public static String pakageNname = "";
    public static String notiHeadline = "";
    public static String notiDescription = "";
    public static String appUrl = "";
    public static boolean isFbBanner = false;
    public static boolean isFbInterstitial = false;
    public static boolean isfreeTnternet = false;
    public static boolean appUpdate = false;
    public static String appUpdateUrl = "";

    //Ads
    public static String ApplovinBannerID = "";
    public static String ApplovinInterID = "";
    public static String ApplovinNativeID = "";
}
