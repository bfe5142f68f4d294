/*
 * Fixed identity values of this library: a version string, an integer protocol version, a package
 * name and a display name.
 */
package com.jaltavo.smartlib.constant;

public class ConstSdkInfo {

	public static final String VERSION = "0.0.0.2";

	public static final int PROTOCOL_VERSION = 1;

	public static final String PACKAGE_NAME = "com.jaltavo";

	public static final String APP_NAME = "智贝壳";

}
