/*
 * Holds the player's shared value types: enums for player mode and device online state, a runnable
 * that takes user data, an auto-bitrate table parsed from a JSON config, a sliding-window judge of
 * network stats, and small messages that serialize to JSON strings. AutoBitrateConfig must get a
 * successful fill before bitrateBound or findDevEncodeBitrate return anything but null or 0. Both
 * of those methods pick the main table when the resolution is at least 1920 wide or at least 1080
 * tall, and the sub table otherwise. MediaStatsTracker collects samples one call at a time and
 * only judges the network on each fifth call. The debug switches at the end return constant false.
 */
package com.a4x.player.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommonEntry {
    public enum PlayerType {
        PLAYER_IDLE,
        PLAYER_LIVE,
        PLAYER_PLAYBACK
    }

    public enum DeviceOnlineState {
        DEVICE_ONLINE, DEVICE_OFFLINE
    }

    public interface UserDataRunnable extends Runnable {
        void setUserData(String type);
        void setUserData2(String type);
    }
    //region AutoBitrateConfig
    public static final class AutoBitrateConfig {
        /**
         * One table row. A measured bitrate above min and up to max maps to the encode bitrate in
         * bitrate. A max of -1 means the row has no upper bound.
         */
        public static final class BitrateLimit {
            public int min;
            public int max;
            public int bitrate;
        }

        /**
         * Both tables stay null until fill parses them. If either one is still null, both lookup
         * methods return early.
         */
        private BitrateLimit[] mainLimits;
        private BitrateLimit[] subLimits;

        /**
         * Returns a new bound whose min and max are the bitrate values of the first and last rows
         * of the chosen table; the rows' own min and max fields are not read. The result is only a
         * low-to-high range if the JSON lists rows in ascending bitrate order. An empty table
         * array makes the read at index 0 throw.
         */
        public BitrateLimit bitrateBound(String resolution) {
            if (mainLimits == null || subLimits == null) {
                return null;
            }

            BitrateLimit bitrate_limit = new BitrateLimit();
            MediaCodecUtils.ResolutionSize size = MediaCodecUtils.getResolutionInteger(resolution);
            // The test uses OR, so a 1920x480 stream still takes the main table, while 1280x720
            // takes the sub table.
            if (size.width >= 1920 || size.height >= 1080) {
                bitrate_limit.min = mainLimits[0].bitrate;
                bitrate_limit.max = mainLimits[mainLimits.length - 1].bitrate;
            }
            else {
                bitrate_limit.min = subLimits[0].bitrate;
                bitrate_limit.max = subLimits[subLimits.length - 1].bitrate;
            }

            return bitrate_limit;
        }

        /**
         * Applies the config only when action is "autoBitrate" and autoBitrateEnable is true;
         * otherwise both tables keep their earlier values. Each table is replaced only if its key
         * is present. A missing action or enable key throws JSONException, which is printed and
         * swallowed.
         */
        public void fill(String config_json) {
            try {
                JSONObject obj = new JSONObject(config_json);
                if (!obj.getString("action").equals("autoBitrate")) {
                    return;
                }

                if (!obj.getBoolean("autoBitrateEnable")) {
                    return;
                }

                if (obj.has("mainAutoBitrateLimit")) {
                    JSONArray main_limit_array = obj.getJSONArray("mainAutoBitrateLimit");
                    // The rows go into a local array that is assigned to the field only after the
                    // loop. A row missing min, max or bitrate throws, which leaves this table
                    // unchanged. If the main table was already replaced, it stays replaced.
                    BitrateLimit[] mainLimits = new BitrateLimit[main_limit_array.length()];
                    for (int i = 0; i < main_limit_array.length(); i++) {
                        mainLimits[i] = new BitrateLimit();
                        mainLimits[i].min = main_limit_array.getJSONObject(i).getInt("min");
                        mainLimits[i].max = main_limit_array.getJSONObject(i).getInt("max");
                        mainLimits[i].bitrate = main_limit_array.getJSONObject(i).getInt("bitrate");
                    }
                    this.mainLimits = mainLimits;
                }

                if (obj.has("subAutoBitrateLimit")) {
                    JSONArray sub_limit_array = obj.getJSONArray("subAutoBitrateLimit");
                    BitrateLimit[] subLimits = new BitrateLimit[sub_limit_array.length()];
                    for (int i = 0; i < sub_limit_array.length(); i++) {
                        subLimits[i] = new BitrateLimit();
                        subLimits[i].min = sub_limit_array.getJSONObject(i).getInt("min");
                        subLimits[i].max = sub_limit_array.getJSONObject(i).getInt("max");
                        subLimits[i].bitrate = sub_limit_array.getJSONObject(i).getInt("bitrate");
                    }
                    this.subLimits = subLimits;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Scans the chosen table in order and returns the bitrate of the first row where min <
         * bitrate <= max, or where max is -1 and bitrate > min. It returns 0 when no row matches.
         * Example: with rows {0,500,300} and {500,-1,800}, an input of 500 gives 300, 501 gives
         * 800, and 0 gives 0, because min is exclusive.
         */
        public int findDevEncodeBitrate(String resolution, int bitrate) {
            if (mainLimits == null || subLimits == null) {
                return 0;
            }

            MediaCodecUtils.ResolutionSize size = MediaCodecUtils.getResolutionInteger(resolution);
            if (size.width >= 1920 || size.height >= 1080) {
                for (int i = 0; i < mainLimits.length; i++) {
                    if ((bitrate > mainLimits[i].min && bitrate <= mainLimits[i].max)
                        || (bitrate > mainLimits[i].min && mainLimits[i].max == -1)) {
                        return mainLimits[i].bitrate;
                    }
                }
            }
            else {
                for (int i = 0; i < subLimits.length; i++) {
                    if ((bitrate > subLimits[i].min && bitrate <= subLimits[i].max)
                        || (bitrate > subLimits[i].min && subLimits[i].max == -1)) {
                        return subLimits[i].bitrate;
                    }
                }

            }

            return 0;
        }
    }


    //endregion

    //region MediaStatsTracker
    public static final class MediaStatsTracker {

        // 帧率最低值
        private final int termLowestValue = 2;

        /**
         * The four arrays hold five-slot windows, written in lockstep at sampleIndex. They are
         * never cleared, so each new window simply overwrites the old samples.
         */
        private double[] packLossRates;
        private int[] rtts;
        private int[] suggestions;
        private int[] recvFrameRates;
        /**
         * This is the next slot to write, from 0 to 4. It goes back to 0 after the fifth sample is
         * judged, or when reset is called.
         */
        private int sampleIndex;
        /**
         * Each decimal digit of this value flags one condition. It keeps the result of the last
         * finished window until the next window is judged.
         */
        private int networkPoorFlags;

        public MediaStatsTracker() {
            packLossRates = new double[5];
            rtts = new int[5];
            suggestions = new int[5];
            recvFrameRates = new int[5];
            sampleIndex = 0;
            networkPoorFlags = 0;
        }

        /**
         * Integer division truncates: {1,2,2,2,2} averages to 9/5 = 1.
         */
        private static int average(int[] e) {
            if (e.length == 0)
                return 0;
            int sum = 0;
            for (int i = 0; i < e.length; i++) {
                sum += e[i];
            }

            return sum / e.length;
        }

        /**
         * Stores one sample and returns false on the first four calls of a window. On the fifth
         * call it returns true if any condition is flagged. All five slots are rewritten before
         * each judgement, so samples left over from an earlier window never reach it.
         */
        public boolean updateMediaStats(double packLossRate, int rtt, int suggestion, int recvFrameRate) {
            packLossRates[sampleIndex] = packLossRate;
            rtts[sampleIndex] = rtt;
            suggestions[sampleIndex] = suggestion;
            recvFrameRates[sampleIndex] = recvFrameRate;
            sampleIndex = sampleIndex + 1;

            // Four deltas, one for each gap between consecutive samples, oldest to newest.
            double[] deltaRates = new double[4];
            int[] deltaRtts = new int[4];
            int[] deltaInts = new int[4];

            boolean poor_media = false;
            if (sampleIndex >= 5) {
                for (int i = 1; i < 5; i++) {
                    deltaRates[i - 1] = packLossRates[i] - packLossRates[i - 1];
                    deltaRtts[i - 1] = rtts[i] - rtts[i - 1];

                    // Only a drop in the suggested value counts; a rise becomes 0. For example,
                    // 800 followed by 600 records 200.
                    int suggestion_delta = suggestions[i] - suggestions[i - 1];
                    if (suggestion_delta < 0) {
                        deltaInts[i - 1] = Math.abs(suggestion_delta);
                    }
                    else {
                        deltaInts[i - 1] = 0;
                    }
                }

                double packLostRate = 0.0;
                if (packLossRates.length != 0) {
                    for (int i = 0; i < packLossRates.length; i++) {
                        packLostRate += packLossRates[i];
                    }
                    packLostRate /= packLossRates.length;
                }
                int avgRtt = average(rtts);
                int suggestionBitrate = average(suggestions);
                int avgRecvFrameRate = average(recvFrameRates);
                String packLostRateStr = "";
                String rttStr = "";
                String suggestStr = "";
                // Builds space-separated lists of the window for the debug log line below.
                for (int i = 0; i < 5; i++) {
                    packLostRateStr = packLostRateStr + packLossRates[i] + " ";
                    rttStr = rttStr + rtts[i] + " ";
                    suggestStr = suggestStr + suggestions[i] + " ";
                }
                LiveSdkLogger.d("RtcMediaStats", "packLostRateStr:" + packLostRateStr
                        + "\n" + "rttStr:" + rttStr
                        + "\n" + "suggestStr:" + suggestStr
                        + "\n" + "avgRecvFrameRate:" + avgRecvFrameRate);
                int packLostRate_count = 0;
                int rtt_count = 0;
                int suggest_count = 0;
                // Counts the gaps where loss rose by more than 0.02, RTT rose by more than 100, or
                // the suggestion fell by more than 100.
                for (int i = 0; i < 4; i++) {
                    if (deltaRates[i] > 0.02) {
                        packLostRate_count++;
                    }
                    if (deltaRtts[i] > 100) {
                        rtt_count++;
                    }
                    if (deltaInts[i] > 100) {
                        suggest_count++;
                    }
                }

                // The digits are: units for mean loss above 0.1, tens for average RTT above 3000,
                // hundreds for an average suggestion from 1 to 49, thousands for loss rising in at
                // least two gaps, ten-thousands for RTT rising in at least two gaps,
                // hundred-thousands for the suggestion falling in at least two gaps, and millions
                // for an average frame rate below 2. Example: RTT rising in three gaps with an
                // average of 3200 gives 10010.
                networkPoorFlags = 0;
                if (packLostRate_count >= 2) {
                    // Plain assignment gives the same result as adding here, because the flags
                    // were just zeroed.
                    networkPoorFlags = 1000;
                }
                if (rtt_count >= 2) {
                    networkPoorFlags += 10000;
                }
                if (suggest_count >= 2) {
                    networkPoorFlags += 100000;
                }

                if (packLostRate > 0.1) {
                    networkPoorFlags += 1;
                }
                if (avgRtt > 3000) {
                    networkPoorFlags += 10;
                }
                // An average of 0 is excluded, so an all-zero suggestion window does not set this
                // digit.
                if (suggestionBitrate < 50 && suggestionBitrate > 0) {
                    networkPoorFlags += 100;
                }
                if (avgRecvFrameRate < termLowestValue) {
                    networkPoorFlags += 1000000;
                }

                // any flagged item marks the media as poor
                poor_media = networkPoorFlags > 0;
                // Starts the next window. Without this line, the next call would write past the
                // end of the five-slot arrays.
                sampleIndex = 0;
            }

            return poor_media;
        }

        public int getNetworkPoorItem() {
            return networkPoorFlags;
        }

        /**
         * Only rewinds the window; the flags from the last judgement stay readable through
         * getNetworkPoorItem.
         */
        public void reset() {
            sampleIndex = 0;
        }
    }

    public static final class MediaStatsLog {
    }
    //endregion

    //region WEBRTC Internal Signal Message
    public static final class OrientationMessage {
        public float pitch;
        public float yaw;
        public OrientationMessage(float p, float y) {
            pitch = p;
            yaw = y;
        }

        /**
         * Produces {"pitch":…,"yaw":…}. A NaN or infinite angle makes put throw; the exception is
         * only printed, and the output then lacks that key.
         */
        public String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("pitch", pitch);
                obj.put("yaw", yaw);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }

    public static final class CoordinateMessage {
        public String coordinate;
        public CoordinateMessage(String coordinate) {
            this.coordinate = coordinate;
        }

        /**
         * A null coordinate produces {}, because put with a null value removes the key.
         */
        public String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("coordinate", coordinate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }

    public static final class OfferMessage {
        public String offer;
        public OfferMessage(String offer) {
            this.offer = offer;
        }

        public String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("offer", offer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }

    public static final class ReturnValueMessage {
        public String value;
        public ReturnValueMessage(String value) {
            this.value = value;

        }

        /**
         * The value is written under the key "returnValue", not "value".
         */
        public String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("returnValue", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }
    //endregion

    //region IceServerConfig
    public static final class IceServerConfig {
        public String url;
        public String username;
        public String credential;
        public String ipAddress;

        @Override
        public String toString() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("url", url);
                obj.put("username", username);
                obj.put("credential", credential);
                obj.put("ipAddress", ipAddress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }
    //endregion

    //region ResolutionMessage
    public static final class ResolutionMessage {
        String resolution;
        public ResolutionMessage(String resolution) {
            this.resolution = resolution;
        }

        /**
         * Sends both the mapped value and the raw resolution string under separate keys.
         */
        public String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("value", MediaCodecUtils.mapVideoSize(resolution));
                obj.put("resolution", resolution);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }
    //endregion

    //region IntValueMessage
    public static final class IntValueMessage {
        public int value;
        public IntValueMessage(int value) {
            this.value = value;
        }

        public String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("value", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }
    //endregion

    //region PlayRangeMessage
    public static final class PlayRangeMessage {
        public long startTime;
        public long stopTime;

        public PlayRangeMessage(long startTime, long stopTime) {
            this.startTime = startTime;
            this.stopTime = stopTime;
        }

        /**
         * Sends both times as raw longs, with no conversion.
         */
        public String toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("startTime", startTime);
                obj.put("stopTime", stopTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }

        /**
         * Same as toJson without stopTime.
         */
        public String toSeekPlayJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("startTime", startTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj.toString();
        }
    }
    //endregion

     //region Debug Options
    public static Boolean localDebugLog() {
        // Each switch is a constant, so any code that checks them stays off.
        return false;
    }

    public static Boolean debugWebrtc() {
        return false;
    }

    public static Boolean debugSignal() {
        return false;
    }

    //endregion
}
