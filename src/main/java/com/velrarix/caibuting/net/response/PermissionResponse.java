/*
 * Holds only isshow, as a string; Gson leaves it null when the JSON lacks that field.
 */
package com.velrarix.caibuting.net.response;

/**
 * 权限申请响应，isshow 为 "1" 时弹出系统权限框
 */
public class PermissionResponse {
    private String isshow;

    public String getIsshow() {
        return isshow;
    }
}
