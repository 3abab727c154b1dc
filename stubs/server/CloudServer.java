// Stand-in for the camera cloud, run on this machine: answers the app's HTTP calls from the state it holds in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * HTTP front of the stand-in cloud. Every call is a POST of a JSON entry (the app's request
 * classes, written by fastjson) and every answer is the envelope {result, msg, data} of the app's
 * BaseResponse family: result 0 on success, a negative code the app checks otherwise. The token
 * comes in the Authorization header, as ApiClient sends it.
 *
 * <p>Point the app at it by storing {@link #baseUrl()} under "key_local_base_url" in the
 * "addx_net_node" preferences (AddxNetPrefs.setBaseUrl) before the SDK starts.
 */
public final class CloudServer {

    // Result codes the app's code checks.
    static final int OK = 0;
    static final int ACCOUNT_NOT_REGISTERED = -1001;
    static final int ACCOUNT_ALREADY_REGISTERED = -1002;
    static final int ACCOUNT_INVALID = -1011;
    static final int PASSWORD_OR_CODE_INVALID = -1012;
    static final int WRONG_PASSWORD = -1021;
    static final int NOT_LOGGED_IN = -1022;
    static final int LOG_IN_EXPIRED = -1023;
    static final int TOKEN_MISSING = -1025;
    static final int CODE_INVALID = -1031;
    static final int CODE_EXPIRED = -1036;
    static final int DEVICE_NOT_FOUND = -2002;
    static final int EXCHANGE_CODE_INVALID = -9101;
    static final int EXCHANGE_CODE_USED = -9102;
    static final int OTHER_ERROR = -99999;

    private static final long CODE_LIFETIME_SECONDS = 600;
    private static final long SHARE_LIFETIME_SECONDS = 3600;

    interface Handler {
        JsonObject handle(Call c);
    }

    /** One request: its path, JSON body, caller and where it came in. */
    final class Call {
        final String path;
        final JsonObject body;
        final HttpExchange exchange;
        CloudState.Account account;

        Call(String path, JsonObject body, HttpExchange exchange) {
            this.path = path;
            this.body = body;
            this.exchange = exchange;
        }

        String str(String key) {
            return CloudState.str(body, key);
        }

        Integer integer(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            try {
                return e.getAsInt();
            } catch (RuntimeException ex) {
                return null;
            }
        }

        String baseUrl() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + getPort();
            return "http://" + host + "/";
        }
    }

    private final int requestedPort;
    private final CloudState state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> openRoutes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    /** Loads stubs/server/seed.json (or the server/seed.json resource); port 0 takes a free port. */
    public CloudServer(int port) throws IOException {
        this(port, loadDefaultSeed());
    }

    public CloudServer(int port, Path seed) throws IOException {
        this(port, CloudState.fromSeed(seed));
    }

    private CloudServer(int port, CloudState state) {
        this.requestedPort = port;
        this.state = state;
        registerRoutes();
    }

    private static CloudState loadDefaultSeed() throws IOException {
        Path p = Paths.get("stubs", "server", "seed.json");
        if (Files.isRegularFile(p)) {
            return CloudState.fromSeed(p);
        }
        try (InputStream in = CloudServer.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("seed.json not found (stubs/server/seed.json)");
            return CloudState.fromSeed(in);
        }
    }

    public CloudServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cloud-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[cloud] listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http == null ? requestedPort : http.getAddress().getPort();
    }

    /** The URL the app must use as its base URL, ending in '/' as Retrofit requires. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last verification code sent to an e-mail address or phone number, or null (tests read it here). */
    public String lastCode(String account) {
        synchronized (state) {
            CloudState.Code latest = null;
            for (Map.Entry<String, CloudState.Code> e : state.codes.entrySet()) {
                if (e.getKey().startsWith(account.toLowerCase() + "|")
                        && (latest == null || e.getValue().expires > latest.expires)) {
                    latest = e.getValue();
                }
            }
            return latest == null ? null : latest.code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        CloudServer s = args.length > 1 ? new CloudServer(port, Paths.get(args[1])) : new CloudServer(port);
        s.start();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("[cloud] " + ex.getRequestMethod() + " " + path);
        try {
            if (path.startsWith("/img/")) {
                serveImage(ex, path);
                return;
            }
            if (path.startsWith("/video/")) {
                serveVideo(ex, path);
                return;
            }
            if (path.startsWith("/oauth/")) {
                serveOAuth(ex, path);
                return;
            }
            String key = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            JsonObject body = readBody(ex);
            JsonObject reply;
            if (body == null) {
                reply = error(OTHER_ERROR, "request body is not a JSON object");
            } else {
                Call call = new Call(key, body, ex);
                synchronized (state) {
                    Handler open = openRoutes.get(key);
                    Handler auth = routes.get(key);
                    if (open != null) {
                        call.account = caller(ex);
                        reply = open.handle(call);
                    } else if (auth == null && key.startsWith("/report/")) {
                        call.account = caller(ex);
                        reply = report(call);
                    } else if (auth != null) {
                        String token = token(ex);
                        if (token == null) {
                            reply = error(TOKEN_MISSING, "token missing");
                        } else if ((call.account = caller(ex)) == null) {
                            reply = error(LOG_IN_EXPIRED, "login expired");
                        } else {
                            reply = auth.handle(call);
                        }
                    } else {
                        reply = error(OTHER_ERROR, "no such api: " + path);
                    }
                }
            }
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=UTF-8",
                    gson.toJson(error(OTHER_ERROR, "server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null || t.trim().isEmpty()) return null;
        t = t.trim();
        return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
    }

    private CloudState.Account caller(HttpExchange ex) {
        String t = token(ex);
        if (t != null && t.regionMatches(true, 0, "Basic ", 0, 6)) {
            // OAuthClient's form: base64 of "<user id>:<token without its first 7 characters>"
            String pair = new String(java.util.Base64.getDecoder().decode(t.substring(6).trim()), StandardCharsets.UTF_8);
            for (Map.Entry<String, Integer> e : state.tokens.entrySet()) {
                if (pair.equals(e.getValue() + ":" + (e.getKey().length() > 7 ? e.getKey().substring(7) : ""))) t = e.getKey();
            }
        }
        Integer id = t == null ? null : state.tokens.get(t);
        return id == null ? null : state.accounts.get(id);
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        // /img/event/<traceId>.png, /img/device/<serialNumber>.png and /img/car/<image id>.png (a car mark's picture)
        String[] parts = path.split("/");
        byte[] png = null;
        if (parts.length == 4 && parts[3].endsWith(".png")) {
            String id = parts[3].substring(0, parts[3].length() - 4);
            synchronized (state) {
                if ("event".equals(parts[2]) && state.events.containsKey(id)) {
                    CloudState.Event e = state.events.get(id);
                    CloudState.Device d = state.devices.get(e.serialNumber);
                    int[] c = d == null ? new int[]{120, 120, 120} : d.color;
                    png = Png.snapshot(160, 90, c[0], c[1], c[2], id.hashCode());
                } else if ("device".equals(parts[2]) && state.devices.containsKey(id)) {
                    int[] c = state.devices.get(id).color;
                    png = Png.snapshot(160, 90, c[0], c[1], c[2], 0);
                } else if ("car".equals(parts[2])) {
                    for (CloudState.Account a : state.accounts.values()) {
                        for (JsonElement m : a.carMarks) {
                            for (JsonElement i : m.getAsJsonObject().getAsJsonArray("images")) {
                                if (id.equals(CloudState.str(i.getAsJsonObject(), "id"))) png = Png.snapshot(160, 90, 120, 120, 120, id.hashCode());
                            }
                        }
                    }
                }
            }
        }
        if (png == null) {
            send(ex, 404, "text/plain", ("no image " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", png);
        }
    }

    /** /video/<traceId>.mp4: a recording's file (an MP4 header and the recording's id; nothing decodes it here). */
    private void serveVideo(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/video/".length());
        String id = name.endsWith(".mp4") ? name.substring(0, name.length() - 4) : "";
        boolean known;
        synchronized (state) {
            known = state.events.containsKey(id);
        }
        if (!known) {
            send(ex, 404, "text/plain", ("no video " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] box = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] tail = id.getBytes(StandardCharsets.UTF_8);
        byte[] body = java.util.Arrays.copyOf(box, box.length + tail.length);
        System.arraycopy(tail, 0, body, box.length, tail.length);
        send(ex, 200, "video/mp4", body);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", OK);
        o.addProperty("msg", "Success");
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        // tracking and A/B tests: the Snowplow collector (a payload_data batch, kept with the reports) and GrowthBook's feature list per client key
        openRoutes.put("/com.snowplowanalytics.snowplow/tp2", this::report);
        for (String clientKey : state.abFeatures.keySet()) {
            openRoutes.put("/api/features/" + clientKey, c -> {
                JsonObject d = new JsonObject();
                d.addProperty("status", 200);
                d.add("features", state.abFeatures.getAsJsonObject(clientKey).deepCopy());
                return d;
            });
        }
        // account, no token needed
        openRoutes.put("/account/getipinfo", this::ipInfo);
        openRoutes.put("/account/registconfirm", c -> sendCode(c, "register"));
        openRoutes.put("/account/resetconfirm", c -> sendCode(c, "reset"));
        openRoutes.put("/account/retryLoginCode", c -> sendCode(c, "login"));
        openRoutes.put("/account/quickLoginCode", c -> sendCode(c, "login"));
        openRoutes.put("/account/checkconfirm", this::checkCode);
        openRoutes.put("/account/register", this::register);
        openRoutes.put("/account/login", this::login);
        openRoutes.put("/account/resetpswd", this::resetPassword);
        openRoutes.put("/system/country/list", c -> ok(state.countries.deepCopy()));
        openRoutes.put("/system/country/query", this::countryQuery);
        openRoutes.put("/management/queryNode/v1", this::queryNode);
        openRoutes.put("/open-sdk/queryNode", this::queryNode);
        // account, token needed
        routes.put("/account/logout", this::logout);
        routes.put("/account/passwordvalidation", this::verifyPassword);
        routes.put("/account/sendbindcontactcode", c -> sendCode(c, "bind"));
        routes.put("/account/checkbindcontact", this::checkBindContact);
        routes.put("/user/updatepassword", this::updatePassword);
        routes.put("/user/updatename", this::updateName);
        routes.put("/user/updateLanguage", this::updateLanguage);
        routes.put("/user/setusertoken", this::setPushToken);
        routes.put("/user/getaccountinfo", c -> ok(userJson(c.account, null)));
        routes.put("/user/cancellation", this::deleteAccount);
        routes.put("/user/reportReceivePush", this::report);
        routes.put("/zendesk/user/token", this::zendeskToken);
        // devices and locations
        routes.put("/device/listuserdevices", this::listDevices);
        routes.put("/device/selectsingledevice", this::singleDevice);
        routes.put("/device/deactivatedevice", this::unbindDevice);
        routes.put("/device/updatedevicename", this::updateDeviceName);
        routes.put("/device/binddevicelocation", this::bindDeviceLocation);
        routes.put("/device/updatedevicelocation", this::rebindLocation);
        routes.put("/location/listlocation", this::listLocations);
        // camera binding: bind code, QR code, the bind check the app polls, the name/location step
        routes.put("/device/queryBindCode", c -> ok(new JsonPrimitive(state.newBindCode())));
        routes.put("/device/queryDeviceBindCodeByte", this::bindQrCode);
        routes.put("/device/bindcheck/step", this::bindCheckStep);
        routes.put("/device/bindComplete", c -> ok());
        routes.put("/device/deviceBindInit", this::deviceBindInit);
        // a camera found nearby (Bluetooth/AP) by its userSn; the bind text the app hands it over Bluetooth or its hotspot
        routes.put("/device/queryDeviceManufactureInfo", c -> state.factoryCameras.containsKey(c.str("userSn"))
                ? ok(state.factoryCameras.get(c.str("userSn")).deepCopy()) : error(DEVICE_NOT_FOUND, "no camera with this userSn"));
        routes.put("/device/queryDeviceBindByApText", this::bindApText);
        routes.put("/device/queryDeviceApInfo/v2", this::apModeCamera);
        // the camera's side of a bind (stand-in for the camera): it read the QR code and presents the bind code
        openRoutes.put("/standin/camera/bind", c -> cameraUsesBindCode(c.str("bindCode"), c.str("serialNumber"))
                ? ok() : error(OTHER_ERROR, "no bind waiting for this code"));
        // live view: the WebRTC ticket naming the signal server (this server) the camera joins
        routes.put("/device/getWebrtcTicket", this::webrtcTicket);
        // the signal server those tickets name (its messages reach it through the stand-in of the player's signal library, start.A4xSignalStandIn)
        openRoutes.put("/standin/signal", this::signal);
        // the camera's end of the player's data channel (the address its SDP answer names): the SD card's day and video lists
        openRoutes.put("/standin/camera/datachannel", this::cameraDataChannel);
        routes.put("/location/insertlocation", this::addLocation);
        routes.put("/location/deletelocation", this::deleteLocation);
        routes.put("/location/updatelocationinfo", this::updateLocation);
        // device settings
        routes.put("/device/getuserconfig", this::getUserConfig);
        routes.put("/device/updateuserconfig", this::updateUserConfig);
        routes.put("/device/getDeviceAttributes", this::getAttributes);
        routes.put("/device/updaterecresolution", this::updateRecResolution);
        routes.put("/device/updateCooldown", this::updateCooldown);
        routes.put("/device/updatepersondetect", this::updatePersonDetect);
        routes.put("/device/modifyDeviceAttributes", this::modifyAttributes);
        routes.put("/device/devicePushImage", this::deviceImages);
        routes.put("/device/updatepushignore", this::updatePushIgnore);
        routes.put("/device/getactivityzone", this::listZones);
        routes.put("/device/insertactivityzone", this::addZone);
        routes.put("/device/updateactivityzone", this::updateZone);
        routes.put("/device/deleteactivityzone", this::deleteZone);
        routes.put("/device/queryUserActivityZone", this::allZones);
        routes.put("/device/dormancy/list", this::listSleepPlans);
        routes.put("/device/dormancy/create", c -> saveSleepPlan(c, true));
        routes.put("/device/dormancy/edit", c -> saveSleepPlan(c, false));
        routes.put("/device/dormancy/delete", this::deleteSleepPlan);
        routes.put("/device/dormancy/switch", this::sleepSwitch);
        routes.put("/device/dormancy/suspend/status", this::sleepSwitchStatus);
        routes.put("/device/otastart", this::startOta);
        routes.put("/device/otastatus", this::otaStatus);
        routes.put("/device/otaignore", this::ignoreOta);
        // plans: this stand-in sells nothing, so every account is a free one
        routes.put("/vip/user/info", this::userVipInfo);
        routes.put("/vip/device/cloud/info", this::deviceCloudInfo);
        routes.put("/vip/tier/list/v3", this::tierList);
        routes.put("/vip/product/explain", this::tierExplain);
        routes.put("/vip/useProductExchangeCode", this::useExchangeCode);
        routes.put("/vip/getTierInfoForExchangeCode", this::exchangeCodeTier);
        // plans: the free trial and its offers, the service page, orders, the purchase record
        routes.put("/vip/receive", this::receiveFreeTrial);
        routes.put("/vip/tier/reminder", this::tierReminder);
        routes.put("/vip/user/service/info", this::userServiceInfo);
        // 4G cameras: the data plans and the SIM reminder's report
        routes.put("/vip/tier/list/v4", this::sim4GTierList);
        routes.put("/vip/tier/reminder/report", c -> {
            c.account.remindersShown.add(c.str("queryId"));
            return ok();
        });
        routes.put("/vip/available/purchase/device", this::sim4GPurchaseDevices);
        routes.put("/pay/alipay/submit/order", c -> submitOrder(c, "ALI"));
        routes.put("/pay/wxpay/submit/order", c -> submitOrder(c, "WECHAT"));
        routes.put("/user/order/bought/list", this::boughtList);
        // the wallet's side of a payment (stand-in for the Ali / WeChat pay servers): the order was paid
        openRoutes.put("/standin/pay/notify", this::orderPaid);
        // notifications
        routes.put("/message/manage/getUserPushShield", this::pushShield);
        routes.put("/message/manage/pushShield", this::setPushShield);
        routes.put("/message/manage/deleteUserPushShield", this::clearPushShield);
        routes.put("/usersetting/queryswitch", this::mergePushSwitch);
        routes.put("/usersetting/switch", this::setMergePushSwitch);
        // a camera's notification and AI settings
        routes.put("/device/queryMessageNotification/v1", this::messageNotification);
        routes.put("/device/updateMessageNotification/v1", this::updateMessageNotification);
        routes.put("/aiAssist/queryEventObjectSwitch", this::eventObjectSwitches);
        routes.put("/aiAssist/updateEventObjectSwitch", this::updateEventObjectSwitch);
        routes.put("/birdLovers/queryBirdAiSetting", this::birdAiSetting);
        routes.put("/birdLovers/updateBirdAiSetting", this::updateBirdAiSetting);
        routes.put("/device/config/updatedefaultcodec", this::updateDefaultCodec);
        routes.put("/reId/queryReId", this::carMarks);
        routes.put("/reId/updateReId", this::updateCarMarks);
        routes.put("/reId/queryNotPushedReId", c -> {
            JsonArray notPushed = new JsonArray();
            for (JsonElement m : carMarks(c).getAsJsonArray("data")) if (!CloudState.str(m.getAsJsonObject(), "pushed").equals("true")) notPushed.add(m);
            return ok(notPushed);
        });
        routes.put("/reId/updatePushed", this::updatePushedCarMarks);
        routes.put("/reId/queryNotifySetting", c -> {
            CloudState.Device d = ownedDevice(c);
            return d == null ? error(DEVICE_NOT_FOUND, "device not found") : ok(d.ai.getAsJsonArray("carNotify").deepCopy());
        });
        routes.put("/reId/updateNotifySetting", this::updateCarNotify);
        // library
        routes.put("/library/newselectlibrary", this::listEvents);
        routes.put("/library/newselectlibrary/newevent", this::listVideoEvents);
        routes.put("/library/librarystatus", this::eventCountsByDay);
        routes.put("/library/queryVideoSearchOption", this::searchOptions);
        routes.put("/library/queryVideoSearchOptionBySn", this::searchOptions);
        routes.put("/library/newselectsinglelibrary", this::singleEvent);
        routes.put("/library/deletelibrary", this::deleteEvents);
        routes.put("/library/updatemarked", c -> setEventFlag(c, "marked"));
        routes.put("/library/updatemissing", c -> setEventFlag(c, "missing"));
        routes.put("/library/getQuestionBackOptionsV2", this::feedbackOptions);
        routes.put("/library/commitQuestionBack", this::commitFeedback);
        routes.put("/app/birdTab/needShow", this::birdTab);
        routes.put("/app/birdTab/showInfo", this::birdsSeen);
        routes.put("/app/birdTab/viewedInfo", this::birdViewed);
        // a bird recording's analysis: the species it may hold, the name search, the user's answer
        routes.put("/birdLovers/queryVideoPossibleSubcategory", this::possibleBirds);
        routes.put("/birdLovers/searchBirdName", this::searchBirdName);
        routes.put("/birdLovers/feedbackBirdName", this::birdNameFeedback);
        // the encyclopedia page the bird screen reads (GET https://<lang>.wikipedia.org/w/api.php): tests point that host here
        openRoutes.put("/w/api.php", this::birdWikiPage);
        // the free user's banner in the library
        routes.put("/library/freeuser/banner", this::freeUserBanner);
        routes.put("/library/freeuser/banner/close", c -> {
            state.libraryBannerClosed.add(c.account.id);
            return ok();
        });
        // shares
        routes.put("/device/getshareid", this::shareId);
        routes.put("/device/requireshare", this::requestShare);
        routes.put("/device/recentapprovals", this::shareRequests);
        routes.put("/device/handleapproval", this::handleShareRequest);
        routes.put("/device/sharestatus", this::shareStatus);
        routes.put("/device/undoshare", this::cancelShare);
        routes.put("/device/undoshareself", this::leaveShare);
        // SD card: a format is queued and the app polls the queue id until it is done
        routes.put("/device/sdCardFormat", this::startSdFormat);
        routes.put("/device/querySdCardFormat", this::querySdFormat);

        // home screen
        openRoutes.put("/system/getlatestapp", c -> ok(state.latestApp.deepCopy()));
        routes.put("/app/ai/queryAiCapability", this::queryAiCapability);
        routes.put("/app/ai/updateAiCapability", this::updateAiCapability);
        routes.put("/score/guidance/query", this::scoreGuidance);
        routes.put("/score/guidance/eject/report", this::scoreGuidanceShown);
        routes.put("/user/accountlinkedplatforms", this::linkedPlatforms);
        routes.put("/device/listplatformlinkeddevices", this::platformLinkedDevices);
        routes.put("/device/queryuserapdevices", c -> {
            JsonObject d = new JsonObject();
            d.add("list", c.account.apDevices.deepCopy());
            return ok(d);
        });
    }

    // ---------------------------------------------------------------- account

    private JsonObject ipInfo(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("ip", c.exchange.getRemoteAddress().getAddress().getHostAddress());
        d.addProperty("countryCode", c.account != null ? c.account.countryNo : "US");
        return ok(d);
    }

    private static String accountKey(String email, String phone) {
        return email != null && !email.isEmpty() ? email.toLowerCase() : (phone == null ? "" : phone);
    }

    private static boolean validEmailOrPhone(String email, String phone) {
        if (email != null && !email.isEmpty()) return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        return phone != null && phone.matches("\\+?[0-9]{5,15}");
    }

    private JsonObject sendCode(Call c, String purpose) {
        String email = c.str("email");
        String phone = c.str("phone");
        if (!validEmailOrPhone(email, phone)) return error(ACCOUNT_INVALID, "invalid account");
        CloudState.Account existing = state.findAccount(email, phone);
        if ("register".equals(purpose) || "bind".equals(purpose)) {
            if (existing != null) return error(ACCOUNT_ALREADY_REGISTERED, "account already registered");
        } else if (existing == null) {
            return error(ACCOUNT_NOT_REGISTERED, "account not registered");
        }
        CloudState.Code code = new CloudState.Code();
        code.code = state.newCode();
        code.purpose = purpose;
        code.expires = now() + CODE_LIFETIME_SECONDS;
        String key = accountKey(email, phone);
        state.codes.put(key + "|" + purpose, code);
        System.out.println("[cloud] verification code for " + key + " (" + purpose + "): " + code.code);
        return ok();
    }

    /** 0 when the code matches one sent for this account (and purpose, if given), else the app's code error. */
    private int verifyCode(String email, String phone, String purpose, String code, boolean consume) {
        if (code == null || code.isEmpty()) return CODE_INVALID;
        String key = accountKey(email, phone);
        for (Map.Entry<String, CloudState.Code> e : new ArrayList<>(state.codes.entrySet())) {
            if (!e.getKey().startsWith(key + "|")) continue;
            if (purpose != null && !e.getValue().purpose.equals(purpose)) continue;
            if (!e.getValue().code.equals(code)) continue;
            if (e.getValue().expires < now()) return CODE_EXPIRED;
            if (consume) state.codes.remove(e.getKey());
            return OK;
        }
        return CODE_INVALID;
    }

    private JsonObject checkCode(Call c) {
        int r = verifyCode(c.str("email"), c.str("phone"), null, c.str("code"), false);
        return r == OK ? ok() : error(r, "verification code invalid");
    }

    private JsonObject checkBindContact(Call c) {
        int r = verifyCode(c.str("email"), c.str("phone"), "bind", c.str("code"), true);
        if (r != OK) return error(r, "verification code invalid");
        if (!c.str("email").isEmpty()) c.account.email = c.str("email");
        if (!c.str("phone").isEmpty()) c.account.phone = c.str("phone");
        return ok();
    }

    private JsonObject userJson(CloudState.Account a, String token) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("name", a.name);
        u.addProperty("email", a.email);
        u.addProperty("phone", a.phone);
        u.addProperty("account", a.email.isEmpty() ? a.phone : a.email);
        u.addProperty("node", a.node);
        if (token != null) {
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("token_type", "Bearer");
            u.add("token", t);
        }
        return u;
    }

    private String issueToken(CloudState.Account a) {
        String t = state.newToken();
        state.tokens.put(t, a.id);
        return t;
    }

    private JsonObject register(Call c) {
        String email = c.str("email");
        String phone = c.str("phone");
        if (!validEmailOrPhone(email, phone)) return error(ACCOUNT_INVALID, "invalid account");
        if (state.findAccount(email, phone) != null) return error(ACCOUNT_ALREADY_REGISTERED, "account already registered");
        if (c.str("password").length() < 6) return error(PASSWORD_OR_CODE_INVALID, "password too short");
        int r = verifyCode(email, phone, "register", c.str("code"), true);
        if (r != OK) return error(r, "verification code invalid");
        CloudState.Account a = new CloudState.Account();
        a.id = state.nextAccountId++;
        a.email = email;
        a.phone = phone;
        a.password = c.str("password");
        a.name = c.str("name").isEmpty() ? (email.isEmpty() ? phone : email.substring(0, email.indexOf('@'))) : c.str("name");
        a.countryNo = c.str("countryNo").isEmpty() ? "US" : c.str("countryNo");
        a.language = c.str("language").isEmpty() ? "en" : c.str("language");
        state.accounts.put(a.id, a);
        return ok(userJson(a, issueToken(a)));
    }

    private JsonObject login(Call c) {
        String email = c.str("email");
        String phone = c.str("phone");
        if (!validEmailOrPhone(email, phone)) return error(ACCOUNT_INVALID, "invalid account");
        CloudState.Account a = state.findAccount(email, phone);
        if (a == null) return error(ACCOUNT_NOT_REGISTERED, "account not registered");
        String password = c.str("password");
        String code = c.str("code");
        if (password.isEmpty() && code.isEmpty()) return error(PASSWORD_OR_CODE_INVALID, "password or code required");
        if (!code.isEmpty()) {
            int r = verifyCode(email, phone, "login", code, true);
            if (r != OK) return error(r, "verification code invalid");
        }
        if (!password.isEmpty() && !password.equals(a.password)) return error(WRONG_PASSWORD, "wrong password");
        return ok(userJson(a, issueToken(a)));
    }

    private JsonObject logout(Call c) {
        state.tokens.remove(token(c.exchange));
        return ok();
    }

    private JsonObject verifyPassword(Call c) {
        return c.str("oldPassword").equals(c.account.password) ? ok() : error(WRONG_PASSWORD, "wrong password");
    }

    private JsonObject updatePassword(Call c) {
        if (!c.str("oldPassword").equals(c.account.password)) return error(WRONG_PASSWORD, "wrong password");
        if (c.str("newPassword").length() < 6) return error(PASSWORD_OR_CODE_INVALID, "password too short");
        c.account.password = c.str("newPassword");
        // Other sessions of this account end; the caller keeps its token.
        String mine = token(c.exchange);
        state.tokens.entrySet().removeIf(e -> e.getValue() == c.account.id && !e.getKey().equals(mine));
        return ok(userJson(c.account, mine));
    }

    private JsonObject resetPassword(Call c) {
        String email = c.str("email");
        String phone = c.str("phone");
        CloudState.Account a = state.findAccount(email, phone);
        if (a == null) return error(ACCOUNT_NOT_REGISTERED, "account not registered");
        if (c.str("password").length() < 6) return error(PASSWORD_OR_CODE_INVALID, "password too short");
        int r = verifyCode(email, phone, "reset", c.str("code"), true);
        if (r != OK) return error(r, "verification code invalid");
        a.password = c.str("password");
        state.tokens.values().removeIf(id -> id == a.id);
        return ok();
    }

    private JsonObject updateName(Call c) {
        String name = c.str("name").trim();
        if (name.isEmpty()) return error(OTHER_ERROR, "name is empty");
        c.account.name = name;
        return ok();
    }

    private JsonObject updateLanguage(Call c) {
        if (!c.str("language").isEmpty()) c.account.language = c.str("language");
        return ok();
    }

    private JsonObject setPushToken(Call c) {
        c.account.pushToken = c.str("msgToken").isEmpty() ? c.str("token") : c.str("msgToken");
        return ok();
    }

    private JsonObject deleteAccount(Call c) {
        int id = c.account.id;
        for (CloudState.Device d : new ArrayList<>(state.devices.values())) {
            if (d.adminId == id) state.removeDevice(d.serialNumber);
        }
        state.shares.removeIf(s -> s.userId == id);
        state.shareRequests.values().removeIf(r -> r.targetId == id);
        state.locations.values().removeIf(l -> l.adminId == id);
        state.tokens.values().removeIf(v -> v == id);
        state.accounts.remove(id);
        return ok();
    }

    private JsonObject countryQuery(Call c) {
        String wanted = c.str("country");
        JsonArray out = new JsonArray();
        for (JsonElement e : state.countries) {
            JsonObject o = e.getAsJsonObject();
            if (CloudState.str(o, "code").equalsIgnoreCase(wanted) || CloudState.str(o, "name").equalsIgnoreCase(wanted)) {
                out.add(o.deepCopy());
            }
        }
        return ok(out);
    }

    /** ZenDeskConfig: the help desk signs the user in by a token naming the account. */
    private JsonObject zendeskToken(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("url", c.baseUrl());
        d.addProperty("appId", "");
        d.addProperty("clientId", "");
        d.addProperty("anonymous", false);
        d.addProperty("token", "user-" + c.account.id + "-" + c.account.email);
        return ok(d);
    }

    private JsonObject queryNode(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("nodeUrl", c.baseUrl().substring(0, c.baseUrl().length() - 1)); // as a real node: no trailing '/' (the player appends "/device/...")
        d.addProperty("zendeskHost", "");
        d.addProperty("appId", "");
        d.addProperty("clientId", "");
        d.addProperty("trackerUrl", c.baseUrl()); // the event collector (Snowplow): this stand-in
        return ok(d);
    }

    // ---------------------------------------------------------------- devices and locations

    private JsonObject deviceJson(CloudState.Device d, CloudState.Account viewer, String baseUrl) {
        JsonObject o = d.fields.deepCopy();
        CloudState.Account admin = state.accounts.get(d.adminId);
        boolean isAdmin = viewer.id == d.adminId;
        o.addProperty("serialNumber", d.serialNumber);
        o.addProperty("adminId", d.adminId);
        o.addProperty("userId", viewer.id);
        o.addProperty("role", isAdmin ? 1 : 2);
        o.addProperty("roleName", isAdmin ? "admin" : "viewer");
        if (admin != null) {
            o.addProperty("adminName", admin.name);
            o.addProperty("adminEmail", admin.email);
            o.addProperty("adminPhone", admin.phone);
        }
        CloudState.Location l = d.locationId == null ? null : state.locations.get(d.locationId);
        if (l != null) {
            o.addProperty("locationId", l.id);
            o.addProperty("locationName", CloudState.str(l.fields, "locationName"));
        }
        long lastEvent = 0;
        for (CloudState.Event e : state.events.values()) {
            if (e.serialNumber.equals(d.serialNumber)) lastEvent = Math.max(lastEvent, e.timestamp);
        }
        o.addProperty("thumbImgUrl", baseUrl + "img/device/" + d.serialNumber + ".png");
        if (lastEvent > 0) o.addProperty("thumbImgTime", lastEvent);
        o.add("settings", d.config.deepCopy());
        o.addProperty("deviceInVip", admin != null && admin.vipTierId != 0 && admin.vipEndTime > now());
        return o;
    }

    private CloudState.Device visibleDevice(Call c, String serialNumber) {
        CloudState.Device d = state.devices.get(serialNumber);
        return d != null && state.canSee(c.account, d) ? d : null;
    }

    private JsonObject listDevices(Call c) {
        JsonArray list = new JsonArray();
        for (CloudState.Device d : state.visibleDevices(c.account)) {
            list.add(deviceJson(d, c.account, c.baseUrl()));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject singleDevice(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        return d == null ? error(DEVICE_NOT_FOUND, "device not found") : ok(deviceJson(d, c.account, c.baseUrl()));
    }

    private CloudState.Device ownedDevice(Call c) {
        CloudState.Device d = state.devices.get(c.str("serialNumber"));
        return d != null && d.adminId == c.account.id ? d : null;
    }

    private JsonObject unbindDevice(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        state.removeDevice(d.serialNumber);
        return ok();
    }

    private JsonObject updateDeviceName(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        String name = c.str("deviceName").trim();
        if (name.isEmpty()) return error(OTHER_ERROR, "device name is empty");
        d.fields.addProperty("deviceName", name);
        return ok();
    }

    private JsonObject bindDeviceLocation(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        Integer locationId = c.integer("locationId");
        CloudState.Location l = locationId == null ? null : state.locations.get(locationId);
        if ((l == null || l.adminId != c.account.id) && !c.str("locationName").isEmpty()) {
            l = newLocation(c.account, c.str("locationName"), new JsonObject());
        }
        if (l == null || l.adminId != c.account.id) return error(OTHER_ERROR, "location not found");
        if (!c.str("deviceName").trim().isEmpty()) d.fields.addProperty("deviceName", c.str("deviceName").trim());
        d.locationId = l.id;
        return ok();
    }

    private JsonObject rebindLocation(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        Integer locationId = c.integer("locationId");
        CloudState.Location l = locationId == null ? null : state.locations.get(locationId);
        if (l == null || l.adminId != c.account.id) return error(OTHER_ERROR, "location not found");
        d.locationId = l.id;
        return ok();
    }

    // ---------------------------------------------------------------- camera binding

    /**
     * The bind QR code: the app's bind code (traceId) and, for Wi-Fi cameras, the network and its
     * password (plain when codeType is 1, else UTF-8 Base64), as JSON text in a ZXing QR code.
     */
    private JsonObject bindQrCode(Call c) {
        String bindCode = c.str("traceId");
        if (bindCode.length() != 8) return error(OTHER_ERROR, "bind code must have 8 characters");
        CloudState.Bind b = new CloudState.Bind();
        b.operationId = "OP" + (state.nextBindId++) + "-" + bindCode;
        b.bindCode = bindCode;
        b.accountId = c.account.id;
        try {
            boolean plain = Integer.valueOf(1).equals(c.integer("codeType"));
            b.ssid = plain ? c.str("networkName") : new String(java.util.Base64.getDecoder().decode(c.str("networkName")), StandardCharsets.UTF_8);
            b.password = plain ? c.str("password") : new String(java.util.Base64.getDecoder().decode(c.str("password")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return error(OTHER_ERROR, "network name or password is not Base64");
        }
        JsonObject contents = new JsonObject();
        contents.addProperty("bindCode", bindCode);
        if (!Integer.valueOf(1).equals(c.integer("deviceNetType")) && !Integer.valueOf(3).equals(c.integer("deviceNetType"))) {
            contents.addProperty("ssid", b.ssid);
            contents.addProperty("password", b.password);
        }
        Integer w = c.integer("width");
        int size = Math.max(64, Math.min(1024, w == null ? 256 : w));
        byte[] png;
        try {
            Map<com.google.zxing.EncodeHintType, Object> hints = new HashMap<>();
            hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
            png = Png.code(new com.google.zxing.qrcode.QRCodeWriter().encode(gson.toJson(contents),
                    com.google.zxing.BarcodeFormat.QR_CODE, size, size, hints));
        } catch (com.google.zxing.WriterException e) {
            return error(OTHER_ERROR, "QR code: " + e.getMessage());
        }
        state.binds.put(b.operationId, b);
        JsonObject d = new JsonObject();
        d.addProperty("contents", gson.toJson(contents));
        d.addProperty("image", java.util.Base64.getEncoder().encodeToString(png));
        d.addProperty("operationId", b.operationId);
        return ok(d);
    }

    /** An AP-mode camera by its Bluetooth advertisement ("AX" + userSn + state): the camera as made and its hotspot (UserSnResponseData). */
    private JsonObject apModeCamera(Call c) {
        String text = c.str("apRuleText");
        for (JsonObject made : state.factoryCameras.values()) {
            if (!text.startsWith("AX" + CloudState.str(made, "userSn"))) continue;
            JsonObject info = made.deepCopy();
            info.addProperty("supportApSetWifi", 1);
            info.addProperty("supportApConnect", 0);
            JsonObject data = new JsonObject();
            data.add("deviceApInfo", info);
            return ok(data);
        }
        return error(DEVICE_NOT_FOUND, "no camera with this advertisement");
    }

    /** A bind for a camera that gets the Wi-Fi and bind code handed over (Bluetooth, hotspot): the QR code's contents as text. */
    private JsonObject bindApText(Call c) {
        JsonObject r = bindQrCode(c);
        if (!r.has("data")) return r;
        JsonObject q = r.getAsJsonObject("data");
        JsonObject d = new JsonObject();
        d.addProperty("bindText", q.get("contents").getAsString());
        d.addProperty("bindJson", q.get("contents").getAsString());
        d.addProperty("operationId", q.get("operationId").getAsString());
        return ok(d);
    }

    private JsonObject bindCheckStep(Call c) {
        CloudState.Bind b = state.binds.get(c.str("operationId"));
        if (b == null || b.accountId != c.account.id) return error(OTHER_ERROR, "no such bind operation");
        JsonObject d = new JsonObject();
        d.addProperty("deviceBindStep", String.valueOf(b.step));
        d.addProperty("opretionId", b.operationId);
        d.addProperty("serialNumber", b.serialNumber);
        return ok(d);
    }

    /**
     * The camera's side (stand-in for the camera): it presents the bind code it read from the QR
     * code; the newest waiting bind with that code binds the camera to that bind's account (step
     * 4), unless another account already holds the camera (step -1). False if no bind waits.
     */
    public boolean cameraUsesBindCode(String bindCode, String serialNumber) {
        synchronized (state) {
            CloudState.Bind b = null;
            for (CloudState.Bind x : state.binds.values()) {
                if (x.bindCode.equals(bindCode) && x.step == 0) b = x;
            }
            if (b == null || serialNumber == null || serialNumber.isEmpty()) return false;
            b.serialNumber = serialNumber;
            CloudState.Device d = state.devices.get(serialNumber);
            if (d != null && d.adminId != b.accountId) {
                b.step = -1;
                return true;
            }
            if (d == null) {
                d = new CloudState.Device();
                d.serialNumber = serialNumber;
                d.fields.addProperty("deviceName", "Camera");
                d.fields.addProperty("modelNo", "CG1");
                d.fields.addProperty("displayModelNo", "CG1");
                d.fields.addProperty("online", 1);
                d.fields.addProperty("awake", 1);
                d.fields.addProperty("deviceStatus", 0);
                d.fields.addProperty("batteryLevel", 100);
                d.fields.addProperty("isCharging", 0);
                d.fields.addProperty("signalStrength", -50);
                d.fields.addProperty("firmwareId", "1.2.3");
                d.fields.addProperty("newestFirmwareId", "1.2.3");
                d.fields.addProperty("modelCategory", 1);
                for (JsonObject made : state.factoryCameras.values()) {
                    // a camera as made: its model, address and firmware (and the newest the cloud offers it)
                    if (!serialNumber.equals(CloudState.str(made, "serialNumber"))) continue;
                    for (String k : new String[]{"modelNo", "displayModelNo", "macAddress", "firmwareId", "newestFirmwareId", "deviceSupport"}) {
                        if (made.has(k)) d.fields.add(k, made.get(k).deepCopy());
                    }
                }
                d.config = state.defaultConfig.deepCopy();
                d.attributes = state.defaultAttributes.deepCopy();
                d.ai = state.defaultAi.deepCopy();
                state.devices.put(serialNumber, d);
            }
            d.adminId = b.accountId;
            d.fields.addProperty("networkName", b.ssid);
            b.step = 4;
            return true;
        }
    }

    /** The naming step after a bind: the camera's name and the account's locations. */
    private JsonObject deviceBindInit(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonArray locations = new JsonArray();
        for (CloudState.Location l : state.locations.values()) {
            if (l.adminId == c.account.id) locations.add(locationJson(l));
        }
        JsonObject data = new JsonObject();
        data.addProperty("deviceName", CloudState.str(d.fields, "deviceName"));
        data.add("locationDOList", locations);
        // the update is forced when the camera is behind the newest firmware and its maker marks that update forced (seed: factoryCameras' forceOta)
        boolean forced = false;
        for (JsonObject made : state.factoryCameras.values()) {
            if (d.serialNumber.equals(CloudState.str(made, "serialNumber")) && made.has("forceOta") && made.get("forceOta").getAsBoolean()
                    && !CloudState.str(d.fields, "firmwareId").equals(CloudState.str(d.fields, "newestFirmwareId"))) forced = true;
        }
        data.addProperty("needForceOta", forced);
        return ok(data);
    }

    private JsonObject locationJson(CloudState.Location l) {
        JsonObject o = l.fields.deepCopy();
        o.addProperty("id", l.id);
        o.addProperty("adminId", l.adminId);
        return o;
    }

    private static final String[] LOCATION_FIELDS = {"locationName", "country", "state", "city", "district", "streetAddress1"};

    private CloudState.Location newLocation(CloudState.Account a, String name, JsonObject from) {
        CloudState.Location l = new CloudState.Location();
        l.id = state.nextLocationId++;
        l.adminId = a.id;
        for (String f : LOCATION_FIELDS) {
            l.fields.addProperty(f, CloudState.str(from, f));
        }
        l.fields.addProperty("locationName", name);
        state.locations.put(l.id, l);
        return l;
    }

    private JsonObject listLocations(Call c) {
        JsonArray out = new JsonArray();
        for (CloudState.Location l : state.locations.values()) {
            if (l.adminId == c.account.id) out.add(locationJson(l));
        }
        return ok(out);
    }

    private JsonObject addLocation(Call c) {
        String name = c.str("locationName").trim();
        if (name.isEmpty()) return error(OTHER_ERROR, "location name is empty");
        for (CloudState.Location l : state.locations.values()) {
            if (l.adminId == c.account.id && CloudState.str(l.fields, "locationName").equals(name)) {
                return error(OTHER_ERROR, "location name already used");
            }
        }
        return ok(locationJson(newLocation(c.account, name, c.body)));
    }

    private JsonObject deleteLocation(Call c) {
        Integer id = c.integer("id");
        CloudState.Location l = id == null ? null : state.locations.get(id);
        if (l == null || l.adminId != c.account.id) return error(OTHER_ERROR, "location not found");
        // The devices that stood there lose their location and are listed in the answer.
        JsonArray moved = new JsonArray();
        for (CloudState.Device d : state.devices.values()) {
            if (id.equals(d.locationId)) {
                d.locationId = null;
                moved.add(deviceJson(d, c.account, c.baseUrl()));
            }
        }
        state.locations.remove(id);
        JsonObject data = new JsonObject();
        data.add("list", moved);
        return ok(data);
    }

    private JsonObject updateLocation(Call c) {
        Integer id = c.integer("id");
        CloudState.Location l = id == null ? null : state.locations.get(id);
        if (l == null || l.adminId != c.account.id) return error(OTHER_ERROR, "location not found");
        for (String f : LOCATION_FIELDS) {
            if (c.body.has(f) && !c.body.get(f).isJsonNull()) l.fields.add(f, c.body.get(f));
        }
        return ok();
    }

    private int liveTickets;
    /** Live tickets by id: the account, the camera, the access token, and whether the viewer has signed in to the signal server. */
    private final Map<String, JsonObject> liveTicketsById = new HashMap<>();

    /** A live ticket for a camera the caller may see; a camera switched to sleep (dormancy) refuses, as the app asks it to check. */
    private JsonObject webrtcTicket(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        if (c.body.has("verifyDormancyStatus") && c.body.get("verifyDormancyStatus").getAsBoolean() && d.dormancySwitch == 1) {
            return error(-2133, "device dormant in plan");
        }
        String host = c.baseUrl().substring("http://".length(), c.baseUrl().length() - 1);
        JsonObject t = new JsonObject();
        t.addProperty("signalServer", "ws://" + host);
        t.addProperty("signalServerIpAddress", host.substring(0, host.indexOf(':')));
        t.addProperty("websocketPath", "/standin/signal");
        t.addProperty("id", "viewer-" + c.account.id + "-" + (++liveTickets));
        t.addProperty("accessToken", token(c.exchange));
        t.addProperty("traceId", "live-" + d.serialNumber + "-" + liveTickets);
        t.addProperty("groupId", d.serialNumber);
        t.addProperty("role", "viewer");
        t.addProperty("time", now());
        t.addProperty("expirationTime", (now() + 3600) * 1000);
        t.add("iceServer", new JsonArray());
        JsonObject held = new JsonObject();
        held.addProperty("serialNumber", d.serialNumber);
        held.addProperty("accessToken", token(c.exchange));
        held.addProperty("authed", false);
        liveTicketsById.put(CloudState.str(t, "id"), held);
        return ok(t);
    }

    /**
     * One message a viewer sends the signal server; the answer lists the messages it gets back. The camera
     * (no stand-in of its own) joins while the cloud holds it online, and answers an SDP offer.
     */
    private JsonObject signal(Call c) {
        JsonArray back = new JsonArray();
        String method = c.str("method");
        JsonObject ticket = liveTicketsById.get("AUTH".equals(method) ? c.str("id") : "JOIN_LIVE".equals(method) ? c.str("name") : c.str("senderClientId"));
        JsonObject m = new JsonObject();
        if ("AUTH".equals(method)) {
            boolean valid = ticket != null && CloudState.str(ticket, "accessToken").equals(c.str("accessToken"))
                    && state.tokens.containsKey(c.str("accessToken"));
            if (valid) ticket.addProperty("authed", true);
            m.addProperty("method", "AUTH_RESPONSE");
            m.addProperty("code", valid ? 0 : 401);
            back.add(m);
        } else if ("JOIN_LIVE".equals(method)) {
            boolean authed = ticket != null && ticket.get("authed").getAsBoolean();
            m.addProperty("method", "JOIN_LIVE_RESPONSE");
            m.addProperty("code", authed ? 0 : 401);
            back.add(m);
            CloudState.Device d = authed ? state.devices.get(CloudState.str(ticket, "serialNumber")) : null;
            if (d != null) {
                JsonObject peer = new JsonObject();
                peer.addProperty("method", d.fields.has("online") && d.fields.get("online").getAsInt() == 1 ? "PEER_IN" : "PEER_OUT");
                peer.addProperty("senderClientId", d.serialNumber);
                back.add(peer);
            }
        } else if ("TRANSMIT".equals(method) && "SDP_OFFER".equals(c.str("messageType")) && ticket != null && ticket.get("authed").getAsBoolean()) {
            CloudState.Device d = state.devices.get(c.str("recipientClientId"));
            if (d != null && d.fields.get("online").getAsInt() == 1) {
                JsonObject answer = new JsonObject();
                answer.addProperty("type", "answer");
                answer.addProperty("sdp", "v=0\r\no=" + d.serialNumber + " 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                        + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendonly\r\n"
                        + "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n"
                        // where the camera's end of the data channels listens (the stand-in peer connection sends there)
                        + "a=standin-datachannel:" + c.baseUrl() + "standin/camera/datachannel?serialNumber=" + d.serialNumber + "\r\n");
                m.addProperty("method", "TRANSMIT");
                m.addProperty("messageType", "SDP_ANSWER");
                m.addProperty("messagePayload", java.util.Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
                m.addProperty("senderClientId", d.serialNumber);
                m.addProperty("recipientClientId", c.str("senderClientId"));
                m.addProperty("sessionId", c.str("sessionId"));
                back.add(m);
            }
        }
        return ok(back);
    }

    /**
     * One message the player sends on the data channel to a camera (the camera named in the address's query); the
     * answer lists the messages the camera sends back. An online camera answers the SD card's commands from the
     * recordings on its card: the days of a time range that hold recordings (each day's first recording, in the
     * camera's time zone) and the recordings of a range with the card's earliest one. Other commands get no answer.
     */
    private JsonObject cameraDataChannel(Call c) {
        JsonArray back = new JsonArray();
        String query = c.exchange.getRequestURI().getQuery();
        String sn = query != null && query.startsWith("serialNumber=") ? query.substring("serialNumber=".length()) : "";
        CloudState.Device d = state.devices.get(sn);
        String action = c.str("action");
        if (d == null || d.fields.get("online").getAsInt() != 1
                || !"getSdHasVideoDays".equals(action) && !"getSdVideoList".equals(action)) {
            return ok(back);
        }
        JsonObject range = c.body.has("parameters") && c.body.get("parameters").isJsonObject() ? c.body.getAsJsonObject("parameters") : new JsonObject();
        long from = range.has("startTime") ? range.get("startTime").getAsLong() : 0;
        long to = range.has("stopTime") ? range.get("stopTime").getAsLong() : Long.MAX_VALUE;
        List<long[]> recordings = new ArrayList<>(d.sdRecordings);
        recordings.sort(Comparator.comparingLong(r -> r[0]));
        JsonObject data = new JsonObject();
        if ("getSdHasVideoDays".equals(action)) {
            String tz = CloudState.str(d.fields, "timeZone");
            ZoneId zone = tz.isEmpty() ? ZoneOffset.UTC : ZoneId.of(tz);
            Map<LocalDate, Long> firstOfDay = new TreeMap<>();
            for (long[] r : recordings) {
                if (r[0] >= from && r[0] <= to) firstOfDay.putIfAbsent(Instant.ofEpochSecond(r[0]).atZone(zone).toLocalDate(), r[0]);
            }
            JsonArray days = new JsonArray();
            for (long start : firstOfDay.values()) {
                JsonObject day = new JsonObject();
                day.addProperty("hasVideo", true);
                day.addProperty("startTime", start);
                days.add(day);
            }
            data.add("videoInfo", days);
        } else {
            JsonArray slices = new JsonArray();
            for (long[] r : recordings) {
                if (r[1] >= from && r[0] <= to) slices.add(slice(r));
            }
            data.add("videoSlices", slices);
            if (!recordings.isEmpty()) data.add("earliestVideoSlice", slice(recordings.get(0)));
        }
        JsonObject m = new JsonObject();
        m.addProperty("action", action);
        m.addProperty("requestID", c.str("requestID"));
        m.addProperty("returnValue", 0);
        m.add("data", data);
        back.add(m);
        return ok(back);
    }

    private static JsonObject slice(long[] recording) {
        JsonObject o = new JsonObject();
        o.addProperty("startTime", recording[0]);
        o.addProperty("endTime", recording[1]);
        return o;
    }

    // ---------------------------------------------------------------- home screen

    /** A phone model nothing was reported for yet is "unknown": the app then measures and reports it. */
    private JsonObject queryAiCapability(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("a4xAiLibVersion", c.str("a4xAiLibVersion"));
        d.addProperty("deviceCode", c.str("deviceCode"));
        JsonObject levels = state.aiCapabilities.get(c.str("deviceCode"));
        if (levels == null) {
            levels = new JsonObject();
            levels.addProperty("image", "unknown");
            levels.addProperty("video", "unknown");
        }
        d.add("magicPix", levels.deepCopy());
        return ok(d);
    }

    private JsonObject updateAiCapability(Call c) {
        JsonElement m = c.body.get("magicPix");
        if (m == null || !m.isJsonObject() || c.str("deviceCode").isEmpty()) return error(OTHER_ERROR, "magicPix and deviceCode needed");
        JsonObject levels = state.aiCapabilities.computeIfAbsent(c.str("deviceCode"), k -> new JsonObject());
        for (String f : new String[]{"image", "video"}) {
            String v = CloudState.str(m.getAsJsonObject(), f);
            if (!v.isEmpty()) levels.addProperty(f, v);
        }
        return ok();
    }

    private JsonObject scoreGuidance(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("eject", c.account.scoreGuidance);
        d.addProperty("id", c.account.id);
        return ok(d);
    }

    private JsonObject scoreGuidanceShown(Call c) {
        c.account.scoreGuidance = false;
        return ok();
    }

    private JsonObject linkedPlatforms(Call c) {
        JsonObject d = new JsonObject();
        d.add("list", c.account.linkedPlatforms.deepCopy());
        return ok(d);
    }

    /** The Alexa / Google Home page: both platforms offered; a linked platform lists the account's own cameras (none lacks the firmware), an unlinked one no lists. */
    private JsonObject platformLinkedDevices(Call c) {
        JsonObject d = new JsonObject();
        JsonArray display = new JsonArray();
        JsonObject linked = new JsonObject();
        JsonObject notSupported = new JsonObject();
        for (String platform : new String[]{"alexa", "googlehome"}) {
            JsonObject p = new JsonObject();
            p.addProperty("key", platform);
            p.addProperty("value", true);
            display.add(p);
            if (!c.account.linkedPlatforms.contains(new com.google.gson.JsonPrimitive(platform))) continue;
            JsonArray devices = new JsonArray();
            for (CloudState.Device dev : state.visibleDevices(c.account)) {
                if (dev.adminId != c.account.id) continue;
                // the camera's firmware works with the platform and its video codec already does
                JsonObject camera = deviceJson(dev, c.account, c.baseUrl());
                camera.addProperty("firmwareSupported", true);
                camera.addProperty("codecSupported", true);
                devices.add(camera);
            }
            linked.add(platform, devices);
            notSupported.add(platform, new JsonArray());
        }
        d.add("platformDisplayControl", display);
        d.add("platformLinkedDevicesMap", linked);
        d.add("firmwareNotSupportDeviceInfoMap", notSupported);
        return ok(d);
    }

    /** OAuthApi's {platform} names and the linked-platform key each sets. */
    private static final Map<String, String> LINK_PLATFORMS = Map.of("amazon", "alexa", "google", "googlehome");

    /** The platform's sign-in link (Login with Amazon and the Alexa app's skill page, or Google Home's), carrying a state the cloud keeps for the answer; loginParams is itself JSON text. */
    private JsonObject linkLoginParams(Call c, String platform) {
        String linkState = platform + "-link-" + state.nextLinkState++;
        c.account.oauthStates.put(linkState, platform);
        String redirect = java.net.URLEncoder.encode(c.baseUrl() + "oauth/thirdparty/" + platform + "/redirect", StandardCharsets.UTF_8);
        JsonObject params = new JsonObject();
        if ("amazon".equals(platform)) {
            String query = "client_id=stand-in-skill&scope=alexa::skills:account_linking&response_type=code&redirect_uri=" + redirect + "&state=" + linkState;
            params.addProperty("lwaLoginUrl", "https://www.amazon.com/ap/oa?" + query);
            params.addProperty("alexaAppSkillLinkUrl", "https://alexa.amazon.com/spa/skill-account-linking-consent?fragment=skill-account-linking-consent&skill_stage=live&" + query);
        } else {
            params.addProperty("googleDeepLinkUrl", "https://assistant.google.com/services/auth/handoffs/auth/start?provider=stand-in&return_redirect_uri=" + redirect + "&state=" + linkState);
        }
        // as the verification codes: whoever runs the stand-in sees the link the phone opens, and its state for the return
        System.out.println("[cloud] " + platform + " sign-in link, state " + linkState + ": "
                + ("amazon".equals(platform) ? params.get("lwaLoginUrl") : params.get("googleDeepLinkUrl")).getAsString());
        JsonObject o = ok();
        o.addProperty("loginParams", params.toString());
        return o;
    }

    /** The platform's code after the user allowed the link: with a state this cloud gave out for the platform, the platform is linked. */
    private JsonObject linkAuthorized(Call c, String platform) {
        String code = queryParam(c.exchange, "code");
        String linkState = queryParam(c.exchange, "state");
        if (code == null || code.isEmpty() || linkState == null || !platform.equals(c.account.oauthStates.remove(linkState))) {
            return error(OTHER_ERROR, "no link to " + platform + " was started with this state");
        }
        JsonPrimitive key = new JsonPrimitive(LINK_PLATFORMS.get(platform));
        if (!c.account.linkedPlatforms.contains(key)) c.account.linkedPlatforms.add(key);
        JsonObject d = new JsonObject();
        d.addProperty("platform", platform);
        d.addProperty("status", "LINKED");
        return ok(d);
    }

    /** Unlinks the platform. The answer is empty (null): the page's link button observes the same live data, and skips an empty value. */
    private JsonObject unlink(Call c, String platform) {
        if (!c.account.linkedPlatforms.remove(new JsonPrimitive(LINK_PLATFORMS.get(platform)))) return error(OTHER_ERROR, platform + " is not linked");
        return null;
    }

    /**
     * Alexa / Google Home linking (OAuthClient, whose calls read the raw answer): /oauth/authorize (a platform's app asks to
     * link this account) redirects to redirect_uri with a code the cloud keeps for the client (OAuthClient reads the
     * redirect as {"url": ...}); /oauth/thirdparty/{amazon|google}/loginparams gives the platform's sign-in link,
     * loginauthorized takes the platform's answer, unauthorizelogin unlinks (an empty answer).
     */
    private void serveOAuth(HttpExchange ex, String path) throws IOException {
        JsonObject reply;
        String location = null;
        readBody(ex);
        synchronized (state) {
            Call c = new Call(path, new JsonObject(), ex);
            String[] parts = path.split("/");
            String platform = parts.length == 5 && "thirdparty".equals(parts[2]) && LINK_PLATFORMS.containsKey(parts[3]) ? parts[3] : null;
            if ((c.account = caller(ex)) == null) {
                reply = error(LOG_IN_EXPIRED, "login expired");
            } else if (path.equals("/oauth/authorize")) {
                String clientId = queryParam(ex, "client_id");
                String redirect = queryParam(ex, "redirect_uri");
                if (!"code".equals(queryParam(ex, "response_type")) || clientId == null || clientId.isEmpty() || redirect == null || redirect.isEmpty()) {
                    reply = error(OTHER_ERROR, "response_type code, client_id and redirect_uri are needed");
                } else {
                    String code = state.newToken();
                    c.account.oauthCodes.put(code, clientId);
                    String linkState = queryParam(ex, "state");
                    location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                            + (linkState == null ? "" : "&state=" + java.net.URLEncoder.encode(linkState, StandardCharsets.UTF_8));
                    reply = null;
                }
            } else if (platform != null && "loginparams".equals(parts[4])) {
                reply = linkLoginParams(c, platform);
            } else if (platform != null && "loginauthorized".equals(parts[4])) {
                reply = linkAuthorized(c, platform);
            } else if (platform != null && "unauthorizelogin".equals(parts[4])) {
                reply = unlink(c, platform);
            } else {
                reply = error(OTHER_ERROR, "no such api: " + path);
            }
        }
        if (location != null) {
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
            ex.close();
        } else {
            send(ex, 200, "application/json; charset=UTF-8", reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String queryParam(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int eq = kv.indexOf('=');
            if ((eq < 0 ? kv : kv.substring(0, eq)).equals(name)) return eq < 0 ? "" : java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    // ---------------------------------------------------------------- device settings

    private static final Set<String> ENTRY_FIELDS = Set.of("app", "countryNo", "language", "tenantId", "serialNumber");

    private JsonObject getUserConfig(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject o = d.config.deepCopy();
        o.addProperty("serialNumber", d.serialNumber);
        return ok(o);
    }

    private JsonObject updateUserConfig(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
            if (!ENTRY_FIELDS.contains(e.getKey()) && !e.getValue().isJsonNull()) d.config.add(e.getKey(), e.getValue());
        }
        // the chosen language is the camera's voice language, which its attributes read back
        JsonElement language = c.body.get("deviceLanguage");
        for (JsonElement a : d.attributes) {
            if (language != null && !language.isJsonNull() && "voiceLanguage".equals(CloudState.str(a.getAsJsonObject(), "name"))) a.getAsJsonObject().add("value", language);
        }
        return ok();
    }

    private JsonObject updateRecResolution(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        String resolution = c.str("recResolution").trim();
        if (resolution.isEmpty()) return error(OTHER_ERROR, "recResolution missing");
        d.fields.addProperty("recResolution", resolution);
        return ok();
    }

    private JsonObject updateCooldown(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonElement in = c.body.get("cooldown");
        if (in == null || !in.isJsonObject()) return error(OTHER_ERROR, "cooldown missing");
        JsonObject cooldown = d.config.has("cooldown") && d.config.get("cooldown").isJsonObject()
                ? d.config.getAsJsonObject("cooldown") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) cooldown.add(e.getKey(), e.getValue());
        }
        d.config.add("cooldown", cooldown);
        return ok();
    }

    private JsonObject updatePersonDetect(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        Integer v = c.integer("personDetect");
        if (v == null || (v != 0 && v != 1)) return error(OTHER_ERROR, "personDetect must be 0 or 1");
        d.fields.addProperty("personDetect", v);
        d.config.addProperty("devicePersonDetect", v);
        return ok();
    }

    private JsonObject getAttributes(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject data = new JsonObject();
        data.addProperty("serialNumber", d.serialNumber);
        if (!c.body.has("returnFixedAttributes") || c.body.get("returnFixedAttributes").getAsBoolean()) {
            JsonObject f = new JsonObject();
            for (String k : new String[]{"macAddress", "modelNo", "displayModelNo", "modelCategory", "icon", "smallIcon", "userSn", "wiredMacAddress", "supportOtaAutoUpgrade"}) {
                if (d.fields.has(k)) f.add(k, d.fields.get(k));
            }
            f.addProperty("roleName", d.adminId == c.account.id ? "admin" : "viewer");
            data.add("fixedAttributes", f);
        }
        if (!c.body.has("returnRealTimeAttributes") || c.body.get("returnRealTimeAttributes").getAsBoolean()) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"ip", "isCharging", "networkName", "deviceStatus", "signalStrength", "online",
                    "offlineTime", "firmwareId", "newestFirmwareId", "batteryLevel", "mcuNumber", "wifiChannel"}) {
                if (d.fields.has(k)) r.add(k, d.fields.get(k));
            }
            data.add("realTimeAttributes", r);
        }
        if (!c.body.has("returnModifiableAttributes") || c.body.get("returnModifiableAttributes").getAsBoolean()) {
            JsonArray modifiable = d.attributes.deepCopy();
            modifiable.addAll(deviceInfoAttributes(d));
            data.add("modifiableAttributes", modifiable);
        }
        return ok(data);
    }

    /** The device's name, place and time zone, as the device info page lists them. */
    private JsonArray deviceInfoAttributes(CloudState.Device d) {
        JsonArray out = new JsonArray();
        JsonObject name = new JsonObject();
        name.addProperty("name", "deviceName");
        name.addProperty("type", "STRING");
        name.addProperty("value", CloudState.str(d.fields, "deviceName"));
        out.add(name);
        CloudState.Location l = d.locationId == null ? null : state.locations.get(d.locationId);
        if (l != null) {
            JsonObject place = new JsonObject();
            place.addProperty("id", l.id);
            place.addProperty("text", CloudState.str(l.fields, "locationName"));
            JsonObject location = new JsonObject();
            location.addProperty("name", "location");
            location.addProperty("type", "OBJECT");
            location.add("value", place);
            out.add(location);
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("name", "timeZone");
        zone.addProperty("type", "STRING");
        zone.addProperty("value", CloudState.str(d.fields, "timeZone"));
        out.add(zone);
        return out;
    }

    private JsonObject modifyAttributes(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonElement list = c.body.get("modifiableAttributes");
        if (list == null || !list.isJsonArray()) return error(OTHER_ERROR, "modifiableAttributes missing");
        // Check every change first, so a bad one leaves all values as they were.
        Map<JsonObject, JsonElement> changes = new java.util.LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            String name = CloudState.str(m, "name");
            JsonElement value = m.get("value");
            JsonObject attr = null;
            for (JsonElement a : d.attributes) {
                if (CloudState.str(a.getAsJsonObject(), "name").equals(name)) attr = a.getAsJsonObject();
            }
            if (("timeZone".equals(name) || "deviceName".equals(name)) && value != null && value.isJsonPrimitive()
                    && !value.getAsString().trim().isEmpty()) {
                attr = new JsonObject();
                attr.addProperty("field", name);
            }
            if (attr == null) return error(OTHER_ERROR, "unknown attribute " + name);
            if (value == null || value.isJsonNull()) return error(OTHER_ERROR, "no value for " + name);
            String type = CloudState.str(attr, "type");
            if ("SWITCH".equals(type)) {
                if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) return error(OTHER_ERROR, name + " takes true or false");
            } else if (attr.has("options")) {
                boolean found = false;
                for (JsonElement o : attr.getAsJsonArray("options")) found |= o.equals(value);
                if (!found) return error(OTHER_ERROR, value + " is not an option of " + name);
            } else if (attr.has("intRange")) {
                JsonObject range = attr.getAsJsonObject("intRange");
                int v;
                try {
                    v = value.getAsInt();
                } catch (RuntimeException ex) {
                    return error(OTHER_ERROR, name + " takes a number");
                }
                if (v < range.get("min").getAsInt() || v > range.get("max").getAsInt()) return error(OTHER_ERROR, name + " out of range");
                value = new JsonPrimitive(v);
            }
            changes.put(attr, value);
        }
        changes.forEach((attr, value) -> {
            if (attr.has("field")) d.fields.addProperty(CloudState.str(attr, "field"), value.getAsString().trim());
            else attr.add("value", value);
            // The user config carries the same motion settings (needMotion, motionSensitivity 1 high .. 3 low).
            String name = CloudState.str(attr, "name");
            if ("pirSwitch".equals(name)) d.config.addProperty("needMotion", value.getAsBoolean() ? 1 : 0);
            if ("pirSensitivity".equals(name)) d.config.addProperty("motionSensitivity", List.of("high", "mid", "low").indexOf(value.getAsString()) + 1);
        });
        return ok();
    }

    // ---------------------------------------------------------------- device extras

    private JsonObject deviceImages(Call c) {
        JsonArray list = new JsonArray();
        for (CloudState.Device d : state.visibleDevices(c.account)) {
            JsonObject o = new JsonObject();
            o.addProperty("serialNumber", d.serialNumber);
            o.addProperty("imageUrl", c.baseUrl() + "img/device/" + d.serialNumber + ".png");
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject updatePushIgnore(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonElement on = c.body.get("switchOn");
        if (on == null || on.isJsonNull()) return error(OTHER_ERROR, "switchOn missing");
        // switchOn means "ignore pushes" (the app sends the opposite of its Receive Notifications switch).
        d.fields.addProperty("pushIgnored", on.getAsBoolean());
        return ok();
    }

    private JsonObject zoneJson(CloudState.Device d, JsonObject z) {
        JsonObject o = z.deepCopy();
        o.addProperty("serialNumber", d.serialNumber);
        o.addProperty("deviceName", CloudState.str(d.fields, "deviceName"));
        if (d.fields.has("modelCategory")) o.add("modelCategory", d.fields.get("modelCategory"));
        return o;
    }

    private JsonObject listZones(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonArray list = new JsonArray();
        for (JsonObject z : d.zones) list.add(zoneJson(d, z));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject allZones(Call c) {
        JsonArray list = new JsonArray();
        for (CloudState.Device d : state.visibleDevices(c.account)) {
            for (JsonObject z : d.zones) list.add(zoneJson(d, z));
        }
        return ok(list);
    }

    private static final String[] ZONE_FIELDS = {"zoneName", "vertices", "needPush", "needAlarm", "needRecord", "zoneNameId"};

    private JsonObject addZone(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        if (c.str("vertices").isEmpty()) return error(OTHER_ERROR, "vertices missing");
        JsonObject z = new JsonObject();
        z.addProperty("id", state.nextZoneId++);
        for (String f : ZONE_FIELDS) {
            if (c.body.has(f) && !c.body.get(f).isJsonNull()) z.add(f, c.body.get(f));
        }
        d.zones.add(z);
        JsonObject data = new JsonObject();
        data.addProperty("id", z.get("id").getAsInt());
        return ok(data);
    }

    private JsonObject findZone(CloudState.Device d, Integer id) {
        for (JsonObject z : d.zones) {
            if (id != null && z.get("id").getAsInt() == id) return z;
        }
        return null;
    }

    private JsonObject updateZone(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject z = findZone(d, c.integer("id"));
        if (z == null) return error(OTHER_ERROR, "zone not found");
        for (String f : ZONE_FIELDS) {
            if (c.body.has(f) && !c.body.get(f).isJsonNull()) z.add(f, c.body.get(f));
        }
        return ok();
    }

    private JsonObject deleteZone(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject z = findZone(d, c.integer("id"));
        if (z == null) return error(OTHER_ERROR, "zone not found");
        d.zones.remove(z);
        return ok();
    }

    private static final String[] PLAN_FIELDS = {"planStartDay", "planDay", "startHour", "startMinute", "endHour", "endMinute"};

    private JsonObject listSleepPlans(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonArray list = new JsonArray();
        for (JsonObject p : d.sleepPlans) {
            // One entry a day of the plan, as DeviceSleepPlanBean carries a single planDay.
            JsonArray days = p.has("planStartDay") && p.get("planStartDay").isJsonArray() ? p.getAsJsonArray("planStartDay") : null;
            for (int i = 0; i < (days == null ? 1 : days.size()); i++) {
                JsonObject o = p.deepCopy();
                o.addProperty("serialNumber", d.serialNumber);
                if (days != null) o.add("planDay", days.get(i));
                list.add(o);
            }
        }
        return ok(list);
    }

    private JsonObject saveSleepPlan(Call c, boolean create) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        for (String f : new String[]{"startHour", "endHour"}) {
            Integer h = c.integer(f);
            if (h == null || h < 0 || h > 23) return error(OTHER_ERROR, f + " must be 0-23");
        }
        for (String f : new String[]{"startMinute", "endMinute"}) {
            Integer m = c.integer(f);
            if (m == null || m < 0 || m > 59) return error(OTHER_ERROR, f + " must be 0-59");
        }
        JsonObject plan;
        if (create) {
            int period = 1;
            for (JsonObject p : d.sleepPlans) period = Math.max(period, p.get("period").getAsInt() + 1);
            plan = new JsonObject();
            plan.addProperty("period", period);
            d.sleepPlans.add(plan);
        } else {
            plan = null;
            Integer period = c.integer("period");
            for (JsonObject p : d.sleepPlans) {
                if (period != null && p.get("period").getAsInt() == period) plan = p;
            }
            if (plan == null) return error(OTHER_ERROR, "sleep plan not found");
        }
        for (String f : PLAN_FIELDS) {
            if (c.body.has(f) && !c.body.get(f).isJsonNull()) plan.add(f, c.body.get(f));
        }
        return ok();
    }

    private JsonObject deleteSleepPlan(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        Integer period = c.integer("period");
        boolean removed = period != null && d.sleepPlans.removeIf(p -> p.get("period").getAsInt() == period);
        return removed ? ok() : error(OTHER_ERROR, "sleep plan not found");
    }

    private JsonObject sleepSwitch(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        Integer on = c.integer("dormancySwitch");
        if (on == null || (on != 0 && on != 1)) return error(OTHER_ERROR, "dormancySwitch must be 0 or 1");
        d.dormancySwitch = on;
        return ok();
    }

    private JsonObject sleepSwitchStatus(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject o = ok();
        o.addProperty("data", String.valueOf(d.dormancySwitch));
        return o;
    }

    // ---------------------------------------------------------------- notifications

    private JsonObject shieldJson(CloudState.Account a) {
        long now = now();
        JsonObject d = new JsonObject();
        boolean on = a.shieldSeconds > 0 && a.shieldSince + a.shieldSeconds > now;
        d.addProperty("shield", on);
        d.addProperty("timeSet", on ? a.shieldSince : 0);
        d.addProperty("timeSlot", on ? a.shieldSeconds : 0);
        d.addProperty("currentTime", now);
        return d;
    }

    private JsonObject pushShield(Call c) {
        return ok(shieldJson(c.account));
    }

    private JsonObject setPushShield(Call c) {
        Integer seconds = c.integer("timeSlot");
        if (seconds == null || seconds <= 0) return error(OTHER_ERROR, "timeSlot must be positive");
        c.account.shieldSince = now();
        c.account.shieldSeconds = seconds;
        return ok(shieldJson(c.account));
    }

    private JsonObject clearPushShield(Call c) {
        c.account.shieldSince = 0;
        c.account.shieldSeconds = 0;
        return ok();
    }

    private JsonObject mergePushSwitch(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", String.valueOf(c.account.id));
        d.addProperty("messageMergeSwitch", String.valueOf(c.account.messageMergeSwitch));
        return ok(d);
    }

    private JsonObject setMergePushSwitch(Call c) {
        Integer v = c.integer("messageMergeSwitch");
        if (v == null || (v != 0 && v != 1)) return error(OTHER_ERROR, "messageMergeSwitch must be 0 or 1");
        c.account.messageMergeSwitch = v;
        return ok();
    }

    // ---------------------------------------------------------------- a camera's notification and AI settings

    /** Which detected objects (and their sub-events) send a push, as DetectionEvent {name, choice, subEvent}. */
    private JsonObject messageNotification(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject data = new JsonObject();
        data.add("list", d.ai.getAsJsonArray("notify").deepCopy());
        return ok(data);
    }

    /** eventObjectType names each chosen object; vehicle and package list their chosen sub-events. */
    private JsonObject updateMessageNotification(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonElement in = c.body.get("eventObjectType");
        if (in == null || !in.isJsonObject()) return error(OTHER_ERROR, "eventObjectType missing");
        for (JsonElement e : d.ai.getAsJsonArray("notify")) {
            JsonObject item = e.getAsJsonObject();
            JsonElement subs = in.getAsJsonObject().get(CloudState.str(item, "name"));
            boolean on = subs != null && subs.isJsonArray();
            if (item.has("subEvent")) {
                for (JsonElement s : item.getAsJsonArray("subEvent")) {
                    s.getAsJsonObject().addProperty("choice", on && subs.getAsJsonArray().contains(s.getAsJsonObject().get("name")));
                }
                on = on && subs.getAsJsonArray().size() > 0;
            }
            item.addProperty("choice", on);
        }
        return ok();
    }

    /** The AI object switches of the asked cameras (all the caller sees when isAll), as AiEventResponse.DeviceEvents. */
    private JsonObject eventObjectSwitches(Call c) {
        JsonArray out = new JsonArray();
        JsonElement asked = c.body.get("serialNumbers");
        boolean all = c.body.has("isAll") && c.body.get("isAll").getAsBoolean();
        for (CloudState.Device d : state.visibleDevices(c.account)) {
            if (!all && (asked == null || !asked.isJsonArray() || !asked.getAsJsonArray().contains(new JsonPrimitive(d.serialNumber)))) continue;
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : d.ai.getAsJsonObject("objects").entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("eventObject", e.getKey());
                item.add("checked", e.getValue());
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("serialNumber", d.serialNumber);
            o.addProperty("deviceName", CloudState.str(d.fields, "deviceName"));
            o.add("list", list);
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject updateEventObjectSwitch(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject objects = d.ai.getAsJsonObject("objects");
        JsonElement list = c.body.get("list");
        if (list == null || !list.isJsonArray()) return error(OTHER_ERROR, "list missing");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonElement checked = e.getAsJsonObject().get("checked");
            if (!objects.has(CloudState.str(e.getAsJsonObject(), "eventObject"))) return error(OTHER_ERROR, "unknown event object");
            if (checked == null || !checked.isJsonPrimitive() || !checked.getAsJsonPrimitive().isBoolean()) return error(OTHER_ERROR, "checked takes true or false");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            objects.add(CloudState.str(e.getAsJsonObject(), "eventObject"), e.getAsJsonObject().get("checked"));
        }
        return ok();
    }

    private JsonObject birdAiSetting(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        return ok(d.ai.getAsJsonObject("bird").deepCopy());
    }

    private JsonObject updateBirdAiSetting(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        for (String k : new String[]{"aiAnalyzeSwitch", "aiNotifySwitch"}) {
            if (c.body.has(k) && !c.body.get(k).isJsonNull()) d.ai.getAsJsonObject("bird").add(k, c.body.get(k));
        }
        return ok();
    }

    /** The live stream codec: kept as the device's defaultCodec and its liveStreamCodec attribute. */
    private JsonObject updateDefaultCodec(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        String codec = c.str("defaultCodec");
        if (!codec.equals("h264") && !codec.equals("h265")) return error(OTHER_ERROR, "defaultCodec must be h264 or h265");
        d.fields.addProperty("defaultCodec", codec);
        for (JsonElement a : d.attributes) {
            if ("liveStreamCodec".equals(CloudState.str(a.getAsJsonObject(), "name"))) a.getAsJsonObject().addProperty("value", codec);
        }
        JsonObject data = new JsonObject();
        data.addProperty("defaultCodec", codec);
        return ok(data);
    }

    /** The user's car marks, each image with its url here (/img/car/<id>.png), the first image the cover. */
    private JsonObject carMarks(Call c) {
        JsonArray list = c.account.carMarks.deepCopy();
        for (JsonElement m : list) {
            for (JsonElement i : m.getAsJsonObject().getAsJsonArray("images")) {
                i.getAsJsonObject().addProperty("url", c.baseUrl() + "img/car/" + CloudState.str(i.getAsJsonObject(), "id") + ".png");
                if (!m.getAsJsonObject().has("coverImageUrl")) m.getAsJsonObject().add("coverImageUrl", i.getAsJsonObject().get("url"));
            }
        }
        return ok(list);
    }

    private Map<String, JsonObject> carMarksById(Call c) {
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonElement e : c.account.carMarks) byId.put(CloudState.str(e.getAsJsonObject(), "labelId"), e.getAsJsonObject());
        return byId;
    }

    /** Deletes, marks, unmarks or merges (src into des) the caller's car marks; an unknown label leaves all as they were. */
    private JsonObject updateCarMarks(Call c) {
        Map<String, JsonObject> byId = carMarksById(c);
        Map<String, List<String>> ids = new HashMap<>();
        for (String k : new String[]{"deleteLabelIds", "markLabelIds", "unmarkLabelIds", "merges"}) {
            List<String> list = new ArrayList<>();
            if (c.body.has(k) && c.body.get(k).isJsonArray()) {
                c.body.getAsJsonArray(k).forEach(e -> list.add(e.isJsonObject() ? CloudState.str(e.getAsJsonObject(), "srcId") : e.getAsString()));
            }
            for (String id : list) if (!byId.containsKey(id)) return error(OTHER_ERROR, "no car mark " + id);
            ids.put(k, list);
        }
        ids.get("markLabelIds").forEach(id -> byId.get(id).addProperty("marked", true));
        ids.get("unmarkLabelIds").forEach(id -> byId.get(id).addProperty("marked", false));
        for (int i = c.account.carMarks.size() - 1; i >= 0; i--) {
            String id = CloudState.str(c.account.carMarks.get(i).getAsJsonObject(), "labelId");
            if (ids.get("deleteLabelIds").contains(id) || ids.get("merges").contains(id)) c.account.carMarks.remove(i);
        }
        return ok();
    }

    /** Marks the caller's car marks as shown to the user (the library asks about a car once); an unknown label leaves all as they were. */
    private JsonObject updatePushedCarMarks(Call c) {
        Map<String, JsonObject> byId = carMarksById(c);
        for (JsonElement id : c.body.getAsJsonArray("labelIds")) if (!byId.containsKey(id.getAsString())) return error(OTHER_ERROR, "no car mark " + id.getAsString());
        c.body.getAsJsonArray("labelIds").forEach(id -> byId.get(id.getAsString()).addProperty("pushed", true));
        return ok();
    }

    /** Which cars (the user's own: known, others: unknown) a camera's vehicle notifications are sent for. */
    private JsonObject updateCarNotify(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        for (JsonElement e : c.body.getAsJsonArray("options")) {
            for (JsonElement kept : d.ai.getAsJsonArray("carNotify")) {
                if (CloudState.str(kept.getAsJsonObject(), "mark").equals(CloudState.str(e.getAsJsonObject(), "mark"))) {
                    kept.getAsJsonObject().add("checked", e.getAsJsonObject().get("checked"));
                }
            }
        }
        return ok();
    }

    // ---------------------------------------------------------------- firmware update

    private static final long OTA_TRANSFER_SECONDS = 12;
    private static final long OTA_INSTALL_SECONDS = 6;
    private static final int OTA_SIZE = 8 * 1024 * 1024;

    private JsonObject startOta(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        if (CloudState.str(d.fields, "online").equals("0")) return error(-2131, "device offline");
        String current = CloudState.str(d.fields, "firmwareId");
        String newest = CloudState.str(d.fields, "newestFirmwareId");
        if (newest.isEmpty() || newest.equals(current)) return error(OTHER_ERROR, "firmware is up to date");
        if (d.otaStarted == 0) {
            d.otaStarted = now();
            d.otaTarget = newest;
        }
        return otaStatus(c);
    }

    /** otaStatus 0 none, 1 transferring, 2 installing, 3 installed (the device then runs the new firmware). */
    private JsonObject otaStatus(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject o = new JsonObject();
        o.addProperty("serialNumber", d.serialNumber);
        o.addProperty("totalSize", OTA_SIZE);
        if (d.otaStarted == 0) {
            o.addProperty("otaStatus", 0);
            o.addProperty("inProgress", 0);
            o.addProperty("transferredSize", 0);
            o.addProperty("targetFirmware", CloudState.str(d.fields, "newestFirmwareId"));
            return ok(o);
        }
        long t = now() - d.otaStarted;
        int status;
        if (t < OTA_TRANSFER_SECONDS) {
            status = 1;
            o.addProperty("transferredSize", (int) ((long) OTA_SIZE * t / OTA_TRANSFER_SECONDS));
        } else if (t < OTA_TRANSFER_SECONDS + OTA_INSTALL_SECONDS) {
            status = 2;
            o.addProperty("transferredSize", OTA_SIZE);
        } else {
            status = 3;
            o.addProperty("transferredSize", OTA_SIZE);
        }
        o.addProperty("otaStatus", status);
        o.addProperty("status", status);
        o.addProperty("inProgress", status == 3 ? 0 : 1);
        o.addProperty("targetFirmware", d.otaTarget);
        if (status == 3) {
            d.fields.addProperty("firmwareId", d.otaTarget);
            d.otaStarted = 0;
        }
        return ok(o);
    }

    private JsonObject ignoreOta(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        d.fields.addProperty("otaIgnored", 1);
        return ok();
    }

    // ---------------------------------------------------------------- plans

    private JsonObject userVipInfo(Call c) {
        boolean vip = c.account.vipTierId != 0 && c.account.vipEndTime > now();
        JsonObject tier = vip ? tier(c.account.vipTierId) : null;
        JsonObject d = new JsonObject();
        d.addProperty("vip", vip);
        d.addProperty("notify", false);
        d.addProperty("tierId", vip ? c.account.vipTierId : 0);
        d.addProperty("endTime", vip ? c.account.vipEndTime : 0);
        d.addProperty("tierReceive", c.account.tierReceived);
        if (tier != null) {
            d.addProperty("tierName", CloudState.str(tier, "subhead"));
            d.addProperty("tierNameKey", CloudState.str(tier, "tierUid"));
        }
        // "0": the cloud recording plan of the user's cameras (the Mine page's plan card)
        JsonObject cloud = new JsonObject();
        cloud.addProperty("currentTierId", vip ? c.account.vipTierId : 0);
        cloud.addProperty("hasDevice", state.devices.values().stream().anyMatch(dev -> dev.adminId == c.account.id));
        cloud.addProperty("hasReceive", c.account.tierReceived);
        cloud.addProperty("hasVip", vip);
        JsonObject map = new JsonObject();
        map.add("0", cloud);
        // "1": the 4G data plan of the user's 4G cameras (the Mine page's 4G card); no 4G plan is paid in this cloud
        if (!unpaid4G(c.account).isEmpty()) {
            JsonObject cell = new JsonObject();
            cell.addProperty("currentTierId", 0);
            cell.addProperty("hasDevice", true);
            cell.addProperty("hasReceive", c.account.tier4GReceived);
            cell.addProperty("hasVip", false);
            map.add("1", cell);
        }
        d.add("tierDeviceInfoMap", map);
        return ok(d);
    }

    /** The product of a plan on offer, with its plan's id added, or null. */
    private JsonObject product(int productId) {
        for (JsonElement t : state.tiers) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("subProductList")) {
                if (p.getAsJsonObject().get("productId").getAsInt() != productId) continue;
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.addProperty("tierId", t.getAsJsonObject().get("id").getAsInt());
                return o;
            }
        }
        return null;
    }

    private void extendPlan(CloudState.Account a, int tierId, long seconds) {
        long from = Math.max(now(), a.vipTierId == tierId ? a.vipEndTime : 0);
        a.vipTierId = tierId;
        a.vipEndTime = from + seconds;
    }

    /** The free trial: once per user, the seed's plan for its days. */
    private JsonObject receiveFreeTrial(Call c) {
        if (c.account.tierReceived) return error(OTHER_ERROR, "free trial already taken");
        c.account.tierReceived = true;
        extendPlan(c.account, state.freeTrial.get("tierId").getAsInt(), state.freeTrial.get("days").getAsLong() * 24 * 3600);
        return ok();
    }

    /** ShouldReminderResponse.ShouldReminderData: the free-trial product; no reminder is due in this cloud. */
    private JsonObject tierReminder(Call c) {
        JsonObject sim = sim4GReminder(c.account);
        if (sim != null) return ok(sim);
        JsonObject d = new JsonObject();
        d.addProperty("shouldReminder", false);
        d.addProperty("hasPendingFreeLicense", false);
        d.addProperty("recommendProductType", 0);
        d.add("recommendProduct", freeTrialProduct());
        return ok(d);
    }

    /** The user's 4G cameras (deviceNetType 3 or an iccid) whose data plan is unpaid. */
    private List<CloudState.Device> unpaid4G(CloudState.Account a) {
        List<CloudState.Device> out = new ArrayList<>();
        for (CloudState.Device d : state.devices.values()) {
            boolean is4G = !CloudState.str(d.fields, "iccid").isEmpty()
                    || (d.fields.has("deviceNetType") && d.fields.get("deviceNetType").getAsInt() == 3);
            boolean paid = d.fields.has("device4GDataVip") && d.fields.get("device4GDataVip").getAsBoolean();
            if (d.adminId == a.id && is4G && !paid) out.add(d);
        }
        return out;
    }

    /** ShouldReminderData for a user with an unpaid 4G camera, until the app reports it shown: the 4G plans (type 1), with whether an official SIM (simThirdParty 0) is in; else null. */
    private JsonObject sim4GReminder(CloudState.Account a) {
        List<CloudState.Device> cams = unpaid4G(a);
        if (cams.isEmpty() || a.remindersShown.contains(new JsonPrimitive("4G-" + a.id))) return null;
        boolean official = false;
        for (CloudState.Device d : cams) {
            official |= d.fields.has("simThirdParty") && d.fields.get("simThirdParty").getAsInt() == 0;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : state.plans4G.getAsJsonArray("products")) {
            JsonObject p = new JsonObject();
            p.add("productId", e.getAsJsonObject().get("productId"));
            p.add("maxDeviceNum", e.getAsJsonObject().get("maxDeviceNum"));
            p.add("subscriptionGroupId", e.getAsJsonObject().get("subscriptionGroupId"));
            list.add(p);
        }
        JsonObject dto = new JsonObject();
        if (list.size() > 0) dto.add("defaultSelectedProductId", list.get(0).getAsJsonObject().get("productId"));
        dto.add("recommendProductList", list);
        JsonObject d = new JsonObject();
        d.addProperty("shouldReminder", true);
        d.addProperty("hasPendingFreeLicense", false);
        d.addProperty("recommendProductType", 1);
        d.addProperty("containsOfficialSim", official);
        d.addProperty("queryId", "4G-" + a.id);
        d.add("recommendProduct4GDO", dto);
        return d;
    }

    /** VipServiceResponse.DataBean of the 4G service (tierServiceType 1): no 4G plan is held (tierId 0). */
    private JsonObject sim4GServiceInfo(Call c) {
        JsonObject active = new JsonObject();
        active.addProperty("tierId", 0);
        active.addProperty("maxDeviceNum", 0);
        active.add("activeDeviceList", new JsonArray());
        JsonObject d = new JsonObject();
        d.add("serviceActiveDevice", active);
        d.addProperty("rollingDay", 0);
        return ok(d);
    }

    /** PurchaseDevice.DataBean for a 4G plan: the user's unpaid 4G cameras, choosable with the official SIM (simThirdParty 0). */
    private JsonObject sim4GPurchaseDevices(Call c) {
        boolean is4GPlan = false;
        for (JsonElement e : state.plans4G.getAsJsonArray("products")) {
            is4GPlan |= c.integer("productId") != null && e.getAsJsonObject().get("productId").getAsInt() == c.integer("productId");
        }
        if (!is4GPlan) return error(OTHER_ERROR, "no such 4G product");
        JsonArray list = new JsonArray();
        boolean allThirdParty = true;
        for (CloudState.Device dev : unpaid4G(c.account)) {
            boolean official = dev.fields.has("simThirdParty") && dev.fields.get("simThirdParty").getAsInt() == 0;
            allThirdParty &= !official;
            JsonObject o = new JsonObject();
            o.addProperty("serialNumber", dev.serialNumber);
            o.addProperty("deviceName", CloudState.str(dev.fields, "deviceName"));
            o.addProperty("canChoose", official);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("availableForPurchase", true);
        d.addProperty("allSimThirdParty", allThirdParty);
        d.add("deviceList", list);
        return ok(d);
    }

    /** TierListResponseV4.DataBean for the 4G plans (tierServiceType 1): the plans, their explanation, and whether the 4G trial was taken. */
    private JsonObject sim4GTierList(Call c) {
        if (c.integer("tierServiceType") == null || c.integer("tierServiceType") != 1) return error(OTHER_ERROR, "only the 4G plans are offered here");
        JsonObject d = new JsonObject();
        d.add("commendProduct4G", state.plans4G.getAsJsonArray("products").deepCopy());
        d.add("productExplain", state.plans4G.getAsJsonArray("explain").deepCopy());
        d.addProperty("tierReceive4G", c.account.tier4GReceived);
        return ok(d);
    }

    private JsonObject freeTrialProduct() {
        JsonObject t = tier(state.freeTrial.get("tierId").getAsInt());
        JsonObject p = new JsonObject();
        p.addProperty("productId", t.get("defaultProductId").getAsInt());
        p.addProperty("subscriptionGroupId", CloudState.str(t, "tierUid"));
        return p;
    }

    /** VipServiceResponse.DataBean: the user's plan and the cameras it covers. */
    private JsonObject userServiceInfo(Call c) {
        if (c.integer("tierServiceType") != null && c.integer("tierServiceType") == 1) return sim4GServiceInfo(c);
        boolean vip = c.account.vipTierId != 0 && c.account.vipEndTime > now();
        JsonObject d = new JsonObject();
        if (vip) {
            JsonObject t = tier(c.account.vipTierId);
            JsonArray devices = new JsonArray();
            for (CloudState.Device dev : state.devices.values()) {
                if (dev.adminId != c.account.id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("serialNumber", dev.serialNumber);
                o.addProperty("deviceName", CloudState.str(dev.fields, "deviceName"));
                o.addProperty("online", dev.fields.has("online") ? dev.fields.get("online").getAsInt() : 0);
                o.addProperty("tierName", CloudState.str(t, "subhead"));
                devices.add(o);
            }
            JsonObject active = new JsonObject();
            active.add("activeDeviceList", devices);
            active.addProperty("endTime", c.account.vipEndTime);
            active.addProperty("maxDeviceNum", devices.size());
            active.addProperty("tierId", c.account.vipTierId);
            active.addProperty("tierNameKey", CloudState.str(t, "tierUid"));
            d.add("serviceActiveDevice", active);
            d.add("tierDescribeList", t.get("tierDescribeList").deepCopy());
            d.addProperty("userVipId", c.account.id);
        }
        d.addProperty("rollingDay", 0);
        return ok(d);
    }

    /** An order for a product (OrderEntry), to be paid in the wallet app; it stays unpaid until the wallet's server says so. */
    private JsonObject submitOrder(Call c, String payType) {
        JsonObject p = product(c.integer("productId") == null ? 0 : c.integer("productId"));
        if (p == null) return error(OTHER_ERROR, "no such product");
        if (c.str("outTradeNo").isEmpty()) return error(OTHER_ERROR, "outTradeNo missing");
        JsonObject o = new JsonObject();
        o.addProperty("outTradeNo", c.str("outTradeNo"));
        o.addProperty("productId", p.get("productId").getAsInt());
        o.addProperty("tierId", p.get("tierId").getAsInt());
        o.addProperty("month", CloudState.str(p, "month"));
        o.addProperty("payType", payType);
        o.addProperty("time", now());
        o.addProperty("paid", false);
        c.account.orders.add(o);
        return ok();
    }

    /** The wallet's servers report an order paid: the order's plan is added to its user's for its months. */
    private JsonObject orderPaid(Call c) {
        for (CloudState.Account a : state.accounts.values()) {
            for (JsonElement e : a.orders) {
                JsonObject o = e.getAsJsonObject();
                if (!CloudState.str(o, "outTradeNo").equals(c.str("outTradeNo"))) continue;
                if (o.get("paid").getAsBoolean()) return error(OTHER_ERROR, "order already paid");
                o.addProperty("paid", true);
                extendPlan(a, o.get("tierId").getAsInt(), Integer.parseInt(CloudState.str(o, "month")) * 30L * 24 * 3600);
                return ok();
            }
        }
        return error(OTHER_ERROR, "no such order");
    }

    /** PayhistoryResponse.Data: the user's paid orders (cloud plans; there are no 4G plans to buy here), newest first. */
    private JsonObject boughtList(Call c) {
        JsonArray bought = new JsonArray();
        Integer type = c.integer("tierServiceType");
        for (int i = c.account.orders.size() - 1; i >= 0; i--) {
            JsonObject o = c.account.orders.get(i).getAsJsonObject();
            if (!o.get("paid").getAsBoolean() || (type != null && type != 0)) continue;
            JsonObject b = new JsonObject();
            b.addProperty("tierName", CloudState.str(tier(o.get("tierId").getAsInt()), "subhead"));
            b.addProperty("month", CloudState.str(o, "month"));
            b.addProperty("boughtFrom", CloudState.str(o, "payType"));
            b.addProperty("boughtTime", o.get("time").getAsLong());
            b.addProperty("orderStatus", 1);
            bought.add(b);
        }
        JsonObject d = new JsonObject();
        d.add("boughtProductList", bought);
        d.add("currentSubscriptionProductList", new JsonArray());
        return ok(d);
    }

    private JsonObject tier(int id) {
        for (JsonElement e : state.tiers) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** TierListResponseV2.DataBean: the plans on offer, the first plan's first product recommended. */
    private JsonObject tierList(Call c) {
        JsonObject d = new JsonObject();
        JsonArray list = state.tiers.deepCopy();
        if (list.size() > 0) d.addProperty("commendProductId", list.get(0).getAsJsonObject().get("defaultProductId").getAsInt());
        d.add("list", list);
        d.add("additionalList", new JsonArray());
        return ok(d);
    }

    /** ProductDescReponse.ProductDescData: the features of the plans, one line each. */
    private JsonObject tierExplain(Call c) {
        JsonArray sub = new JsonArray();
        for (JsonElement t : state.tiers) {
            for (JsonElement f : t.getAsJsonObject().getAsJsonArray("tierDescribeList")) {
                sub.add(CloudState.str(f.getAsJsonObject(), "title"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("common", new JsonArray());
        d.add("upgrade", new JsonArray());
        d.add("sub", sub);
        return ok(d);
    }

    /** Redeems an exchange code: the code's plan is added to the user's for its months; data is the code's id. */
    private JsonObject useExchangeCode(Call c) {
        String code = c.str("code");
        JsonObject ex = state.exchangeCodes.get(code);
        if (ex == null) return error(EXCHANGE_CODE_INVALID, "exchange code unknown");
        if (ex.has("usedBy")) return error(EXCHANGE_CODE_USED, "exchange code already used");
        ex.addProperty("usedBy", c.account.id);
        long from = Math.max(now(), c.account.vipTierId == ex.get("tierId").getAsInt() ? c.account.vipEndTime : 0);
        c.account.vipTierId = ex.get("tierId").getAsInt();
        c.account.vipEndTime = from + ex.get("month").getAsInt() * 30L * 24 * 3600;
        return ok(new JsonPrimitive(code));
    }

    /** ExchangeCodeDetail.DataBean of a code this user redeemed. */
    private JsonObject exchangeCodeTier(Call c) {
        JsonObject ex = state.exchangeCodes.get(c.str("id"));
        if (ex == null || !ex.has("usedBy") || ex.get("usedBy").getAsInt() != c.account.id) {
            return error(EXCHANGE_CODE_INVALID, "exchange code unknown");
        }
        JsonObject t = tier(ex.get("tierId").getAsInt());
        JsonObject product = new JsonObject();
        product.addProperty("id", t.get("defaultProductId").getAsInt());
        product.addProperty("tierId", t.get("id").getAsInt());
        product.addProperty("month", ex.get("month").getAsInt());
        JsonObject d = new JsonObject();
        d.addProperty("available", true);
        d.addProperty("id", t.get("id").getAsInt());
        d.addProperty("name", CloudState.str(t, "subhead"));
        d.addProperty("tierNameKey", CloudState.str(t, "tierUid"));
        d.addProperty("defaultProductId", t.get("defaultProductId").getAsInt());
        d.add("product", product);
        d.add("tierDescribeList", t.get("tierDescribeList").deepCopy());
        return ok(d);
    }

    private JsonObject deviceCloudInfo(Call c) {
        if (visibleDevice(c, c.str("serialNumber")) == null) return error(DEVICE_NOT_FOUND, "device not found");
        JsonObject d = new JsonObject();
        d.addProperty("hasVip", false);
        d.addProperty("vipNotifyShow", false);
        d.add("tierList", new JsonArray());
        return ok(d);
    }

    // ---------------------------------------------------------------- reports

    private JsonObject report(Call c) {
        JsonObject r = c.body.deepCopy();
        r.remove("app");
        r.addProperty("path", c.path);
        r.addProperty("userId", c.account == null ? 0 : c.account.id);
        r.addProperty("receivedAt", now());
        state.reports.add(r);
        if (state.reports.size() > 500) state.reports.remove(0);
        return ok();
    }

    /** Copies of what the app reported (/report/... and received pushes), oldest first. */
    public List<String> reports() {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (JsonObject r : state.reports) out.add(r.toString());
            return out;
        }
    }

    // ---------------------------------------------------------------- library

    private List<CloudState.Event> visibleEvents(Call c) {
        List<CloudState.Event> out = new ArrayList<>();
        for (CloudState.Event e : state.events.values()) {
            CloudState.Device d = state.devices.get(e.serialNumber);
            if (d == null || !state.canSee(c.account, d)) continue;
            // A shared user sees the events recorded since the device was shared with them.
            CloudState.Share s = d.adminId == c.account.id ? null : state.shareOf(d.serialNumber, c.account.id);
            if (s != null && e.timestamp < s.since) continue;
            out.add(e);
        }
        return out;
    }

    private static long seconds(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        long v = e.getAsLong();
        return v > 100_000_000_000L ? v / 1000 : v; // milliseconds are taken too
    }

    /** The events a FilterEntry selects, newest first. */
    private List<CloudState.Event> filter(Call c) {
        long start = seconds(c.body.get("startTimestamp"));
        long end = seconds(c.body.get("endTimestamp"));
        Set<String> serials = null;
        JsonElement sn = c.body.get("serialNumber");
        if (sn != null && sn.isJsonArray() && sn.getAsJsonArray().size() > 0) {
            serials = new HashSet<>();
            for (JsonElement e : sn.getAsJsonArray()) serials.add(e.getAsString());
        }
        // The library's camera filter: serial number -> activity zone ids (empty: the whole view).
        JsonElement byZone = c.body.get("serialNumberToActivityZone");
        if (byZone != null && byZone.isJsonObject() && byZone.getAsJsonObject().size() > 0) {
            if (serials == null) serials = new HashSet<>();
            serials.addAll(byZone.getAsJsonObject().keySet());
        }
        Set<String> tags = null;
        JsonElement t = c.body.get("tags");
        if (t != null && t.isJsonArray() && t.getAsJsonArray().size() > 0) {
            tags = new HashSet<>();
            for (JsonElement e : t.getAsJsonArray()) tags.add(e.getAsString());
        }
        Integer marked = c.integer("marked");
        Integer missing = c.integer("missing");
        String eventKey = c.str("videoEventKey");
        List<CloudState.Event> out = new ArrayList<>();
        for (CloudState.Event e : visibleEvents(c)) {
            if (start > 0 && e.timestamp < start) continue;
            if (end > 0 && e.timestamp > end) continue;
            if (serials != null && !serials.contains(e.serialNumber)) continue;
            if (!eventKey.isEmpty() && !eventKey.equals(e.videoEvent)) continue;
            if (marked != null && e.marked != marked) continue;
            if (missing != null && e.missing != missing) continue;
            if (tags != null) {
                boolean any = false;
                for (String tag : e.tags.split(",")) any |= tags.contains(tag.trim());
                if (!any) continue;
            }
            out.add(e);
        }
        out.sort(Comparator.comparingLong((CloudState.Event e) -> e.timestamp).reversed());
        return out;
    }

    private ZoneId zone(Call c) {
        JsonElement app = c.body.get("app");
        String tz = app != null && app.isJsonObject() ? CloudState.str(app.getAsJsonObject(), "timeZone") : "";
        try {
            return tz.isEmpty() ? ZoneOffset.UTC : ZoneId.of(tz);
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    private JsonObject eventJson(CloudState.Event e, Call c) {
        CloudState.Device d = state.devices.get(e.serialNumber);
        CloudState.Account admin = d == null ? null : state.accounts.get(d.adminId);
        ZoneId zone = zone(c);
        JsonObject o = new JsonObject();
        o.addProperty("traceId", e.traceId);
        o.addProperty("serialNumber", e.serialNumber);
        o.addProperty("deviceName", d == null ? "" : CloudState.str(d.fields, "deviceName"));
        o.addProperty("adminId", d == null ? 0 : d.adminId);
        o.addProperty("adminName", admin == null ? "" : admin.name);
        o.addProperty("userId", c.account.id);
        o.addProperty("userName", c.account.name);
        o.addProperty("role", d != null && d.adminId == c.account.id ? "admin" : "viewer");
        CloudState.Location l = d == null || d.locationId == null ? null : state.locations.get(d.locationId);
        o.addProperty("locationId", l == null ? 0 : l.id);
        o.addProperty("locationName", l == null ? "" : CloudState.str(l.fields, "locationName"));
        o.addProperty("timestamp", e.timestamp);
        o.addProperty("date", Instant.ofEpochSecond(e.timestamp).atZone(zone).toLocalDate().toString());
        o.addProperty("timeZone", zone.getRules().getOffset(Instant.ofEpochSecond(e.timestamp)).getTotalSeconds() / 60);
        o.addProperty("period", e.period);
        o.addProperty("imageUrl", c.baseUrl() + "img/event/" + e.traceId + ".png");
        o.addProperty("videoUrl", c.baseUrl() + "video/" + e.traceId + ".mp4");
        o.addProperty("mediaType", "video");
        o.addProperty("imageOnly", 0);
        o.addProperty("tags", e.tags);
        o.addProperty("videoEvent", e.videoEvent);
        o.addProperty("missing", e.missing);
        o.addProperty("marked", e.marked);
        o.addProperty("type", 0);
        JsonArray events = new JsonArray();
        for (String tag : e.tags.split(",")) {
            if (!tag.trim().isEmpty()) events.add(tag.trim());
        }
        o.add("eventInfoList", events);
        JsonObject bird = e.birdName.isEmpty() ? null : birdNamed(e.birdName);
        if (bird != null) { // the species the AI saw; the player offers its analysis (/birdLovers/...)
            JsonArray ai = new JsonArray();
            ai.add("bird");
            o.add("deviceAiEventList", ai);
            JsonObject sub = new JsonObject();
            sub.addProperty("birdStdName", CloudState.str(bird, "stdName"));
            sub.addProperty("objectName", e.birdName);
            sub.addProperty("url", c.baseUrl() + "img/event/" + e.traceId + ".png");
            JsonArray subs = new JsonArray();
            subs.add(sub);
            o.add("subcategoryInfoList", subs);
            o.addProperty("hasPossibleSubcategory", true);
        }
        return o;
    }

    private JsonObject listEvents(Call c) {
        List<CloudState.Event> all = filter(c);
        Integer from = c.integer("from");
        Integer to = c.integer("to");
        int lo = from == null ? 0 : Math.max(0, from);
        int hi = to == null ? all.size() : Math.min(all.size(), to);
        JsonArray list = new JsonArray();
        for (int i = lo; i < hi; i++) list.add(eventJson(all.get(i), c));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        return ok(data);
    }

    /** Recordings grouped by their video event (RecordEventBean), newest event first. */
    private JsonObject listVideoEvents(Call c) {
        List<CloudState.Event> all = filter(c);
        Map<String, List<CloudState.Event>> groups = new java.util.LinkedHashMap<>();
        for (CloudState.Event e : all) {
            String key = e.videoEvent.isEmpty() ? e.traceId : e.videoEvent;
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(e);
        }
        List<String> keys = new ArrayList<>(groups.keySet());
        Integer from = c.integer("from");
        Integer to = c.integer("to");
        int lo = from == null ? 0 : Math.max(0, from);
        int hi = to == null ? keys.size() : Math.min(keys.size(), to);
        ZoneId zone = zone(c);
        JsonArray list = new JsonArray();
        for (int i = lo; i < hi; i++) {
            List<CloudState.Event> rec = groups.get(keys.get(i)); // newest first
            CloudState.Event newest = rec.get(0);
            CloudState.Device d = state.devices.get(newest.serialNumber);
            long start = Long.MAX_VALUE;
            long end = 0;
            double period = 0;
            int missing = 0;
            int marked = 0;
            StringBuilder ids = new StringBuilder();
            JsonObject tags = new JsonObject();
            for (CloudState.Event e : rec) {
                start = Math.min(start, e.timestamp);
                end = Math.max(end, e.timestamp + (long) Math.ceil(e.period));
                period += e.period;
                missing |= e.missing;
                marked |= e.marked;
                if (ids.length() > 0) ids.append(',');
                ids.append(e.traceId);
                for (String tag : e.tags.split(",")) {
                    tag = tag.trim();
                    if (tag.isEmpty()) continue;
                    tags.addProperty(tag, tags.has(tag) ? tags.get(tag).getAsInt() + 1 : 1);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("videoEventKey", keys.get(i));
            o.addProperty("serialNumber", newest.serialNumber);
            o.addProperty("deviceName", d == null ? "" : CloudState.str(d.fields, "deviceName"));
            o.addProperty("adminId", d == null ? 0 : d.adminId);
            o.addProperty("startTime", start);
            o.addProperty("endTime", end);
            o.addProperty("period", period);
            o.addProperty("libraryCount", rec.size());
            o.addProperty("traceIds", ids.toString());
            o.addProperty("imageUrl", c.baseUrl() + "img/event/" + newest.traceId + ".png");
            o.addProperty("videoUrl", c.baseUrl() + "video/" + newest.traceId + ".mp4");
            o.addProperty("mediaType", "video");
            o.addProperty("missing", missing);
            o.addProperty("marked", marked);
            o.addProperty("timeZone", zone.getRules().getOffset(Instant.ofEpochSecond(start)).getTotalSeconds() / 60);
            o.add("tags", tags);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("eventCount", keys.size());
        data.addProperty("libraryCount", all.size());
        return ok(data);
    }

    /** The filter choices of the library: the user's cameras, the tags their recordings carry, marked / missing. */
    private JsonObject searchOptions(Call c) {
        String only = c.str("sn"); // LibraryOptionRequestBySn; LibraryOptionRequest asks for all cameras
        JsonArray devices = new JsonArray();
        for (CloudState.Device d : state.visibleDevices(c.account)) {
            if (!only.isEmpty() && !only.equals(d.serialNumber)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("serialNumber", d.serialNumber);
            o.addProperty("deviceName", CloudState.str(d.fields, "deviceName"));
            o.addProperty("bind", true);
            o.addProperty("modelCategory", d.fields.has("modelCategory") ? d.fields.get("modelCategory").getAsInt() : 0);
            o.addProperty("roleId", d.adminId == c.account.id ? 1 : 2);
            devices.add(o);
        }
        java.util.TreeSet<String> tags = new java.util.TreeSet<>();
        for (CloudState.Event e : visibleEvents(c)) {
            if (!only.isEmpty() && !only.equals(e.serialNumber)) continue;
            for (String tag : e.tags.split(",")) {
                if (!tag.trim().isEmpty()) tags.add(tag.trim());
            }
        }
        JsonArray aiTags = new JsonArray();
        for (String tag : tags) {
            JsonObject o = new JsonObject();
            o.addProperty("name", tag);
            aiTags.add(o);
        }
        JsonArray operate = new JsonArray();
        for (String name : new String[]{"missing", "marked"}) {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            operate.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("devices", devices);
        data.add("aiEventTags", aiTags);
        data.add("deviceEventTags", new JsonArray());
        data.add("operateOptions", operate);
        return ok(data);
    }

    private JsonObject eventCountsByDay(Call c) {
        ZoneId zone = zone(c);
        TreeMap<LocalDate, Integer> counts = new TreeMap<>();
        for (CloudState.Event e : filter(c)) {
            counts.merge(Instant.ofEpochSecond(e.timestamp).atZone(zone).toLocalDate(), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        counts.forEach((day, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("dateTimestamp", ZonedDateTime.of(day.atStartOfDay(), zone).toEpochSecond());
            o.addProperty("count", n);
            list.add(o);
        });
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject singleEvent(Call c) {
        String id = c.str("traceId");
        for (CloudState.Event e : visibleEvents(c)) {
            if (e.traceId.equals(id)) return ok(eventJson(e, c));
        }
        return error(OTHER_ERROR, "record not found");
    }

    private JsonObject deleteEvents(Call c) {
        JsonElement ids = c.body.get("traceIdList");
        if (ids == null || !ids.isJsonArray()) return error(OTHER_ERROR, "traceIdList missing");
        List<CloudState.Event> mine = visibleEvents(c);
        int removed = 0;
        for (JsonElement id : ids.getAsJsonArray()) {
            CloudState.Event e = state.events.get(id.getAsString());
            if (e != null && mine.contains(e)) {
                state.events.remove(e.traceId);
                removed++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("removed", removed);
        return ok(data);
    }

    private JsonObject setEventFlag(Call c, String flag) {
        Integer value = c.integer(flag);
        if (value == null || (value != 0 && value != 1)) return error(OTHER_ERROR, flag + " must be 0 or 1");
        List<CloudState.Event> mine = visibleEvents(c);
        int changed = 0;
        for (String id : c.str("traceIds").split(",")) {
            CloudState.Event e = state.events.get(id.trim());
            if (e == null || !mine.contains(e)) continue;
            if ("marked".equals(flag)) e.marked = value;
            else e.missing = value;
            changed++;
        }
        return changed == 0 ? error(OTHER_ERROR, "record not found") : ok();
    }

    private CloudState.Event visibleEvent(Call c) {
        String id = c.str("traceId");
        for (CloudState.Event e : visibleEvents(c)) {
            if (e.traceId.equals(id)) return e;
        }
        return null;
    }

    /** The feedback reasons for a recording (SurveyAnswer), ticked as the user last answered. */
    private JsonObject feedbackOptions(Call c) {
        CloudState.Event e = visibleEvent(c);
        if (e == null) return error(OTHER_ERROR, "record not found");
        JsonObject given = state.feedback.get(e.traceId + "|" + c.account.id);
        JsonArray codes = given == null ? new JsonArray() : given.getAsJsonArray("codes");
        JsonArray options = new JsonArray();
        for (JsonElement o : state.feedbackOptions) {
            JsonObject option = o.getAsJsonObject().deepCopy();
            option.addProperty("checked", codes.contains(option.get("code")));
            options.add(option);
        }
        JsonObject data = new JsonObject();
        data.addProperty("traceId", e.traceId);
        data.addProperty("libraryId", e.traceId);
        data.addProperty("serialNumber", e.serialNumber);
        data.addProperty("userId", c.account.id);
        data.addProperty("isFirst", given == null);
        data.add("checkedCodes", codes.deepCopy());
        data.addProperty("remark", given == null ? "" : CloudState.str(given, "remark"));
        data.add("options", options);
        return ok(data);
    }

    private JsonObject commitFeedback(Call c) {
        CloudState.Event e = visibleEvent(c);
        if (e == null) return error(OTHER_ERROR, "record not found");
        JsonElement codes = c.body.get("codes");
        JsonArray kept = new JsonArray();
        if (codes != null && codes.isJsonArray()) {
            for (JsonElement code : codes.getAsJsonArray()) {
                for (JsonElement o : state.feedbackOptions) {
                    if (o.getAsJsonObject().get("code").getAsInt() == code.getAsInt()) kept.add(code.getAsInt());
                }
            }
        }
        if (kept.size() == 0 && c.str("remark").trim().isEmpty()) return error(OTHER_ERROR, "no reason given");
        JsonObject given = new JsonObject();
        given.add("codes", kept);
        given.addProperty("remark", c.str("remark"));
        given.addProperty("time", now());
        state.feedback.put(e.traceId + "|" + c.account.id, given);
        return ok();
    }

    /** Bird species seen in the user's recordings, by name, each with its recordings newest first. */
    private TreeMap<String, List<CloudState.Event>> birdSpecies(Call c) {
        TreeMap<String, List<CloudState.Event>> out = new TreeMap<>();
        for (CloudState.Event e : visibleEvents(c)) {
            if (!e.birdName.isEmpty()) out.computeIfAbsent(e.birdName, k -> new ArrayList<>()).add(e);
        }
        out.values().forEach(l -> l.sort(Comparator.comparingLong((CloudState.Event e) -> e.timestamp).reversed()));
        return out;
    }

    /** BirdsTabResponse: the cameras whose recordings hold birds. */
    private JsonObject birdTab(Call c) {
        Set<String> serials = new java.util.TreeSet<>();
        for (List<CloudState.Event> l : birdSpecies(c).values()) {
            for (CloudState.Event e : l) serials.add(e.serialNumber);
        }
        JsonArray sns = new JsonArray();
        serials.forEach(sns::add);
        JsonObject data = new JsonObject();
        data.add("deviceSerialNumbers", sns);
        data.addProperty("needShow", !serials.isEmpty());
        data.addProperty("jumpToBirdTab", false);
        return ok(data);
    }

    /** BirdsListResponse: one BirdVisit per species, a page of them (page from 1). */
    private JsonObject birdsSeen(Call c) {
        Integer page = c.integer("page");
        Integer size = c.integer("pageSize");
        int p = page == null || page < 1 ? 1 : page;
        int n = size == null || size < 1 ? 9 : size;
        List<String> names = new ArrayList<>(birdSpecies(c).keySet());
        TreeMap<String, List<CloudState.Event>> species = birdSpecies(c);
        Set<String> viewed = state.birdsViewed.getOrDefault(c.account.id, new HashSet<>());
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(names.size(), p * n); i++) {
            List<CloudState.Event> seen = species.get(names.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("birdStdName", names.get(i));
            o.addProperty("birdName", names.get(i));
            o.addProperty("birdImageUrl", c.baseUrl() + "img/event/" + seen.get(0).traceId + ".png");
            o.addProperty("visitedTimes", seen.size());
            o.addProperty("lastVisitTime", seen.get(0).timestamp);
            o.addProperty("lastVideoTime", seen.get(0).timestamp);
            o.addProperty("lastTraceId", seen.get(0).traceId);
            o.addProperty("neverViewed", !viewed.contains(names.get(i)));
            o.addProperty("missType", 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", names.size());
        data.addProperty("page", p);
        data.add("list", list);
        return ok(data);
    }

    private JsonObject birdViewed(Call c) {
        Integer id = c.integer("id");
        List<String> names = new ArrayList<>(birdSpecies(c).keySet());
        if (id == null || id < 1 || id > names.size()) return error(OTHER_ERROR, "no such bird");
        state.birdsViewed.computeIfAbsent(c.account.id, k -> new HashSet<>()).add(names.get(id - 1));
        return ok();
    }

    /** The seeded species of this English name or stdName, or null. */
    private JsonObject birdNamed(String name) {
        for (JsonElement b : state.birds) {
            JsonObject o = b.getAsJsonObject();
            if (name.equalsIgnoreCase(CloudState.str(o, "enName")) || name.equals(CloudState.str(o, "stdName"))) return o;
        }
        return null;
    }

    /** BirdModel of a species; matchName in the user's language. */
    private JsonObject birdModel(JsonObject bird, double confidence, String imageUrl, Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("stdName", CloudState.str(bird, "stdName"));
        o.addProperty("enName", CloudState.str(bird, "enName"));
        o.addProperty("zhName", CloudState.str(bird, "zhName"));
        o.addProperty("matchName", CloudState.str(bird, c.account.language.startsWith("zh") ? "zhName" : "enName"));
        o.addProperty("confidence", confidence);
        o.addProperty("imageUrl", imageUrl);
        return o;
    }

    /** AiBirdSimilarResponse: the species a bird recording may hold, likeliest first (the user's own answer leads once given). */
    private JsonObject possibleBirds(Call c) {
        CloudState.Event e = visibleEvent(c);
        if (e == null) return error(OTHER_ERROR, "record not found");
        JsonObject seen = e.birdName.isEmpty() ? null : birdNamed(e.birdName);
        if (seen == null) return error(OTHER_ERROR, "no bird in this recording");
        List<JsonObject> order = new ArrayList<>();
        JsonObject answer = state.birdFeedback.get(e.traceId + "|" + c.account.id);
        JsonObject named = answer == null ? null : birdNamed(CloudState.str(answer, "selectStdName"));
        if (named != null) order.add(named);
        if (!order.contains(seen)) order.add(seen);
        for (JsonElement std : seen.getAsJsonArray("looksLike")) {
            JsonObject b = birdNamed(std.getAsString());
            if (b != null && !order.contains(b)) order.add(b);
        }
        JsonArray list = new JsonArray();
        double confidence = 0.9;
        for (JsonObject b : order) {
            list.add(birdModel(b, confidence, c.baseUrl() + "img/event/" + e.traceId + ".png", c));
            confidence /= 4;
        }
        return ok(list);
    }

    /** AiBirdSearchResponse.Data: species whose names hold the text, names starting with it first. */
    private JsonObject searchBirdName(Call c) {
        String text = c.str("inputName").trim().toLowerCase();
        Integer limit = c.integer("limitNum");
        List<JsonObject> starts = new ArrayList<>();
        List<JsonObject> holds = new ArrayList<>();
        for (JsonElement b : state.birds) {
            JsonObject o = b.getAsJsonObject();
            String en = CloudState.str(o, "enName").toLowerCase();
            String zh = CloudState.str(o, "zhName");
            if (text.isEmpty()) continue;
            if (en.startsWith(text) || zh.startsWith(text)) starts.add(o);
            else if (en.contains(text) || zh.contains(text)) holds.add(o);
        }
        JsonArray matches = new JsonArray();
        for (JsonObject o : starts) matches.add(searchedBird(o, 1.0, c));
        for (JsonObject o : holds) matches.add(searchedBird(o, 0.5, c));
        while (limit != null && limit >= 0 && matches.size() > limit) matches.remove(matches.size() - 1);
        JsonObject data = new JsonObject();
        data.add("matchList", matches);
        return ok(data);
    }

    private JsonObject searchedBird(JsonObject bird, double score, Call c) {
        JsonObject o = birdModel(bird, 0, "", c);
        o.remove("confidence");
        o.remove("imageUrl");
        o.addProperty("score", score);
        return o;
    }

    /** The user's answer to "which bird is this" for a bird recording. */
    private JsonObject birdNameFeedback(Call c) {
        CloudState.Event e = visibleEvent(c);
        if (e == null || e.birdName.isEmpty()) return error(OTHER_ERROR, "no bird recording " + c.str("traceId"));
        if (c.str("inputName").trim().isEmpty()) return error(OTHER_ERROR, "no bird name given");
        JsonObject answer = new JsonObject();
        answer.addProperty("inputName", c.str("inputName"));
        answer.addProperty("selectStdName", c.str("selectStdName"));
        answer.addProperty("possibleStdName", c.str("possibleStdName"));
        state.birdFeedback.put(e.traceId + "|" + c.account.id, answer);
        return ok();
    }

    /** The encyclopedia's query answer for the titles asked: each known species' page with its extract (no envelope). */
    private JsonObject birdWikiPage(Call c) {
        // The titles value is taken from the decoded query as one whole title: it is not split at
        // '|', and a '+' is not turned into a space. Wikipedia's API answers each '|'-separated
        // title and reads '+' as a space, so "Blue+Jay" or "A|B" finds no species here.
        String titles = "";
        String query = c.exchange.getRequestURI().getQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("titles=")) titles = kv.substring(7);
        }
        JsonObject pages = new JsonObject();
        JsonObject bird = birdNamed(titles);
        JsonObject page = new JsonObject();
        page.addProperty("title", titles);
        if (bird == null) {
            page.addProperty("missing", "");
            pages.add("-1", page);
        } else {
            // The page id is the species' 1-based position in the seed's bird list, not
            // Wikipedia's id for the article. For example, the third seeded bird is answered under
            // page id 3 and key "3".
            int id = 1;
            while (!state.birds.get(id - 1).equals(bird)) id++;
            page.addProperty("pageid", id);
            page.addProperty("extract", CloudState.str(bird, "wiki"));
            pages.add(String.valueOf(id), page);
        }
        JsonObject q = new JsonObject();
        q.add("pages", pages);
        JsonObject o = new JsonObject();
        o.add("query", q);
        return o;
    }

    /** LibraryPayBannerResponse.LibraryPayBannerData: a free user with recordings is offered the free trial (once taken, the first plan), until they close the banner. */
    private JsonObject freeUserBanner(Call c) {
        boolean vip = c.account.vipTierId != 0 && c.account.vipEndTime > now();
        int kept = visibleEvents(c).size();
        JsonObject d = new JsonObject();
        d.addProperty("notify", !vip && kept > 0 && state.tiers.size() > 0 && !state.libraryBannerClosed.contains(c.account.id));
        if (!d.get("notify").getAsBoolean()) return ok(d);
        JsonObject tier = state.tiers.get(0).getAsJsonObject();
        JsonArray products = new JsonArray();
        for (JsonElement p : tier.getAsJsonArray("subProductList")) {
            JsonObject product = new JsonObject();
            product.addProperty("productId", p.getAsJsonObject().get("productId").getAsInt());
            product.addProperty("subscriptionGroupId", CloudState.str(p.getAsJsonObject(), "subscriptionGroupId"));
            products.add(product);
        }
        JsonObject recommended = new JsonObject();
        recommended.addProperty("productId", tier.get("defaultProductId").getAsInt());
        recommended.addProperty("subscriptionGroupId", CloudState.str(tier, "tierUid"));
        JsonObject productDo = new JsonObject();
        productDo.addProperty("defaultSelectedProductId", tier.get("defaultProductId").getAsInt());
        productDo.add("recommendProductList", products);
        d.addProperty("notifyType", 1);
        d.addProperty("notifyCount", kept);
        d.addProperty("notifyMessage", kept + " recordings in free cloud storage. " + (c.account.tierReceived ? CloudState.str(tier, "subhead")
                : "Try " + CloudState.str(tier(state.freeTrial.get("tierId").getAsInt()), "subhead") + " free for " + state.freeTrial.get("days").getAsInt() + " days"));
        d.addProperty("upgradeFreeBtn", "Upgrade");
        d.addProperty("slotName", "library_banner");
        d.add("recommendProduct", recommended);
        d.add("recommendProductV1", products.deepCopy());
        d.add("recommendProductDO", productDo);
        return ok(d);
    }

    // ---------------------------------------------------------------- shares

    private JsonObject shareId(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        CloudState.ShareTicket t = new CloudState.ShareTicket();
        t.shareId = state.newToken().substring(0, 16);
        t.serialNumber = d.serialNumber;
        t.adminId = d.adminId;
        t.expireTime = now() + SHARE_LIFETIME_SECONDS;
        state.shareTickets.put(t.shareId, t);
        JsonObject data = new JsonObject();
        data.addProperty("shareId", t.shareId);
        data.addProperty("expireTime", t.expireTime);
        return ok(data);
    }

    private JsonObject requestShare(Call c) {
        CloudState.ShareTicket t = state.shareTickets.get(c.str("shareId"));
        if (t == null || t.expireTime < now() || !state.devices.containsKey(t.serialNumber)) {
            return error(-2011, "share id invalid or expired");
        }
        if (t.adminId == c.account.id) return error(-2013, "the admin cannot share with themself");
        if (state.shareOf(t.serialNumber, c.account.id) != null) return error(OTHER_ERROR, "device already shared");
        for (CloudState.ShareRequest r : state.shareRequests.values()) {
            if (r.serialNumber.equals(t.serialNumber) && r.targetId == c.account.id) return ok();
        }
        CloudState.ShareRequest r = new CloudState.ShareRequest();
        r.id = state.nextShareRequestId++;
        r.shareId = t.shareId;
        r.serialNumber = t.serialNumber;
        r.adminId = t.adminId;
        r.targetId = c.account.id;
        r.time = now();
        state.shareRequests.put(r.id, r);
        return ok();
    }

    private JsonObject shareRequests(Call c) {
        JsonArray list = new JsonArray();
        for (CloudState.ShareRequest r : state.shareRequests.values()) {
            if (r.adminId != c.account.id) continue;
            CloudState.Device d = state.devices.get(r.serialNumber);
            CloudState.Account target = state.accounts.get(r.targetId);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("adminId", r.adminId);
            o.addProperty("adminName", c.account.name);
            o.addProperty("deviceName", d == null ? "" : CloudState.str(d.fields, "deviceName"));
            o.addProperty("role", 2);
            o.addProperty("roleId", 2);
            o.addProperty("roleText", "viewer");
            o.addProperty("serialNumber", r.serialNumber);
            o.addProperty("shareId", r.shareId);
            o.addProperty("targetId", r.targetId);
            o.addProperty("targetEmail", target == null ? "" : target.email);
            o.addProperty("targetName", target == null ? "" : target.name);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject handleShareRequest(Call c) {
        Integer id = c.integer("id");
        CloudState.ShareRequest r = id == null ? null : state.shareRequests.get(id);
        if (r == null || r.adminId != c.account.id) return error(OTHER_ERROR, "share request not found");
        Integer status = c.integer("status");
        state.shareRequests.remove(r.id);
        if (status != null && status == 0 && state.accounts.containsKey(r.targetId)
                && state.shareOf(r.serialNumber, r.targetId) == null) {
            CloudState.Share s = new CloudState.Share();
            s.serialNumber = r.serialNumber;
            s.userId = r.targetId;
            s.since = now();
            state.shares.add(s);
        }
        return ok();
    }

    private JsonObject shareStatus(Call c) {
        CloudState.Device d = visibleDevice(c, c.str("serialNumber"));
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        // the users the camera is shared with (its admin heads the page from the device's own fields)
        JsonArray list = new JsonArray();
        for (CloudState.Share s : state.shares) {
            CloudState.Account u = state.accounts.get(s.userId);
            if (s.serialNumber.equals(d.serialNumber) && u != null) list.add(sharedUser(d, u));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject sharedUser(CloudState.Device d, CloudState.Account u) {
        JsonObject o = new JsonObject();
        o.addProperty("serialNumber", d.serialNumber);
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.name);
        o.addProperty("userEmail", u.email.isEmpty() ? u.phone : u.email);
        o.addProperty("roleId", 2); // a user it is shared with, not its admin (1)
        return o;
    }

    private JsonObject cancelShare(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        Integer target = c.integer("targetId");
        boolean removed = target != null && state.shares.removeIf(s -> s.serialNumber.equals(d.serialNumber) && s.userId == target);
        return removed ? ok() : error(OTHER_ERROR, "user has no share of this device");
    }

    private JsonObject leaveShare(Call c) {
        String sn = c.str("serialNumber");
        boolean removed = state.shares.removeIf(s -> s.serialNumber.equals(sn) && s.userId == c.account.id);
        return removed ? ok() : error(DEVICE_NOT_FOUND, "device not found");
    }

    // ---------------------------------------------------------------- SD card

    /** Formats the camera's card (DeviceBean.sdCard): an offline camera answers -2131, a camera without a card an error. */
    private JsonObject startSdFormat(Call c) {
        CloudState.Device d = ownedDevice(c);
        if (d == null) return error(DEVICE_NOT_FOUND, "device not found");
        if (CloudState.str(d.fields, "online").equals("0")) return error(-2131, "device offline");
        JsonObject card = d.fields.has("sdCard") ? d.fields.getAsJsonObject("sdCard") : null;
        if (card == null || card.get("formatStatus").getAsInt() == 1) return error(OTHER_ERROR, "no SD card in the device");
        card.addProperty("used", 0);
        card.addProperty("formatStatus", 0);
        d.sdRecordings.clear();
        String queueId = state.newToken().substring(0, 12);
        state.sdFormats.put(queueId, d.serialNumber);
        return ok(new JsonPrimitive(queueId));
    }

    /** 0 once the queued format is done (here at once); -101 for a queue id the stand-in never gave. */
    private JsonObject querySdFormat(Call c) {
        String sn = state.sdFormats.get(c.str("queueId"));
        return sn != null && sn.equals(c.str("serialNumber")) ? ok() : error(-101, "no such format");
    }
}
