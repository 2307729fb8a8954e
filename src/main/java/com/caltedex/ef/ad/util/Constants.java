/*
 * Shared keys and ids: the preference key for the first-start flag, the ad network codes 1 and 2,
 * and the slot names passed to the two ad SDKs.
 */
package com.caltedex.ef.ad.util;

public class Constants {
    public static final String IS_FIRST_START = "is_first_start";
    public static final int AD_SHOW_TYPE = 3;
    public static final int PANGOLIN = 1;
    public static final int TENCENT = 2;
    public static final String PANGOLIN_INFO_FLOW_ID = "info_flow";
    public static final String PANGOLIN_BANNER_ID = "banner";
    public static final String PANGOLIN_SCREEN_ID = "screen";
    public static final String PANGOLIN_REWARD_VIDEO_ID = "reward_video";
    public static final String TENCENT_BANNER_ID = "banner";
    public static final String TENCENT_SCREEN_ID = "screen";
}
