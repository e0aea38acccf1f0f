/*
 * Static wrappers that return the manufacturer and model strings from android.os.Build.
 */
package com.zenvito.agent.ui.util;

import android.os.Build;

/**
 * 说明:设备信息工具
 */
public class RxDeviceTool {

    /**
     * 设备厂商，如 Xiaomi
     */
    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    /**
     * 设备型号，如 MI 8
     */
    public static String getBuildBrandModel() {
        return Build.MODEL;
    }
}
