/*
 * Holds SQL that creates the setipconfig table, with an integer ID key and an IP column, if it is
 * missing.
 */
package com.lanmerel.otg.constant;

public class CommonValue {

    public static String DB_CREATE_TABLE_IPCONFIG = "CREATE TABLE IF NOT EXISTS [setipconfig] (" +
            "[ID] INTEGER PRIMARY KEY," +
            "[IP] VARCHAR)";

}
