/*
 * Turns one WebRTC stats report into a flat, insertion-ordered string map for the owning player,
 * hands it to the host listener, and feeds connection-quality figures into the player's adaptive
 * logic. A first pass over the report finds the ids of the selected transport, the data channel,
 * the audio and video inbound streams and their codecs. A second pass copies fields only from
 * entries with those ids. Rates are then derived by subtracting the previous snapshot in
 * owner.avStats, so each call must store its map there before the next delivery. Timing, byte and
 * network-type state is shared with the owner through its fields.
 */
package com.a4x.player.internal;

import android.os.Handler;
import android.os.Looper;

import com.a4x.player.A4xCommonEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.webrtc.Logging;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

/**
 * Receives each stats report that WebRTC delivers; every result is written onto the owner rather
 * than returned.
 */
final class StatsCallback implements RTCStatsCollectorCallback {

    /**
     * Player whose connection, configuration, listeners and mutable statistics fields this
     * callback reads and updates on every delivery.
     */
    final MediaPlayerImpl owner;

    StatsCallback(MediaPlayerImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        Logging.d("MediaPlayer", "=======getStats, onStatsDelivered");
        // Once playback is interrupted, reports still in flight are dropped, so no listener is
        // called and no owner field changes.
        if (owner.isPlayInterrupted()) {
            return;
        }

        // LinkedHashMap keeps keys in insertion order, so the logged and delivered map always
        // lists identity fields first and derived rates last.
        Map<String, String> stats = new LinkedHashMap();
        stats.put("sessionId", owner.peerConnection.getSessionId());
        stats.put("sn", owner.deviceSn);
        stats.put("env", owner.streamTag);
        // Defaults stay "0" unless the selected candidate pair reports availableIncomingBitrate in
        // the second pass.
        stats.put("suggestBitrate", "0");
        stats.put("deviceCurrentBitrate", "0");

        // The bound depends on the currently chosen resolution; when the configuration has none
        // for it, both limits are reported as "0".
        CommonEntry.AutoBitrateConfig.BitrateLimit bitrate = owner.fileList.bitrateBound(owner.resolution);
        if (bitrate != null) {
            stats.put("deviceMinBitrate", String.valueOf(bitrate.min));
            stats.put("deviceMaxBitrate", String.valueOf(bitrate.max));
        } else {
            stats.put("deviceMinBitrate", "0");
            stats.put("deviceMaxBitrate", "0");
        }

        // These ids start empty; an id that is never found matches no report entry in the second
        // pass, so its fields are simply absent from the map.
        int recvFrameRate = 0;
        String videoCodecId = "";
        String codecId = "";
        String dataChannelId = "";
        String transportId = "";
        String audioInboundId = "";
        String videoInboundId = "";
        String activePairId = "";

        // First pass: only records ids, because the entries they point to can appear anywhere in
        // the report's iteration order.
        for (String key : report.getStatsMap().keySet()) {
            RTCStats rtcStats = report.getStatsMap().get(key);
            if (rtcStats == null) {
                continue;
            }
            // Only a transport that has a selected candidate pair is recorded. With several
            // transports, the last one seen in iteration order wins.
            if (rtcStats.getType().equals("transport")) {
                if (rtcStats.getMembers().get("selectedCandidatePairId") != null) {
                    activePairId = rtcStats.getMembers().get("selectedCandidatePairId").toString();
                    transportId = rtcStats.getId();
                }
            }
            if (rtcStats.getType().equals("data-channel")) {
                dataChannelId = rtcStats.getId();
            }
            if (rtcStats.getType().equals("inbound-rtp")) {
                // The codecId of each inbound stream points to a separate codec entry, whose
                // mimeType is read in the second pass.
                if (rtcStats.getMembers().get("kind").equals("audio")) {
                    audioInboundId = rtcStats.getId();
                    if (rtcStats.getMembers().get("codecId") != null) {
                        codecId = rtcStats.getMembers().get("codecId").toString();
                    }
                } else if (rtcStats.getMembers().get("kind").equals("video")) {
                    videoInboundId = rtcStats.getId();
                    if (rtcStats.getMembers().get("codecId") != null) {
                        videoCodecId = rtcStats.getMembers().get("codecId").toString();
                    }
                }
            }
        }

        // Without a transport that has a selected pair there is no live connection to describe, so
        // nothing is reported and no owner field or listener is touched.
        if (transportId.isEmpty() || activePairId.isEmpty()) {
            return;
        }

        double videoPacketLostRate = 0.0;
        int currRtt = 0;
        int suggestBitrate = 0;
        String localCandidateId = "";
        String remoteCandidateId = "";
        Map<String, Object> membersMap;
        // Candidate ids are read from the pair before the loop, so local and remote candidates
        // match even when they are iterated before the pair entry.
        RTCStats activePair = report.getStatsMap().get(activePairId);
        if (activePair != null) {
            localCandidateId = activePair.getMembers().get("localCandidateId").toString();
            remoteCandidateId = activePair.getMembers().get("remoteCandidateId").toString();
        }

        // Second pass: each entry is compared against every recorded id, so one entry may fill
        // several groups of keys.
        for (String key : report.getStatsMap().keySet()) {
            RTCStats rtcStats = report.getStatsMap().get(key);
            membersMap = rtcStats.getMembers();
            if (rtcStats.getId().equals(codecId)) {
                stats.put("audioCodec", membersMap.get("mimeType").toString());
            }

            if (rtcStats.getId().equals(videoCodecId)) {
                stats.put("videoCodec", membersMap.get("mimeType").toString());
                owner.eventReporter.codecName = membersMap.get("mimeType").toString();
            }

            if (rtcStats.getId().equals(dataChannelId)) {
                stats.put("dataChannelState", membersMap.get("state").toString());
                stats.put("dataChannelMessageSend", membersMap.get("messagesSent").toString());
                stats.put("dataChannelBytesSend", membersMap.get("bytesSent").toString());
                stats.put("dataChannelMessageRecv", membersMap.get("messagesReceived").toString());
                stats.put("dataChannelBytesRecv", membersMap.get("bytesReceived").toString());
            }

            // Besides filling keys, the pair entry supplies the rtt and suggested bitrate that are
            // later passed to updateMediaStats.
            if (rtcStats.getId().equals(activePairId)) {
                localCandidateId = rtcStats.getMembers().get("localCandidateId").toString();
                remoteCandidateId = rtcStats.getMembers().get("remoteCandidateId").toString();
                stats.put("rtt", membersMap.get("currentRoundTripTime").toString());
                // currentRoundTripTime is in seconds and is converted to whole milliseconds; for
                // example, 0.045 becomes 45.
                currRtt = (int) (Double.parseDouble(membersMap.get("currentRoundTripTime").toString()) * 1000);
                stats.put("pairState", membersMap.get("state").toString());
                if (membersMap.get("availableIncomingBitrate") != null) {
                    // The cast binds before the division, so the parsed double is truncated first
                    // and then integer-divided. For example, 2,500,000.7 becomes 2,500,000, and
                    // 2,500,000 / 1024 = 2441.
                    suggestBitrate = (int) Double.parseDouble(membersMap.get("availableIncomingBitrate").toString()) / 1024;
                    stats.put("deviceCurrentBitrate", String.valueOf(owner.fileList.findDevEncodeBitrate(owner.resolution, suggestBitrate)));
                    stats.put("suggestBitrate", String.valueOf(suggestBitrate));
                }
            }

            // Remote and local candidates are found through the ids taken from the selected pair,
            // so only the candidates actually in use are described.
            if (rtcStats.getId().equals(remoteCandidateId)) {
                stats.put("remoteIp", membersMap.get("ip").toString());
                stats.put("remotePort", membersMap.get("port").toString());
                stats.put("remoteProtocol", membersMap.get("protocol").toString());
                stats.put("remoteType", membersMap.get("candidateType").toString());
                if (membersMap.get("networkType") != null) {
                    stats.put("remoteNetworkType", membersMap.get("networkType").toString());
                }
            }

            if (rtcStats.getId().equals(localCandidateId)) {
                stats.put("localIp", membersMap.get("ip").toString());
                stats.put("localPort", membersMap.get("port").toString());
                stats.put("localProtocol", membersMap.get("protocol").toString());
                stats.put("localType", membersMap.get("candidateType").toString());
                if (membersMap.get("networkType") != null) {
                    stats.put("localNetworkType", membersMap.get("networkType").toString());
                }
            }

            if (rtcStats.getId().equals(audioInboundId)) {
                stats.put("audioPackets", membersMap.get("packetsReceived").toString());
                stats.put("audioPacketsLost", membersMap.get("packetsLost").toString());
                stats.put("audioBytes", membersMap.get("bytesReceived").toString());
                stats.put("audioSSRC", membersMap.get("ssrc").toString());
                stats.put("audioJitter", membersMap.get("jitter").toString());
                stats.put("audioJitterBufferDelay", membersMap.get("jitterBufferDelay").toString());
                stats.put("audioJitterBufferEmittedCount", membersMap.get("jitterBufferEmittedCount").toString());
                stats.put("audioSamplesReceived", membersMap.get("totalSamplesReceived").toString());
                stats.put("audioDuration", membersMap.get("totalSamplesDuration").toString());
                stats.put("audioNack", membersMap.get("nackCount").toString());
                if (membersMap.get("audioLevel") != null) {
                    stats.put("audioLevel", membersMap.get("audioLevel").toString());
                }
            }

            if (rtcStats.getId().equals(videoInboundId)) {
                stats.put("videoPackets", membersMap.get("packetsReceived").toString());
                stats.put("videoPacketsLost", membersMap.get("packetsLost").toString());

                // The loss ratio is lost / (lost + received), guarded against a zero denominator.
                // For example, 5 lost and 995 received gives 0.005.
                if (Double.parseDouble(membersMap.get("packetsLost").toString()) + Double.parseDouble(membersMap.get("packetsReceived").toString()) > 0) {
                    videoPacketLostRate = Double.parseDouble(membersMap.get("packetsLost").toString()) / (Double.parseDouble(membersMap.get("packetsLost").toString()) + Double.parseDouble(membersMap.get("packetsReceived").toString()));
                }

                stats.put("videoBytes", membersMap.get("bytesReceived").toString());
                stats.put("videoSSRC", membersMap.get("ssrc").toString());
                // Resolution keys are always present for the video stream, falling back to "0"
                // before the first frame size is known.
                if (membersMap.get("frameWidth") != null) {
                    stats.put("width", membersMap.get("frameWidth").toString());
                } else {
                    stats.put("width", "0");
                }

                if (membersMap.get("frameHeight") != null) {
                    stats.put("height", membersMap.get("frameHeight").toString());
                } else {
                    stats.put("height", "0");
                }

                stats.put("videoJitter", membersMap.get("jitter").toString());
                stats.put("videoJitterBufferDelay", membersMap.get("jitterBufferDelay").toString());
                stats.put("videoJitterBufferEmittedCount", membersMap.get("jitterBufferEmittedCount").toString());
                stats.put("videoFramesReceived", membersMap.get("framesReceived").toString());
                stats.put("videoFramesDecoded", membersMap.get("framesDecoded").toString());
                stats.put("videoFramesDropped", membersMap.get("framesDropped").toString());
                stats.put("videoFreezeCount", membersMap.get("freezeCount").toString());
                stats.put("videoFreezeDuration", membersMap.get("totalFreezesDuration").toString());
                stats.put("videoNack", membersMap.get("nackCount").toString());
                stats.put("videoFir", membersMap.get("firCount").toString());
                stats.put("videoPli", membersMap.get("pliCount").toString());
                if (membersMap.get("totalInterFrameDelay") != null) {
                    stats.put("videoDuration", membersMap.get("totalInterFrameDelay").toString());
                }
            }

            if (rtcStats.getId() == transportId) {
                stats.put("bytesRecv", membersMap.get("bytesReceived").toString());
                stats.put("bytesSend", membersMap.get("bytesSent").toString());
                stats.put("dtlsState", membersMap.get("dtlsState").toString());
                stats.put("iceState", membersMap.get("iceState").toString());
            }
        }

        long lastBytesRecv;
        long interval;
        long bytesRecv;

        // Bitrate is the change in transport bytes since the previous snapshot. With no previous
        // value, the whole running total counts as the change.
        if (stats.get("bytesRecv") != null) {
            lastBytesRecv = 0;
            if (owner.avStats.get("bytesRecv") != null) {
                lastBytesRecv = Long.parseLong(owner.avStats.get("bytesRecv"));
            }
            // The byte difference is integer-divided by 1024 and then multiplied by 8. For
            // example, 300,000 bytes gives 292, and 292 * 8 = 2336, measured per delivery and not
            // per second.
            interval = (Long.parseLong(stats.get("bytesRecv")) - lastBytesRecv) / 1024;
            interval *= 8;
            stats.put("bitrate", String.valueOf(interval));
        } else {
            stats.put("bitrate", "0");
        }

        long lastFramesDecoded;
        long framesDecoded;

        // framerate is the number of frames decoded since the previous snapshot, so it is a true
        // per-second rate only when reports arrive once per second.
        if (stats.get("videoFramesDecoded") != null) {
            lastFramesDecoded = 0;
            if (owner.avStats.get("videoFramesDecoded") != null) {
                lastFramesDecoded = Long.parseLong(owner.avStats.get("videoFramesDecoded"));
            }

            framesDecoded = Long.parseLong(stats.get("videoFramesDecoded")) - lastFramesDecoded;
            stats.put("framerate", String.valueOf(framesDecoded));
        } else {
            stats.put("framerate", "0");
        }

        // Received frames are counted the same way as decoded frames, and the result is also kept
        // as recvFrameRate for the quality update below.
        if (stats.get("videoFramesReceived") != null) {
            lastFramesDecoded = 0;
            if (owner.avStats.get("videoFramesReceived") != null) {
                lastFramesDecoded = Long.parseLong(owner.avStats.get("videoFramesReceived"));
            }

            framesDecoded = Long.parseLong(stats.get("videoFramesReceived")) - lastFramesDecoded;
            stats.put("framerateRecv", String.valueOf(framesDecoded));
            recvFrameRate = (int) framesDecoded;
        } else {
            stats.put("framerateRecv", "0");
        }

        LiveSdkLogger.d("MediaPlayer", "====getStats " + stats.toString());

        // The connection counts as relayed when either side of the selected pair uses a relay
        // candidate. When a candidate type is missing, the type is recorded as unknown.
        if (stats.get("localType") != null && stats.get("remoteType") != null) {
            if (stats.get("localType").equals("relay") || (stats.get("remoteType")).equals("relay")) {
                owner.networkType = "relay";
            } else {
                owner.networkType = "p2p";
            }
        } else {
            owner.networkType = "unknown";
        }

        // This map becomes the baseline that the next delivery subtracts from, so replacing it any
        // later would shift every derived rate.
        owner.avStats = stats;
        if (owner.hostRef != null && owner.hostRef.get() != null) {
            (owner.hostRef.get()).onDebug(stats);
        }

        // The relay flag is sent to native event tracking on every accepted report, before the
        // download-speed throttle below.
        A4xEventTracker.nativeUpdateSafeRtcProcessParam(owner.deviceSn,
                new A4xEventTracker.TrackSafeRtcProcessParam.Builder().isRelay(owner.networkType.equals("relay") ? 1 : 0).build());

        if (stats.get("bytesRecv") != null) {
            long now = System.currentTimeMillis();
            interval = now - owner.lastStatsTime;
            // Download speed and quality checks run at most once per 1.5 seconds. Reports arriving
            // sooner still update avStats and debug output.
            if (interval < 1500) {
                return;
            }

            // On the first measurement lastStatsTime is 0, so now minus 0 would be huge. A fixed
            // 2000 ms interval is assumed instead.
            if (owner.lastStatsTime == 0) {
                interval = 2000;
            }

            bytesRecv = Long.parseLong(stats.get("bytesRecv"));
            // The owner's startTime field holds the bytesRecv total stored by the previous
            // measurement. A negative difference, as after a counter reset, is clamped to zero.
            long byteDiff = bytesRecv - owner.startTime;
            if (byteDiff < 0) {
                byteDiff = 0L;
            }

            // Long division truncates before the scaling. For example, 500,000 bytes over 2000 ms
            // gives 250, and 250 * 1000 = 250,000 bytes per second.
            owner.downloadSpeed = byteDiff / interval * 1000;
            owner.lastStatsTime = now;
            owner.startTime = bytesRecv;
            if (owner.hostRef != null && owner.hostRef.get() != null) {
                (owner.hostRef.get()).onStreamStats(Double.valueOf(owner.downloadSpeed).intValue());
            }

            // Loss, rtt, suggested bitrate and received frames feed the media-quality tracker only
            // when automatic resolution switching is enabled.
            if (owner.autoResolutionSwitch) {
                LiveSdkLogger.i("MediaPlayer", "videoPacketLostRate:" + videoPacketLostRate + ", currRtt:" + currRtt + ", suggestBitrate:" + suggestBitrate + ", recvFrameRate:" + recvFrameRate);
                // Advice is raised only when the tracker reports poor quality, the resolution is
                // not already "auto", and the player state equals 2.
                if (owner.mediaStats.updateMediaStats(videoPacketLostRate, currRtt, suggestBitrate, recvFrameRate) && !owner.resolution.equals("auto") && owner.playerState == 2) {
                    LiveSdkLogger.w("MediaPlayer", "network poor,advised switch auto resolution");
                    (new Handler(Looper.getMainLooper())).post(new Runnable() {
                        // The listener is notified on the main thread, because this callback runs
                        // on a WebRTC thread.
                        @Override
                        public void run() {
                            // The owner's listener is re-checked inside the posted task, because
                            // it can be cleared between posting and running.
                            if (owner.hostRef != null && owner.hostRef.get() != null) {
                                (owner.hostRef.get()).onState(owner.deviceSn, 7, A4xCommonEntity.ErrorMessage.ERR_OK);
                            }

                        }
                    });
                }
            }
        }
    }

}
