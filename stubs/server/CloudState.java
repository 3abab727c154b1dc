// Stand-in for the camera cloud, run on this machine: the accounts, devices, events, settings and shares it holds in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in server knows, filled from a seed file. All access goes through
 * CloudServer while it holds this object's lock.
 */
final class CloudState {

    static final class Account {
        int id;
        String email = "";
        String phone = "";
        String name = "";
        String password = "";
        String node = "US";
        String countryNo = "US";
        String language = "en";
        String pushToken = "";
        /** Do-not-disturb: when it was set (seconds) and for how many seconds; 0 = off. */
        long shieldSince;
        int shieldSeconds;
        int messageMergeSwitch = 1;
        /** Home screen: whether the rating prompt is due, the bird tab is offered, and the platforms (Alexa ...) linked. */
        boolean scoreGuidance;
        boolean birdTab;
        final JsonArray linkedPlatforms = new JsonArray();
        /** Alexa / Google Home linking: the states given out with a platform's sign-in link (state -> platform) and the codes given to a platform's app (code -> client id). */
        final Map<String, String> oauthStates = new HashMap<>();
        final Map<String, String> oauthCodes = new HashMap<>();
        /** Cameras reached over their own hotspot (AP mode), as the app synced them (ApDeviceListResponse items). */
        final JsonArray apDevices = new JsonArray();
        /** The user's car marks (CarReIdBean: labelId, labelName, marked, images [{id}] ...). */
        final JsonArray carMarks = new JsonArray();
        /** Cloud plan: the tier the user holds (0 = none) and until when (seconds). */
        int vipTierId;
        long vipEndTime;
        /** Whether the free trial was taken; the orders placed ({outTradeNo, productId, tierId, month, payType, time, paid}). */
        boolean tierReceived;
        /** Whether the 4G data plan's free trial was taken. */
        boolean tier4GReceived;
        final JsonArray orders = new JsonArray();
        /** The reminders the app reported shown (their queryId); a shown one is not sent again. */
        final JsonArray remindersShown = new JsonArray();
    }

    static final class Device {
        String serialNumber;
        int adminId;
        Integer locationId;
        /** Fields sent as they are in DeviceBean (name, model, online state, battery ...). */
        JsonObject fields = new JsonObject();
        /** The user config (DeviceConfigBean fields). */
        JsonObject config = new JsonObject();
        /** Modifiable attributes, each {name, type, value, options | intRange}. */
        JsonArray attributes = new JsonArray();
        int[] color = {120, 120, 120};
        /** Activity zones, each as ZoneBean fields (id, zoneName, vertices, needPush ...). */
        final List<JsonObject> zones = new ArrayList<>();
        /** Sleep plans, each as DeviceSleepPlanBean fields; period tells them apart. */
        final List<JsonObject> sleepPlans = new ArrayList<>();
        int dormancySwitch;
        /** When a firmware update was started (seconds), 0 if none, and the firmware it installs. */
        long otaStarted;
        String otaTarget;
        /** Notification and AI settings: notify (DetectionEvent list), objects (event object switches), bird. */
        JsonObject ai = new JsonObject();
        /** The recordings on the camera's SD card, each {start, end} (seconds); a format erases them. */
        final List<long[]> sdRecordings = new ArrayList<>();
    }

    static final class Location {
        int id;
        int adminId;
        JsonObject fields = new JsonObject();
    }

    static final class Event {
        String traceId;
        String serialNumber;
        long timestamp;
        double period;
        String tags = "";
        String videoEvent = "";
        int missing;
        int marked;
        /** The bird species the AI saw in a recording tagged "bird", or empty. */
        String birdName = "";
    }

    /** A user other than the admin who may see a device. */
    static final class Share {
        String serialNumber;
        int userId;
        long since;
    }

    /** A share link made by the admin: whoever presents shareId before expireTime may ask to join. */
    static final class ShareTicket {
        String shareId;
        String serialNumber;
        int adminId;
        long expireTime;
    }

    static final class ShareRequest {
        int id;
        String shareId;
        String serialNumber;
        int adminId;
        int targetId;
        long time;
    }

    /** A camera bind the app started: its QR code carries the Wi-Fi and the bind code that the camera presents back. */
    static final class Bind {
        String operationId;
        String bindCode;
        String ssid = "";
        String password = "";
        int accountId;
        /** How far the camera got (CheckBindResponse deviceBindStep): 0 waiting, 4 bound and set up, -1 bound to another account. */
        int step;
        String serialNumber = "";
    }

