/*
 * Holds the intent extra key name used to pass a device address.
 */
package com.lanmerel.otg.constant;

public class ExtraKey {

    // address device
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
}
