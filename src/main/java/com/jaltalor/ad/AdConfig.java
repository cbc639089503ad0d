/*
 * Holds static ad constants: numeric position ids for each ad format, and short slot keys, such as
 * "cp3", that callers pass to AdManager.showAd.
 */
package com.jaltalor.ad;

public class AdConfig {
    /**
     * The full-video and interstitial ids are not final, unlike the splash, banner, native and
     * reward ids, so code can reassign them at runtime.
     */
    public static String FULL_VIDEO_01_POS_ID = "1000002769";//全屏视频
    public static final String SPLASH_AD_01_POS_ID = "1000002772";
    public static final String BANNER_01_POS_ID = "1000002771";
    public static final String NATIVE1_01_POS_ID = "1000002770";

    public static final String REWARD_VIDEO_01_POS_ID = "1000002774";
    public static String INTERS_IMAGE_01_POS_ID = "1000002775";
    public static String INTERS_IMAGE_02_POS_ID = "1000002776";
    public static String INTERS_IMAGE_03_POS_ID = "1000002777";
    /**
     * Currently holds the same id as INTERS_IMAGE_03_POS_ID.
     */
    public static String INTERS_IMAGE_04_POS_ID = "1000002777";


    //banner的id，
    public static final String BANNER = "hf";
    public static final String MEDIA_ID = "";
    public static final String NATIVE1 = "ys1";
    public static final String INTERS_IMAGE = "cp";
    public static final String INTERS_IMAGE1 = "cp1";
    public static final String INTERS_IMAGE2 = "cp2";
    /**
     * Key used by both AdxActivity ad loops, the idle-touch one and the interval one.
     */
    public static final String INTERS_IMAGE3 = "cp3";
    public static final String INTERS_IMAGE4 = "cp4";
    //激励视频ID
    public static final String REWARD_VIDEO = "jl";
    //全屏视频ID
    public static final String FULL_VIDEO = "qp";
}
