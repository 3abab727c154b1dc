package com.a4x.ai;

/**
 * String resource IDs for app names, analytics, push and WeChat settings. The values must match
 * the packaged resource table. The private constructor keeps the class from being instantiated.
 */
public final class R$string {

	/**
	 * The private empty constructor.
	 */
	private R$string() {
		super();
	}

	/** App common config **/
	public static final int appInternalName = 0x7f1300d7;

	public static final int appName = 0x7f1300d8;

	public static final int appNameWithEnv = 0x7f1300d9;

	public static final int copyright_android = 0x7f1303b9;

	/** countly **/
	public static final int countlyKey = 0x7f1303ba;

	public static final int countlyServer = 0x7f1303bb;

	/** platform push config **/
	public static final int flymeId = 0x7f1304f6;

	public static final int flymeKey = 0x7f1304f7;

	public static final int miId = 0x7f130692;

	public static final int miKey = 0x7f130693;

	public static final int oppoKey = 0x7f1307a9;

	public static final int oppoSecret = 0x7f1307aa;

	public static final int package_name = 0x7f1307c6;

	public static final int vivoId = 0x7f130b07;

	public static final int vivoKey = 0x7f130b08;

	public static final int vivoSecret = 0x7f130b09;

	/** WeChat **/
	public static final int wechatAppId = 0x7f130b18;
}
