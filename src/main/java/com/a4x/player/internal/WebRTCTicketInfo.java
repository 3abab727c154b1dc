/*
 * Holds a device's WebRTC signaling ticket and ICE server list, filling the shared mResult and
 * mData from JSON and keeping the raw JSON in two per-device files in an app-private cache folder.
 * cacheRtcTicket and cacheIceServer each parse their JSON first and write the file only if parsing
 * succeeds. useLocalCacheWebrtcTicket later reads both files back and parses them again, so after
 * it returns true, mData matches the cache. cleanCacheData deletes both files. In local mode, ICE
 * JSON is rewritten to carry the station's signal server IP before it is parsed and cached.
 */
package com.a4x.player.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.a4x.player.safertc.SafeRtcManager;

public class WebRTCTicketInfo implements Serializable {
    private final String TAG = "WebRTCTicketInfo";

    /**
     * Filled by parseTicket. Until then, result keeps its default of -1.
     */
    public Result mResult = new Result();
    /**
     * Shared by every parse method. A parse that fails partway keeps the fields it had already
     * assigned.
     */
    public DataBean mData = new DataBean();

    private String getTicketInfoFileName(String deviceId) {
        // getLocalCacheDir ends with a slash, so plain concatenation gives a path such as
        // ".../iot_server_cache/dev1_ticket".
        return getLocalCacheDir() + deviceId + "_ticket";
    }

    private String getIceServerInfoFileName(String deviceId) {
        return getLocalCacheDir() + deviceId + "_ice";
    }