    static final class Code {
        String code;
        String purpose;
        long expires;
    }

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Integer, Location> locations = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final List<Share> shares = new ArrayList<>();
    final Map<String, ShareTicket> shareTickets = new HashMap<>();
    final Map<Integer, ShareRequest> shareRequests = new LinkedHashMap<>();
    /** operationId -> camera bind, in the order they were started */
    final Map<String, Bind> binds = new LinkedHashMap<>();
    /** SD card format queue id -> serial number of the formatted camera */
    final Map<String, String> sdFormats = new HashMap<>();
    /** token -> account id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** account key (lower-case e-mail or phone) + "|" + purpose -> code */
    final Map<String, Code> codes = new HashMap<>();
    final JsonArray countries = new JsonArray();
    /** What the app reported (/report/..., received pushes), newest last; kept to the last 500. */
    final List<JsonObject> reports = new ArrayList<>();
    /** The newest app release (GetLastAppResponse.DataBean fields); empty (apkId 0): nothing newer than the running build. */
    final JsonObject latestApp = new JsonObject();
    /** Phone model (deviceCode) -> the magicPix levels reported for it ({image, video}). */
    final Map<String, JsonObject> aiCapabilities = new HashMap<>();
    /** The reasons offered for feedback on a recording (SelectOption fields: code, title, childOptions). */
    JsonArray feedbackOptions = new JsonArray();
    /** traceId + "|" + user id -> the user's feedback on that recording {codes, remark, time}. */
    final Map<String, JsonObject> feedback = new HashMap<>();
    /** user id -> the bird species (names) whose page the user has opened. */
    final Map<Integer, java.util.Set<String>> birdsViewed = new HashMap<>();
    /** Bird species the AI knows (stdName, enName, zhName, wiki text, looksLike: stdNames it is mistaken for). */
    JsonArray birds = new JsonArray();
    /** traceId + "|" + user id -> the user's bird-name answer {inputName, selectStdName, possibleStdName}. */
    final Map<String, JsonObject> birdFeedback = new HashMap<>();
    /** Users who closed the free user's banner in the library. */
    final java.util.Set<Integer> libraryBannerClosed = new java.util.HashSet<>();
    /** Cloud plans on offer (TierListResponseV2.TierBean fields); exchange code -> {tierId, month, used}. */
    JsonArray tiers = new JsonArray();
    final Map<String, JsonObject> exchangeCodes = new HashMap<>();
    /** Cameras as made (userSn -> QueryDeviceResponse.DeviceInfo fields: serialNumber, modelNo, macAddress, apInfo ...), before any bind. */
    final Map<String, JsonObject> factoryCameras = new HashMap<>();
    /** The free trial a user may take once: {tierId, days}. */
    JsonObject freeTrial = new JsonObject();
    /** 4G data plans: {explain: [..], products: [ProductList]}. */
    JsonObject plans4G = new JsonObject();
    JsonObject defaultConfig = new JsonObject();
    JsonArray defaultAttributes = new JsonArray();
    /** GrowthBook client key -> its features (id -> {defaultValue, rules: [{condition: {attribute: value}, force}]}). */
    JsonObject abFeatures = new JsonObject();
    JsonObject defaultAi = new JsonObject();

    private final SecureRandom random = new SecureRandom();
    int nextAccountId = 1;
    int nextLocationId = 1;
    int nextShareRequestId = 1;
    int nextZoneId = 1;
    int nextBindId = 1;
    /** Numbers the states of the Alexa / Google sign-in links, so that a start's open: step can carry the one its link got. */
    int nextLinkState = 1;

    static CloudState fromSeed(Path seed) throws IOException {
        try (InputStream in = Files.newInputStream(seed)) {
            return fromSeed(in);
        }
    }

