/*
 * Defines integer message codes 17 to 19 for MAC validation and for information read success or
 * failure.
 */
package com.lanmerel.otg.constant;

/**
 * @desc     公用MESSAGEID
 */
public class SmartMessageID {
    public final static int MESSAGE_VALID_MAC = 17;
    public final static int MESSAGE_GET_INFOR_SUCCESS = 18;
    public final static int MESSAGE_GET_INFOR_FAILED = 19;// 读取失败
}