    /**
     * Only changes the input when SafeRtcManager holds a station ticket for this device and it is
     * in local mode. Otherwise, or if the JSON does not parse, the original string is returned
     * unchanged.
     */
    private String replaceWithLocalmDNSIpAddr(String deviceId, String webrtcIceInfo) {
        String ret = webrtcIceInfo;

        SafeRtcManager.BxStationTicket ticket = SafeRtcManager.instance().getBxStationTicket(deviceId);
        if (ticket == null || !ticket.localMode) { return ret; }

        try {
            JSONObject objJsonData = new JSONObject(webrtcIceInfo);
            JSONArray iceServerArray = objJsonData.getJSONArray("iceServers");
            for (int i = 0; i < iceServerArray.length(); ++i) {
                // Each entry's ipAddress is overwritten, or added if absent, with the station's
                // signalServerIp. parseIceServer later reads this key with optString.
                iceServerArray.getJSONObject(i).put("ipAddress", ticket.signalServerIp);
            }
            objJsonData.put("iceServers", iceServerArray);
            ret = objJsonData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public void cacheIceServer(String deviceId, String webrtcIceInfo) {
        androidx.viewpager.widget.SharedHelpers.logDebug("cacheIceServer iceInfo length:",
                String.valueOf(webrtcIceInfo.length()), TAG);

        // replace wan ip addr with lan ip addr in local mode
        webrtcIceInfo = replaceWithLocalmDNSIpAddr(deviceId, webrtcIceInfo);

        // Parsing before writing means ICE JSON that fails to parse is never cached. As a side
        // effect, a successful parse replaces mData's ICE list.
        if (parseIceServer(webrtcIceInfo) != 0) {
            LiveSdkLogger.e(TAG, "parse webrtc ticketinfo failed");
            return;
        }
        String path = getLocalCacheDir();
        FileWriter fileWriter = null;

        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fname = getIceServerInfoFileName(deviceId);
            File f = new File(fname);
            if (!f.exists()) {
                f.createNewFile();
            }
            // FileWriter(File) truncates any existing file, so each call replaces the previous
            // cache instead of appending.
            fileWriter = new FileWriter(f);
            fileWriter.write(webrtcIceInfo);
            LiveSdkLogger.d(TAG, "cacheToLocalStorage, data length=" + webrtcIceInfo.length());
        } catch(FileNotFoundException err) {
            err.printStackTrace();
        } catch(IOException err) {
            LiveSdkLogger.e(TAG, "file io failed, path=" + path);
            err.printStackTrace();
        } finally{
            if(fileWriter != null) {
                try {
                    // Flushing in finally makes the write reach the file even when logging or a
                    // later step throws.
                    fileWriter.flush();
                    fileWriter.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void cacheRtcTicket(String deviceId, String webrtcTicketInfo) {
        LiveSdkLogger.d(TAG, "cacheRtcTicket ticketInfo length:" + webrtcTicketInfo.length());
        // Also fills mResult and mData. A parse failure leaves the existing ticket file as it was.
        if (parseTicket(webrtcTicketInfo) != 0) {
            LiveSdkLogger.e(TAG, "parse webrtc ticketinfo failed");
            return;
        }
        String path = getLocalCacheDir();
        FileWriter fileWriter = null;

        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fname = getTicketInfoFileName(deviceId);
            File f = new File(fname);
            if (!f.exists()) {
                f.createNewFile();
            }
            fileWriter = new FileWriter(f);
            fileWriter.write(webrtcTicketInfo);
            LiveSdkLogger.d(TAG, "cacheToLocalStorage, data length=" + webrtcTicketInfo.length());
        } catch(FileNotFoundException err) {
            err.printStackTrace();
        } catch(IOException err) {
            LiveSdkLogger.e(TAG, "file io failed, path=" + path);
            err.printStackTrace();
        } finally{
            if(fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true only if both cached files exist, are non-empty, parse, and the ticket has a
     * non-empty accessToken and websocketPath. Any failed check throws IOException so that every
     * case ends in the single catch that returns false. mData may still hold values from a partial
     * parse when false is returned.
     */
    public boolean useLocalCacheWebrtcTicket(String deviceId) {
        boolean ret = true;
        String filename = getTicketInfoFileName(deviceId);
        String iceServerFileName = getIceServerInfoFileName(deviceId);
        LiveSdkLogger.d(TAG, "cache WebrtcTicket ticketFile name:" + filename + ", iceServerFileName:" + iceServerFileName);
        BufferedReader reader = null;
        try {
            File f = new File(filename);
            if (!f.exists()) {
                throw new IOException();
            }
            reader = new BufferedReader(new FileReader(f));
            // One buffer is reused for both files, because readFully copies each chunk into its
            // own StringBuilder.
            char[] readBuffer = new char[8192];
            // The whole file is read in chunks of at most 8192 chars.
            String content = readFully(reader, readBuffer);
            int readSize = content.length();
            if (readSize == 0) {
                throw new IOException();
            }
            LiveSdkLogger.d(TAG, "read local cached ticket info length:" + readSize);
            if (parseTicket(content) != 0) {
                throw new IOException();
            }
            // optString yields "" for missing keys, so an empty string here means the ticket JSON
            // lacked the field.
            if (mData.accessToken.length() == 0 || mData.websocketPath.length() == 0) {
                throw new IOException();
            }
            f = new File(iceServerFileName);
            if (!f.exists()) {
                throw new IOException();
            }
            // The ticket reader is closed before reader is reassigned, so that only the ICE file
            // reader is left for the catch block to close.
            reader.close();
            reader = new BufferedReader(new FileReader(f));
            content = readFully(reader, readBuffer);
            readSize = content.length();
            if (readSize == 0) {
                throw new IOException();
            }
            LiveSdkLogger.d(TAG, "read local cached ice info length:" + readSize);
            if (parseIceServer(content) != 0) {
                throw new IOException();
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ret = false;
        } catch (IOException ie) {
            // This branch closes whichever reader is still open, ticket or ICE, depending on where
            // the failure occurred.
            ret = false;
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return ret;
    }

    public void cleanCacheData(String deviceId) {
        String folderPath = getLocalCacheDir();
        // These names match getTicketInfoFileName and getIceServerInfoFileName, because
        // File(parent, child) joins them to the same cache folder.
        String ticketfileName = deviceId + "_ticket";
        String iceFileName = deviceId + "_ice";
        File ticketfile = new File(folderPath, ticketfileName);
        boolean ret = false;
        if (ticketfile.exists()) {
            ret = ticketfile.delete();
        }
        File icefile = new File(folderPath, iceFileName);
        if (icefile.exists()) {
            // ret is overwritten here, so the log shows the ICE file's delete result. If no ICE
            // file existed, it shows the ticket file's result, or false if neither file existed.
            ret = icefile.delete();
        }
        LiveSdkLogger.d(TAG, "cleanCacheData ticketfileName:" + ticketfileName + ", iceFileName:" + iceFileName + ", ret:" + ret);
    }

    private static String readFully(BufferedReader reader, char[] buffer) throws IOException {
        StringBuilder sb = new StringBuilder();
        int n;
        // read returns -1 only at end of stream. It may return fewer chars than the buffer size,
        // so only n chars are appended each time.
        while ((n = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }

    private String getLocalCacheDir() {
        return MediaCodecUtils.getAppPrivateDir() + "/iot_server_cache/";
    }

    /**
     * Expects a top-level "iceServers" array. Each entry must have url, credential and username,
     * otherwise a JSONException makes the method return -1 without changing mData. An empty array
     * clears the ICE list.
     */
    public int parseIceServer(String webrtcIceInfo) {
        int ret = 0;
        try {
            JSONObject obj = new JSONObject(webrtcIceInfo);
            JSONArray iceServerArray = obj.getJSONArray("iceServers");
            ArrayList<CommonEntry.IceServerConfig> iceServer = new ArrayList<CommonEntry.IceServerConfig>();

            for (int i = 0; i < iceServerArray.length(); ++i) {
                CommonEntry.IceServerConfig iceServerConfig = new CommonEntry.IceServerConfig();
                iceServerConfig.url = iceServerArray.getJSONObject(i).getString("url");
                iceServerConfig.credential = iceServerArray.getJSONObject(i).getString("credential");
                iceServerConfig.username = iceServerArray.getJSONObject(i).getString("username");
                iceServerConfig.ipAddress = iceServerArray.getJSONObject(i).optString("ipAddress", "");
                iceServer.add(iceServerConfig);
            }
            mData.setIceServer(iceServer);
        } catch (JSONException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * Returns 0 on success and -1 on any JSONException. A missing "data" object or "signalServer"
     * string throws, while most other fields fall back to optX defaults (0 or "").
     */
    public int parseTicket(String webrtcTicketInfo) {
        int ret = 0;
        try {
            JSONObject obj = new JSONObject(webrtcTicketInfo);
            mResult.result = obj.optInt("result");
            mResult.msg = obj.optString("msg");

            JSONObject objJsonData = obj.getJSONObject("data");

            mData.signalServer = objJsonData.getString("signalServer");
            int portBegin = mData.signalServer.indexOf(":", 0);
            int portEnd = mData.signalServer.indexOf(":", portBegin + 1);
            if (portEnd == -1) {
                mData.signalPort = 443;
            }
            else {
                mData.signalPort = Integer.parseInt(mData.signalServer.substring(portEnd + 1, mData.signalServer.length()));
            }


            // Only overwritten when present, so a value from an earlier parse survives a ticket
            // that omits the key.
            if (objJsonData.has("signalServerIpAddress")) {
                mData.signalServerIpAddress =objJsonData.getString("signalServerIpAddress");
            }

            mData.groupId = objJsonData.optString("groupId");
            mData.sign = objJsonData.optString("sign");
            mData.time = objJsonData.optLong("time");
            mData.traceId = objJsonData.optString("traceId");
            mData.role = objJsonData.optString("role");
            mData.id = objJsonData.optString("id");
            mData.websocketPath = objJsonData.optString("websocketPath");
            mData.accessToken = objJsonData.optString("accessToken");
            mData.expirationTime = objJsonData.optLong("expirationTime");
            if (mData.expirationTime > 0) {
                Long msTime = System.currentTimeMillis();
                if (mData.expirationTime < msTime) {
                    //TODO: 已经过期,需要重新获取,
                }
            }
            mData.appStopLiveTimeout = objJsonData.optInt("appStopLiveTimeout");
            mData.signalPingInterval = objJsonData.optInt("signalPingInterval");

            // The ticket's list uses the key "iceServer", not "iceServers" as in the separate ICE
            // JSON. When the key is absent, the existing ICE list is kept.
            if (objJsonData.has("iceServer")) {
                ArrayList<CommonEntry.IceServerConfig> iceServer = new ArrayList<CommonEntry.IceServerConfig>();
                JSONArray iceServerArray = objJsonData.getJSONArray("iceServer");

                for (int i = 0; i < iceServerArray.length(); ++i) {
                    CommonEntry.IceServerConfig iceServerConfig = new CommonEntry.IceServerConfig();
                    iceServerConfig.url = iceServerArray.getJSONObject(i).getString("url");
                    iceServerConfig.credential = iceServerArray.getJSONObject(i).getString("credential");
                    iceServerConfig.username = iceServerArray.getJSONObject(i).getString("username");
                    iceServerConfig.ipAddress = iceServerArray.getJSONObject(i).optString("ipAddress", "");
                    iceServer.add(iceServerConfig);
                }
                mData.setIceServer(iceServer);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * Status part of the ticket response. result is -1 until a ticket has been parsed.
     */
    public static class Result implements Serializable {
        private String msg;
        private int result = -1;

        public String getMsg() { return msg; }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }

    /**
     * Ticket payload fields plus the ICE list. Signal fields are public and written directly by
     * parseTicket.
     */
    public static class DataBean implements Serializable {

        public ArrayList<CommonEntry.IceServerConfig> iceServer = new ArrayList<CommonEntry.IceServerConfig>();
        public String signalServerIpAddress = "";
        /**
         * Default used when signalServer has no explicit port.
         */
        public int signalPort = 443;

        public String signalServer;
        public String sign;
        public long time;
        public String traceId;
        public String groupId;
        public String role;
        public String id;
        public String websocketPath;
        public String accessToken;
        public int signalPingInterval;
        public int appStopLiveTimeout;
        public Long expirationTime;

        /**
         * A private array instance used only as the monitor guarding iceServer.
         */
        private final Object iceServerLock = new Object[0];

        /**
         * Returns the live list itself. Later setIceServer calls clear and refill this same
         * object, so the caller sees the new contents.
         */
        public ArrayList<CommonEntry.IceServerConfig> getIceServer() {
            synchronized (iceServerLock) {
                return iceServer;
            }
        }

        /**
         * Builds "url:ipAddress;" for each entry. For example, two servers give "u1:ip1;u2:;" when
         * the second has an empty ipAddress, and an empty list gives "".
         */
        public String getIceServerString(){
            String iceServerInfo = "";
            for (int i = 0; i < iceServer.size(); ++i) {
                iceServerInfo = iceServerInfo + iceServer.get(i).url + ":" + iceServer.get(i).ipAddress;
                iceServerInfo = iceServerInfo + ";";
            }
            return iceServerInfo;
        }

        /**
         * Copies the elements into the existing list under the lock, keeping the same list object
         * that getIceServer hands out.
         */
        public void setIceServer(ArrayList<CommonEntry.IceServerConfig> iceServerList) {
            synchronized (iceServerLock) {
                iceServer.clear();
                for (int i = 0; i < iceServerList.size(); ++i) {
                    iceServer.add(iceServerList.get(i));
                }
            }
        }

        @Override
        public String toString() {
            // Emits the ticket fields under the keys parseTicket reads, plus the derived
            // signalPort and the ICE entries under "iceServer".
            JSONObject obj = new JSONObject();
            try {
                obj.put("traceId", traceId);
                obj.put("groupId", groupId);
                obj.put("role", role);
                obj.put("id", id);
                obj.put("signalServer", signalServer);
                obj.put("signalServerIpAddress", signalServerIpAddress);
                obj.put("sign", sign);
                obj.put("time", time);
                obj.put("signalPingInterval", signalPingInterval);
                obj.put("appStopLiveTimeout", appStopLiveTimeout);
                obj.put("expirationTime", expirationTime);
                obj.put("websocketPath", websocketPath);
                obj.put("accessToken", accessToken);
                obj.put("signalPort", signalPort);
                // put iceServer
                JSONArray iceServerArray = new JSONArray();
                for (CommonEntry.IceServerConfig config : iceServer) {
                    // Each entry is rebuilt from IceServerConfig.toString, which must produce a
                    // JSON object. Otherwise the JSONException stops the loop, and the JSON built
                    // so far is returned without "iceServer".
                    JSONObject o = new JSONObject(config.toString());
                    iceServerArray.put(o);
                }
                obj.put("iceServer", iceServerArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return obj.toString();
        }
    }
}
