/*
 * Formats a duration in whole seconds as zero-padded minutes and seconds, adding an hours field
 * only from one hour up.
 */
package com.velrarix.caibuting.utils;

public class TimeFormatUtil {
    /**
     * 将以s秒为单位的时长,转换为"分:秒"格式,满一小时为"时:分:秒"
     *
     * @param duration 以s秒为单位的时长
     * @return "分:秒"或"时:分:秒"
     */
    public static String formatDuration(long duration) {

        long hour = 0;
        long minute = 0;
        long second = duration;

        // For example, 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, so the
        // result is "01:02:05". 59 skips both branches and gives "00:59".
        if (duration >= 60) {
            minute = duration / 60;
            second = duration % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            sb.append(String.format("%02d", hour)).append(":");
        }
        return sb.append(String.format("%02d", minute)).append(":").append(String.format("%02d", second)).toString();
    }
}
