package com.quatetix.bridge;

/**
 * 运行时状态标记
 */
public class RuntimeFlags {
    /** 地域标志 */
    public static boolean localFlag = false;
    
    /** 上次显示时间 */
    public static long lastShowTime = 0;
    
    /** 上次事件时间 */
    public static long lastEventTime = 0;
}
