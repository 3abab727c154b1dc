/*
 * Response carrying a device's audio settings, wrapped as response, then ReceiverData, then
 * DeviceAudio. DeviceAudio lists the ring keys the device supports and the one selected.
 * DeviceAudio and DoorBellRingKey are Serializable, so a settings object can be passed through
 * Java serialization.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;
import java.util.List;

public final class VoiceReiceverResponse extends BaseResponse {
    private ReceiverData data;

    public final ReceiverData getData() {
        return this.data;
    }

    public final void setData(ReceiverData receiverData) {
        // The qualified this is the same instance as plain this here.
        VoiceReiceverResponse.this.data = receiverData;
    }

    /**
     * Static wrapper holding only the DeviceAudio; not Serializable itself, unlike the classes it
     * contains.
     */
    public final static class ReceiverData {
        private DeviceAudio deviceAudio;

        public final DeviceAudio getDeviceAudio() {
            return this.deviceAudio;
        }

        public final void setDeviceAudio(DeviceAudio deviceAudio2) {
            this.deviceAudio = deviceAudio2;
        }
    }

    public final static class DeviceAudio implements JsonBean, Serializable {
        /**
         * Starts at 0 rather than null, so a selected ring key reads 0 until set; the other boxed
         * fields start null.
         */
        private Integer doorBellRingKey = 0;
        private Boolean liveAudioToggleOn;
        private Integer liveSpeakerVolume;
        private Boolean recordingAudioToggleOn;
        /**
         * Elements are Serializable, but serializing a DeviceAudio also needs the list object
         * itself to be serializable.
         */
        private List<DoorBellRingKey> supportDoorBellRingKey;

        public final Integer getDoorBellRingKey() {
            return this.doorBellRingKey;
        }

        public final Boolean getLiveAudioToggleOn() {
            return this.liveAudioToggleOn;
        }

        public final Integer getLiveSpeakerVolume() {
            return this.liveSpeakerVolume;
        }

        public final Boolean getRecordingAudioToggleOn() {
            return this.recordingAudioToggleOn;
        }

        public final List<DoorBellRingKey> getSupportDoorBellRingKey() {
            return this.supportDoorBellRingKey;
        }

        public final void setDoorBellRingKey(Integer num) {
            this.doorBellRingKey = num;
        }

        public final void setLiveAudioToggleOn(Boolean bool) {
            this.liveAudioToggleOn = bool;
        }

        public final void setLiveSpeakerVolume(Integer num) {
            this.liveSpeakerVolume = num;
        }

        public final void setRecordingAudioToggleOn(Boolean bool) {
            this.recordingAudioToggleOn = bool;
        }

        public final void setSupportDoorBellRingKey(List<DoorBellRingKey> list) {
            this.supportDoorBellRingKey = list;
        }
    }

    /**
     * Fields default to empty strings, so getId and getUrl return non-null unless a setter is
     * passed null.
     */
    public final static class DoorBellRingKey implements JsonBean, java.io.Serializable {
        private String id = "";
        private String url = "";

        public final String getId() {
            return this.id;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setId(String str) {
            this.id = str;
        }

        public final void setUrl(String str) {
            this.url = str;
        }
    }
}
