/*
 * Carries a device's configuration as nullable Integer, Boolean, String and list settings plus a
 * nested cooldown block, next to String keys that name settings and small integer codes for
 * levels, night modes and languages. The class computes nothing: values pass through setters and
 * getters, or through public fields directly, so two paths reach the same state for many members.
 * Nothing checks a value against its option list, for example motionSensitivity against
 * motionSensitivityOptionList, so any such check lies with callers.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class DeviceConfigBean extends BaseEntry {
  /**
   * Setting keys are plain String tokens matched by exact value, and several values differ from
   * their constant names: KEY_ANTI_FLICKER_SWITCH is "KEY_ANTI_FLICKER", KEY_12_HOURS_SWITCH is
   * "KEY_12_HOURS" and KEY_DEVICE_LANGUAGE is "KEY_LANGUAGE". Stored or compared keys must equal
   * the value, not the name.
   */
  public static final String KEY_MOTION_SENSITIVITY = "KEY_MOTION_SENSITIVITY";
  public static final String KEY_NEED_NIGHT_VISION = "KEY_NEED_NIGHT_VISION";
  public static final String KEY_NEED_VIDEO = "KEY_NEED_VIDEO";
  public static final String KEY_NEED_ALARM = "KEY_NEED_ALARM";
  public static final String KEY_NEED_MOTION = "KEY_NEED_MOTION";
  public static final String KEY_NIGHT_SENSITIVITY = "KEY_NIGHT_SENSITIVITY";
  public static final String KEY_SETUP_COMMUNICATION_VOICE_SIZE =
      "KEY_SETUP_COMMUNICATION_VOICE_SIZE";
  public static final String KEY_SETUP_DEVICE_VOICE_SIZE = "KEY_SETUP_DEVICE_VOICE_SIZE";
  public static final String KEY_PERSON_DETECTION_ENABLE = "KEY_PERSON_DETECTION_ENABLE";
  public static final String KEY_CRY_DETECTION_SWITCH = "KEY_CRY_DETECTION_SWITCH";
  public static final String KEY_CRY_DETECTION_LEVEL = "KEY_CRY_DETECTION_LEVEL";
  public static final String KEY_ANTI_FLICKER_SWITCH = "KEY_ANTI_FLICKER";
  public static final String KEY_ANTI_FLICKER_RATE = "KEY_ANTI_FLICKER_RATE";
  /**
   * Anything compared with this key must equal the literal exactly as spelled here; editing the
   * literal changes every match made through this constant.
   */
  public static final String KEY_RING_TONE_VOICE_SIZE = "KEY_RING_RONE_VOICE_SIZE";
  public static final String KEY_SETUP_DEVICE_VOICE = "KEY_SETUP_DEVICE_VOICE";
  public static final String KEY_SETUP_DEVICE_LANGUAGE = "KEY_SETUP_DEVICE_LANGUAGE";
  public static final String KEY_DEVICE_LANGUAGE = "KEY_LANGUAGE";
  public static final String KEY_SETUP_DEVICE_RING_SIZE = "KEY_SETUP_DEVICE_RING_SIZE";
  public static final String KEY_RING_TONE = "KEY_RING_TONE";
  public static final String KEY_ALARM_SECONDS = "KEY_ALARM_SECONDS";
  public static final String KEY_RECORD_LIGHT_SET = "KEY_RECORD_LIGHT_SET";
  public static final String KEY_VIDEO_SECONDS = "KEY_VIDEO_SECONDS";
  public static final String KEY_VIDEO_REVERSE_SWITCH = "KEY_VIDEO_REVERSE_SWITCH";
  public static final String KEY_RESOLUTION = "KEY_RESOLUTION";
  public static final String KEY_FLASH_ENABLE = "KEY_FLASH_ENABLE";
  public static final String KEY_LIVE_RECEIVER_VOICE = "KEY_LIVE_RECEIVER_VOICE";
  public static final String KEY_RECORD_RECEIVER_VOICE = "KEY_RECORD_RECEIVER_VOICE";
  public static final String KEY_SETUP_SET = "KEY_SETUP_SET";
  public static final String KEY_NIGHT_MODE = "KEY_NIGHT_MODE";
  public static final String KEY_12_HOURS_SWITCH = "KEY_12_HOURS";
  public static final String KEY_SHOOTING_INTERVAL_SWITCH = "KEY_SHOOTING_INTERVAL_SWITCH";
  public static final String KEY_SHOOTING_INTERVAL = "KEY_SHOOTING_INTERVAL";
  public static final String KEY_DEVICE_TIME_ZONE = "KEY_DEVICE_TIME_ZONE";
  public static final String KEY_AUTO_OTA = "KEY_AUTO_OTA";
  public static final String KEY_SPORT_TRACK_MODE = "KEY_SPORT_TRACK_MODE";
  public static final String KEY_SPORT_TRACK = "KEY_SPORT_TRACK";
  /**
   * Level codes in which a smaller number means a higher level: HIGH is 1, MEDIUM 2 and LOW 3,
   * with AUTO taking 4; the hex form gives the same numbers as decimal.
   */
  public static final int AUTO = 0x00000004;
  public static final int LOW = 0x00000003;
  public static final int MEDIUM = 0x00000002;
  public static final int HIGH = 0x00000001;
  /**
   * Night mode codes: infrared is 0 and white light is 1.
   */
  public static final int NIGHT_INFRARED = 0;
  public static final int NIGHT_WHITE = 1;
  /**
   * An IANA zone ID accepted by java.util.TimeZone or java.time.ZoneId; this class never applies
   * it, so timeZone stays null until something sets it.
   */
  public static final String TIME_ZONE_DEFAULT = "Asia/Shanghai";
  /**
   * Settings are boxed Integers so that null can mean "not reported", which is distinct from 0;
   * unboxing an unset value in caller code throws NullPointerException.
   */
  private Integer motionSensitivity;
  /**
   * List setters here store the caller's list itself, so later changes to that list show up
   * through the getter and in this object.
   */
  private List<Integer> motionSensitivityOptionList;
  private Integer needNightVision;
  private Integer needVideo;
  private Integer needAlarm;
  private Integer needMotion;
  private Integer nightThresholdLevel;
  private Integer nightVisionMode;
  private String timeZone;
  private Integer devicePersonDetect;
  private Integer videoSeconds;
  private Integer voiceVolume;
  private Integer voiceVolumeSwitch;
  private Integer alarmVolume;
  private Integer mirrorFlip;
  private Integer whiteLightScintillation;
  private Integer antiflicker;
  private Integer antiflickerSwitch;
  private String serialNumber;
  private Integer recLamp;
  private Integer alarmSeconds;
  private String deviceLanguage;
  private List<String> deviceSupportLanguage;
  /**
   * Public yet also reached through isDeviceCallToggleOn and setDeviceCallToggleOn; the getter
   * returns a Boolean, so using it directly as a condition throws NullPointerException while the
   * value is unset.
   */
  public Boolean deviceCallToggleOn;
  private Integer motionTrack;
  private Integer motionTrackMode;
  /**
   * Written as the literal "cn", not derived from a Locale like the codes below it.
   */
  public static final String LANGUAGE_CH = "cn";
  /**
   * Computed once at class load: Locale.US.getLanguage() gives "en", and the Japan, Germany,
   * France and Italy locales give "ja", "de", "fr" and "it"; getLanguage already returns
   * lowercase, so toLowerCase leaves these unchanged.
   */
  public static final String LANGUAGE_EN = Locale.US.getLanguage().toLowerCase();
  public static final String LANGUAGE_JA = Locale.JAPAN.getLanguage().toLowerCase();
  public static final String LANGUAGE_DE = Locale.GERMANY.getLanguage().toLowerCase();
  public static final String LANGUAGE_FR = Locale.FRANCE.getLanguage().toLowerCase();
  public static final String LANGUAGE_IT = Locale.ITALY.getLanguage().toLowerCase();
  /**
   * Spanish, Portuguese and Russian are literals in the same two-letter lowercase form as the
   * Locale-derived codes.
   */
  public static final String LANGUAGE_ES = "es";
  public static final String LANGUAGE_PT = "pt";
  public static final String LANGUAGE_RU = "ru";
  /**
   * Nullable like the boxed settings; also reached through getOtaAutoUpgrade and
   * setOtaAutoUpgrade.
   */
  public Boolean otaAutoUpgrade;
  /**
   * Holds the cooldown data as one object with its own fields, next to the flat coolDown fields
   * below.
   */
  public Cooldown cooldown;
  /**
   * Flat cooldown fields without accessors; nothing here keeps them in step with the cooldown
   * object, so code that writes one form must also write the other if both are read.
   */
  public Boolean coolDownEnable;
  public Integer coolDownCurrentValue;
  public List<Integer> coolDownValues;
  /**
   * Separate from timeZone: setting one leaves the other untouched.
   */
  private String timeZoneArea;
  /**
   * Auto power-on while charging: a switch, a chosen capacity and its allowed options, all public
   * and also reached through accessors; nothing ensures the capacity is one of the options.
   */
  public Integer chargeAutoPowerOnSwitch;
  public Integer chargeAutoPowerOnCapacity;
  public List<Integer> chargeAutoPowerOnCapacityOptions;
  /**
   * cryDetect and cryDetectLevel are only public fields and have no accessors in this class.
   */
  public Integer cryDetect;
  public Integer cryDetectLevel;
  /**
   * Public, and also reached through getters and setters below.
   */
  public Integer mechanicalDingDongSwitch;
  public Integer mechanicalDingDongDuration;
  /**
   * Public with no accessors; videoSeconds is not checked against these values.
   */
  public List<Integer> videoSecondsValues;
  /**
   * Keys declared after the fields follow the same exact-value rule as those at the top.
   */
  public static final String KEY_DOOR_BELL_RING_KEY = "KEY_DOOR_BELL_RING_KEY";
  public static final String KEY_DEVICE_CALL = "KEY_DEVICE_CALL";
  public static final String KEY_AUTO_ON = "KEY_AUTO_ON";
  public static final String KEY_AUTO_ON_CAPACITY = "KEY_AUTO_ON_CAPACITY";

  public Integer getAlarmSeconds() {
    return alarmSeconds;
  }

  public Integer getAlarmVolume() {
    return alarmVolume;
  }

  public Integer getAntiflicker() {
    return antiflicker;
  }

  public Integer getAntiflickerSwitch() {
    return antiflickerSwitch;
  }

  public Integer getChargeAutoPowerOnCapacity() {
    return chargeAutoPowerOnCapacity;
  }

  public List<Integer> getChargeAutoPowerOnCapacityOptions() {
    return chargeAutoPowerOnCapacityOptions;
  }

  public Integer getChargeAutoPowerOnSwitch() {
    return chargeAutoPowerOnSwitch;
  }

  public Cooldown getCooldown() {
    return cooldown;
  }

  public String getDeviceLanguage() {
    return deviceLanguage;
  }

  public Integer getDevicePersonDetect() {
    return devicePersonDetect;
  }

  public List<String> getDeviceSupportLanguage() {
    return deviceSupportLanguage;
  }

  public Integer getMechanicalDingDongDuration() {
    return mechanicalDingDongDuration;
  }

  public Integer getMechanicalDingDongSwitch() {
    return mechanicalDingDongSwitch;
  }

  public Integer getMirrorFlip() {
    return mirrorFlip;
  }

  public Integer getMotionSensitivity() {
    return motionSensitivity;
  }

  public List<Integer> getMotionSensitivityOptionList() {
    return motionSensitivityOptionList;
  }

  public Integer getMotionTrack() {
    return motionTrack;
  }

  public Integer getMotionTrackMode() {
    return motionTrackMode;
  }

  public Integer getNeedAlarm() {
    return needAlarm;
  }

  public Integer getNeedMotion() {
    return needMotion;
  }

  public Integer getNeedNightVision() {
    return needNightVision;
  }

  public Integer getNeedVideo() {
    return needVideo;
  }

  public Integer getNightThresholdLevel() {
    return nightThresholdLevel;
  }

  public Integer getNightVisionMode() {
    return nightVisionMode;
  }

  /**
   * Returns null when the value was never set, so unboxing it directly throws
   * NullPointerException.
   */
  public Boolean getOtaAutoUpgrade() {
    return otaAutoUpgrade;
  }

  public Integer getRecLamp() {
    return recLamp;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public String getTimeZoneArea() {
    return timeZoneArea;
  }

  public Integer getVideoSeconds() {
    return videoSeconds;
  }

  public Integer getVoiceVolume() {
    return voiceVolume;
  }

  public Integer getVoiceVolumeSwitch() {
    return voiceVolumeSwitch;
  }

  public Integer getWhiteLightScintillation() {
    return whiteLightScintillation;
  }

  public Boolean isDeviceCallToggleOn() {
    return deviceCallToggleOn;
  }

  public void setAlarmSeconds(Integer alarmSeconds) {
    this.alarmSeconds = alarmSeconds;
  }

  public void setAlarmVolume(Integer alarmVolume) {
    this.alarmVolume = alarmVolume;
  }

  public void setAntiflicker(Integer antiflicker) {
    this.antiflicker = antiflicker;
  }

  public void setAntiflickerSwitch(Integer antiflickerSwitch) {
    this.antiflickerSwitch = antiflickerSwitch;
  }

  public void setChargeAutoPowerOnCapacity(Integer chargeAutoPowerOnCapacity) {
    this.chargeAutoPowerOnCapacity = chargeAutoPowerOnCapacity;
  }

  public void setChargeAutoPowerOnCapacityOptions(
      List<Integer> chargeAutoPowerOnCapacityOptions) {
    this.chargeAutoPowerOnCapacityOptions = chargeAutoPowerOnCapacityOptions;
  }

  public void setChargeAutoPowerOnSwitch(Integer chargeAutoPowerOnSwitch) {
    this.chargeAutoPowerOnSwitch = chargeAutoPowerOnSwitch;
  }

  public void setCooldown(Cooldown cooldown) {
    this.cooldown = cooldown;
  }

  public void setDeviceCallToggleOn(Boolean deviceCallToggleOn) {
    this.deviceCallToggleOn = deviceCallToggleOn;
  }

  public void setDeviceLanguage(String deviceLanguage) {
    this.deviceLanguage = deviceLanguage;
  }

  public void setDevicePersonDetect(Integer devicePersonDetect) {
    this.devicePersonDetect = devicePersonDetect;
  }

  public void setDeviceSupportLanguage(List<String> deviceSupportLanguage) {
    this.deviceSupportLanguage = deviceSupportLanguage;
  }

  public void setMechanicalDingDongDuration(Integer mechanicalDingDongDuration) {
    this.mechanicalDingDongDuration = mechanicalDingDongDuration;
  }

  public void setMechanicalDingDongSwitch(Integer mechanicalDingDongSwitch) {
    this.mechanicalDingDongSwitch = mechanicalDingDongSwitch;
  }

  public void setMirrorFlip(Integer mirrorFlip) {
    this.mirrorFlip = mirrorFlip;
  }

  public void setMotionSensitivity(Integer motionSensitivity) {
    this.motionSensitivity = motionSensitivity;
  }

  public void setMotionSensitivityOptionList(List<Integer> motionSensitivityOptionList) {
    this.motionSensitivityOptionList = motionSensitivityOptionList;
  }

  public void setMotionTrack(Integer motionTrack) {
    this.motionTrack = motionTrack;
  }

  public void setMotionTrackMode(Integer motionTrackMode) {
    this.motionTrackMode = motionTrackMode;
  }

  public void setNeedAlarm(Integer needAlarm) {
    this.needAlarm = needAlarm;
  }

  public void setNeedMotion(Integer needMotion) {
    this.needMotion = needMotion;
  }

  public void setNeedNightVision(Integer needNightVision) {
    this.needNightVision = needNightVision;
  }

  public void setNeedVideo(Integer needVideo) {
    this.needVideo = needVideo;
  }

  public void setNightThresholdLevel(Integer nightThresholdLevel) {
    this.nightThresholdLevel = nightThresholdLevel;
  }

  public void setNightVisionMode(Integer nightVisionMode) {
    this.nightVisionMode = nightVisionMode;
  }

  public void setOtaAutoUpgrade(Boolean otaAutoUpgrade) {
    this.otaAutoUpgrade = otaAutoUpgrade;
  }

  public void setRecLamp(Integer recLamp) {
    this.recLamp = recLamp;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  public void setTimeZoneArea(String timeZoneArea) {
    this.timeZoneArea = timeZoneArea;
  }

  public void setVideoSeconds(Integer videoSeconds) {
    this.videoSeconds = videoSeconds;
  }

  public void setVoiceVolume(Integer voiceVolume) {
    this.voiceVolume = voiceVolume;
  }

  public void setVoiceVolumeSwitch(Integer voiceVolumeSwitch) {
    this.voiceVolumeSwitch = voiceVolumeSwitch;
  }

  public void setWhiteLightScintillation(Integer whiteLightScintillation) {
    this.whiteLightScintillation = whiteLightScintillation;
  }

  /**
   * A non-static inner class, so each instance holds a reference to an enclosing DeviceConfigBean
   * and must be created through one, as in outer.new Cooldown().
   */
  public class Cooldown implements Serializable {
    /**
     * Primitive fields, unlike the outer class's boxed settings: values that are never set read as
     * 0 or false, not null.
     */
    public int closeValue;
    public boolean deviceSupport;
    /**
     * Stays null until set; callers must check it before iterating.
     */
    public List<Integer> notCloseValues;
    public boolean userEnable;
    /**
     * Nothing here checks value against closeValue or notCloseValues.
     */
    public int value;

    public int getCloseValue() {
      return closeValue;
    }

    public List<Integer> getNotCloseValues() {
      return notCloseValues;
    }

    public int getValue() {
      return value;
    }

    public boolean isDeviceSupport() {
      return deviceSupport;
    }

    public boolean isUserEnable() {
      return userEnable;
    }

    public void setCloseValue(int closeValue) {
      this.closeValue = closeValue;
    }

    public void setDeviceSupport(boolean deviceSupport) {
      this.deviceSupport = deviceSupport;
    }

    public void setNotCloseValues(List<Integer> notCloseValues) {
      this.notCloseValues = notCloseValues;
    }

    public void setUserEnable(boolean userEnable) {
      this.userEnable = userEnable;
    }

    public void setValue(int value) {
      this.value = value;
    }
  }
}
