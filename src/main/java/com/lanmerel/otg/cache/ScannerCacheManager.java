package com.lanmerel.otg.cache;

/**
 * @desc 非sharepreferences方式缓存值
 */
public class ScannerCacheManager {
    // 蓝牙mac地址
    public static String addressmac = "";

}
