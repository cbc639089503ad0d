/*
 * Holds string keys for ad slots grouped by format, along with the "_req" and "_show" tag strings.
 */
package com.jaltalor.ad;

public class AdConst {
    //tag
    public static final String tagReq = "_req";
    public static final String tagShow = "_show";

    //横幅广告
    public static final String BANNER = "hf";
    public static final String FLOAT_ICON = "icon";
    //开屏广告id
    public static final String SPLASH_1 = "kp1";
    public static final String SPLASH_2 = "kp2";
    //信息流广告id
    public static final String NATIVE1 = "ys1";
    public static final String NATIVE2 = "ys2";
    public static final String NATIVE3 = "ys3";
    public static final String NATIVE4 = "ys4";
    public static final String NATIVE5 = "ys5";
    //插屏广告id
    public static final String INTERS = "cp";
    public static final String INTERS1 = "cp1";
    public static final String INTERS2 = "cp2";
    public static final String INTERS3 = "cp3";
    //激励视频id
    public static final String REWARD_VIDEO = "jl";
    //全屏视频ID
    public static final String FULL_VIDEO = "qp";
}
