package com.velrarix.caibuting.utils;

public class TimeFormatUtil {
    /**
     * 将以s秒为单位的时长,转换为"分:秒"格式
     *
     * @param duration 以s秒为单位的时长
     * @return "分:秒"
     */
    public static String formatDuration(long duration) {

        long minute = 0;
        long second = duration;

        if (duration >= 60) {
            minute = duration / 60;
            second = duration % 60;
        }
        if (minute > 60) {
            long hour = minute / 60;
            minute = minute % 60;
        }
        String result = new StringBuffer().append(String.format("%02d", minute)).append(":").append(String.format("%02d", second)).toString();
        return result;
    }
}
