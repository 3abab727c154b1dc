package tv.danmaku.ijk.media.player;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "tv.danmaku.ijk.media.player";
    public static final String BUILD_TYPE = "release";
    public static final boolean needBugsnag = true;
    public static final boolean showTestFunction = false;
    public static final boolean needZendesk = true;
    public static final boolean needPush = true;
    public static final boolean needWeChat = false;
    public static final String bindSupportBindWay = "null";
    public static final String bindSupportDeviceType = "null";
    public static final boolean openMonitor = false;
    public static final boolean needAliPay = false;
    public static final String vipModelType = "null";
    public static final String testTotalTest = "";
    public static final String apiHostUS = "https://api-us.vendorx.example";
    public static final String apiHostEU = "https://api-eu.vendorx.example";
    public static final String tenantId = "vendorx";
    public static final String appName = "VENDORX";
    public static final String apiVersion = "";
    public static final String pushType = "oversea";
    public static final String commitId = "719937";
    public static final String exploreUrl = "https://aaa.explore.example/a3";
    public static final String testTotalPre = "";
    public static final String albumName = "null";
    public static final String appInternalName = "VENDORX";
    public static final String testTotalProd = "";
    public static final String testTotalStage = "";
    public static final String apiHostCN = "https://api-us.vendorx.example";
    public static final Boolean needFeedback = true;
    public static final Boolean needQestion = BuildConfig.needFeedback;
    public static final String supportLanguage = "";
    public static final String supportCustomerService = "";
    public static final String buildEnv = "prod-k8s";
    public static final String exploreIndex = "2";
}
