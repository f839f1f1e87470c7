/*
 * Carries the fields of an ad event log entry on top of the inherited request fields: event name,
 * lock-screen flag, ad position, show or click type, show order, unlock time and time gaps.
 * Registration time is read from shared preferences when an instance is created and has no setter.
 * Every other field starts at 0 or null until set.
 */
package com.zenreren.adsdk.entity;

import com.zenreren.adsdk.utils.XzSharedPreUtils;

public class EventRequest extends BaseRequest {
    private String event;// 事件名称
    private int hd; // 是否锁屏 是：1； 否：0
    private String postion;//广告位
    private String logtype;//展现&&点击  show；click
    private int isshow;// 是否展现广告； 是：1； 否：0
    private int size;//广告展现顺序
    private long unlock;//解锁时间
    private long gap;//锁屏解锁的时间差 单位s
    private long registerTime;// 用户注册时间
    private long lastshow;// 最近一次展现广告的的时间，时间戳

    {
        // Runs for every constructor of this class, after the superclass constructor; the current
        // time is passed as the default for the "sp_device_register_time_key" lookup.
        registerTime = XzSharedPreUtils.getPreferenceLong("sp_device_register_time_key", System.currentTimeMillis());
    }

    public String getEvent() {
        return event;
    }

    public long getGap() {
        return gap;
    }

    public int getHd() {
        return hd;
    }

    public int getIsshow() {
        return isshow;
    }

    public long getLastshow() {
        return lastshow;
    }

    public String getLogtype() {
        return logtype;
    }

    public String getPostion() {
        return postion;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public int getSize() {
        return size;
    }

    public long getUnlock() {
        return unlock;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setGap(long gap) {
        this.gap = gap;
    }

    public void setHd(int hd) {
        this.hd = hd;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public void setLastshow(long lastshow) {
        this.lastshow = lastshow;
    }

    public void setLogtype(String logtype) {
        this.logtype = logtype;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUnlock(long unlock) {
        this.unlock = unlock;
    }
}
