/*
 * Holds isLog, a single constant flag fixed to true.
 */
package com.lanmerel.otg.config;

public class SmartConfig {

    public static final boolean isLog = true;
}
