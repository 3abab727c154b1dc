/*
 * Lists integer identifiers for string resources. The private constructor blocks instances, so
 * code reads these constants statically. Each id is handed to the platform's resource lookup to
 * fetch the matching text. The class itself carries only the numbers and never the strings.
 */
package shuyu.com.androidvideocache;

public final class R$string {
    private R$string() {
    }

    public static final int appInternalName = 0x7f1300d7;
    public static final int appName = 0x7f1300d8;
    public static final int appNameWithEnv = 0x7f1300d9;
    public static final int copyright_android = 0x7f1303b9;
    public static final int countlyKey = 0x7f1303ba;
    public static final int countlyServer = 0x7f1303bb;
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
    public static final int wechatAppId = 0x7f130b18;
}