    static CloudState fromSeed(InputStream in) throws IOException {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        CloudState s = new CloudState();
        long now = System.currentTimeMillis() / 1000;
        if (root.has("countries")) {
            s.countries.addAll(root.getAsJsonArray("countries"));
        }
        if (root.has("config")) {
            s.defaultConfig = root.getAsJsonObject("config");
        }
        if (root.has("feedbackOptions")) {
            s.feedbackOptions = root.getAsJsonArray("feedbackOptions");
        }
        if (root.has("aiSettings")) {
            s.defaultAi = root.getAsJsonObject("aiSettings");
        }
        if (root.has("attributes")) {
            s.defaultAttributes = root.getAsJsonArray("attributes");
        }
        if (root.has("abFeatures")) {
            s.abFeatures = root.getAsJsonObject("abFeatures");
        }
        if (root.has("tiers")) {
            s.tiers = root.getAsJsonArray("tiers");
        }
        if (root.has("birds")) {
            s.birds = root.getAsJsonArray("birds");
        }
        if (root.has("freeTrial")) {
            s.freeTrial = root.getAsJsonObject("freeTrial");
        }
        if (root.has("plans4G")) {
            s.plans4G = root.getAsJsonObject("plans4G");
        }
        for (JsonElement e : array(root, "exchangeCodes")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            s.exchangeCodes.put(o.remove("code").getAsString(), o);
        }
        for (JsonElement e : array(root, "factoryCameras")) {
            s.factoryCameras.put(str(e.getAsJsonObject(), "userSn"), e.getAsJsonObject());
        }
        for (JsonElement e : array(root, "accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.id = o.get("id").getAsInt();
            a.email = str(o, "email");
            a.phone = str(o, "phone");
            a.name = str(o, "name");
            a.password = str(o, "password");
            if (o.has("node")) a.node = str(o, "node");
            if (o.has("countryNo")) a.countryNo = str(o, "countryNo");
            if (o.has("linkedPlatforms")) a.linkedPlatforms.addAll(o.getAsJsonArray("linkedPlatforms"));
            if (o.has("carMarks")) a.carMarks.addAll(o.getAsJsonArray("carMarks"));
            s.accounts.put(a.id, a);
            s.nextAccountId = Math.max(s.nextAccountId, a.id + 1);
        }
        for (JsonElement e : array(root, "locations")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            Location l = new Location();
            l.id = o.remove("id").getAsInt();
            l.adminId = o.remove("adminId").getAsInt();
            l.fields = o;
            s.locations.put(l.id, l);
            s.nextLocationId = Math.max(s.nextLocationId, l.id + 1);
        }
        for (JsonElement e : array(root, "devices")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            Device d = new Device();
            d.serialNumber = o.remove("serialNumber").getAsString();
            d.adminId = o.remove("adminId").getAsInt();
            d.locationId = o.has("locationId") ? o.remove("locationId").getAsInt() : null;
            if (o.has("color")) {
                JsonArray c = o.remove("color").getAsJsonArray();
                d.color = new int[]{c.get(0).getAsInt(), c.get(1).getAsInt(), c.get(2).getAsInt()};
            }
            if (o.has("offlineAgoSeconds")) {
                o.addProperty("offlineTime", now - o.remove("offlineAgoSeconds").getAsLong());
            }
            d.fields = o;
            d.config = s.defaultConfig.deepCopy();
            d.attributes = s.defaultAttributes.deepCopy();
            // a camera's own attributes (e.g. floodlight, doorbell call), added to the common ones
            if (o.has("attributes")) d.attributes.addAll(o.remove("attributes").getAsJsonArray());
            d.ai = s.defaultAi.deepCopy();
            s.devices.put(d.serialNumber, d);
        }
        for (JsonElement e : array(root, "shares")) {
            Share sh = new Share();
            sh.serialNumber = str(e.getAsJsonObject(), "serialNumber");
            sh.userId = e.getAsJsonObject().get("userId").getAsInt();
            sh.since = now;
            s.shares.add(sh);
        }
        for (JsonElement e : array(root, "sdCards")) {
            // a camera's card (sdCard) and slot support (deviceSupport), added to its DeviceBean fields
            JsonObject o = e.getAsJsonObject().deepCopy();
            Device d = s.devices.get(o.remove("serialNumber").getAsString());
            // the recordings on the card (agoSeconds, seconds), kept by the camera, not sent with the device
            for (JsonElement r : o.has("recordings") ? o.remove("recordings").getAsJsonArray() : new JsonArray()) {
                long start = now - r.getAsJsonObject().get("agoSeconds").getAsLong();
                if (d != null) d.sdRecordings.add(new long[]{start, start + r.getAsJsonObject().get("seconds").getAsLong()});
            }
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                if (d != null && !d.fields.has(f.getKey())) d.fields.add(f.getKey(), f.getValue());
            }
        }
        for (JsonElement e : array(root, "events")) {
            JsonObject o = e.getAsJsonObject();
            Event ev = new Event();
            ev.traceId = str(o, "traceId");
            ev.serialNumber = str(o, "serialNumber");
            ev.timestamp = now - o.get("agoSeconds").getAsLong();
            ev.period = o.has("period") ? o.get("period").getAsDouble() : 0;
            ev.tags = str(o, "tags");
            ev.videoEvent = str(o, "videoEvent");
            ev.missing = o.has("missing") ? o.get("missing").getAsInt() : 1;
            ev.marked = o.has("marked") ? o.get("marked").getAsInt() : 0;
            ev.birdName = str(o, "birdName");
            s.events.put(ev.traceId, ev);
        }
        return s;
    }

    private static JsonArray array(JsonObject root, String key) {
        return root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** An 8-character bind code of capitals and digits. */
    String newBindCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    Account findAccount(String email, String phone) {
        for (Account a : accounts.values()) {
            if (email != null && !email.isEmpty() && email.equalsIgnoreCase(a.email)) return a;
            if (phone != null && !phone.isEmpty() && phone.equals(a.phone)) return a;
        }
        return null;
    }

    /** True when the user is the device's admin or the device is shared with the user. */
    boolean canSee(Account a, Device d) {
        return d.adminId == a.id || shareOf(d.serialNumber, a.id) != null;
    }

    Share shareOf(String serialNumber, int userId) {
        for (Share s : shares) {
            if (s.serialNumber.equals(serialNumber) && s.userId == userId) return s;
        }
        return null;
    }

    List<Device> visibleDevices(Account a) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) {
            if (canSee(a, d)) out.add(d);
        }
        return out;
    }

    /** Removes a device and everything hanging off it (events, shares, share links and requests). */
    void removeDevice(String serialNumber) {
        devices.remove(serialNumber);
        events.values().removeIf(e -> e.serialNumber.equals(serialNumber));
        shares.removeIf(s -> s.serialNumber.equals(serialNumber));
        shareTickets.values().removeIf(t -> t.serialNumber.equals(serialNumber));
        shareRequests.values().removeIf(r -> r.serialNumber.equals(serialNumber));
    }
}
