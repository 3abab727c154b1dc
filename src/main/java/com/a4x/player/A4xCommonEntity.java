/*
 * Groups the player's enums: error codes, device states and video resolutions map integer codes to
 * constants, each with a linear lookup that falls back to a default constant for codes it does not
 * know, while voice effects, decode type and network mode are plain choices. Each lookup compares
 * against a constant's current index, which setIndex can change.
 */
package com.a4x.player;

/**
 * Holder of the player's shared enums.
 */
public final class A4xCommonEntity {

public enum ErrorMessage {
   ERR_OK(0, "ok"),
   ERR_TIMEOUT(-1, "timeout"),
   ERR_FAILED(2, "fail"),
   ERR_DENY_ACCESS(3, "deny access"),
   ERR_MAX_LIMIT_CONNECTION(3002, "limit connection"),
   ERR_INVALID_ARGUMENT(5, "invalid parameter"),
   ERR_IN_PROGRESS(6, "in progress"),
   ERR_UNKNOWN(100, "unknown error"),
   ERR_WEBSOCKET_HAVE_EXIST(3004, "websocket have exist"),
   ERR_NOT_LOGIN(-1022, "not login"),
   ERR_LOG_IN_EXPIRED(-1023, "webrtcticket expired"),
   ERR_ACCOUNT_GET_KICKED(-1024, "have login in other app"),
   ERR_TOKEN_MISSING(-1025, "token missing"),
   ERR_IN_DORMANCYPLAN(-2133, "device dormant in plan"),
   ERR_PLAY_NOTRECV_FIRSTFRAME(-10, "connected but not recv first frame"),
   ERR_DEVICE_4G_NO_ACCESS(-2005, "4G device have no vip privilege");

   public int index;
   public String value;

   ErrorMessage(int index, String value) {
      this.index = index;
      this.value = value;
   }

   /**
    * Scans the constants in declaration order and returns the first whose index equals the code;
    * as declared, no code repeats, and a code that is not listed, such as 1 or 4, yields
    * ERR_UNKNOWN (100).
    */
   public static ErrorMessage getError(int index) {
      ErrorMessage[] messages = values();
      int count = messages.length;

      for(int position = 0; position < count; ++position) {
         ErrorMessage message = messages[position];
         if (message.index == index) {
            return message;
         }
      }

      return ERR_UNKNOWN;
   }

   /**
    * Reassigns the code of this constant; a constant is a single instance, so every later getError
    * lookup in the process matches the new code.
    */
   public void setIndex(int index) {
      this.index = index;
   }
}

public enum VoiceEffects
{
	NO_CHANGE_VOICE,
	LOW_PITCHED_VOICE,
	MONSTROUS_VOICE,
	CUTE_VOICE
}

public enum DeviceState
{
	SDCARD_INVALID(1, "\u8bbe\u5907\u65e0sdcard\u6216\u8005\u88ab\u62d4\u9664"),
	SDCARD_NO_RECORDFILE(2, "\u8bbe\u5907\u65e0\u5f55\u50cf\u6587\u4ef6"),
	SDCARD_NEEDTO_REFORMAT(3, "sdcard\u683c\u5f0f\u4e0d\u652f\u6301\uff0c\u9700\u8981\u683c\u5f0f\u5316"),
	RECORD_IS_PLAYING(4, "\u5f53\u524d\u6709\u4eba\u6b63\u5728\u89c2\u770b\u5f55\u50cf"),
	SDCARD_IS_FORMATING(5, "SD\u5361\u6b63\u5728\u683c\u5f0f\u5316"),
	INTERNAL_ERROR(6, "\u8bbe\u5907\u5185\u90e8\u9519\u8bef");

	private int index;
	private String value;

	DeviceState(int index, String value)
	{
		this.index = index;
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}

	/**
	 * An instance method, so it is called on some constant, and the result does not depend on
	 * which one. An unknown code, such as 0 or 7, gives INTERNAL_ERROR.
	 */
	public DeviceState getValue(int index)
	{
		DeviceState[] states = values();
		int count = states.length;

		for (int position = 0; position < count; ++position)
		{
			DeviceState state = states[position];
			if (state.index == index)
			{
				return state;
			}
		}

		return INTERNAL_ERROR;
	}

	public int getIndex()
	{
		return this.index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
}

/**
 * As declared, each index is one less than the constant's ordinal, with -1 for the automatic
 * choice; value is the width x height text.
 */
public enum VideoResolution
{
	VIDEO_SIZE_AUTO(-1, "auto"),
	VIDEO_SIZE_640x360(0, "640x360"),
	VIDEO_SIZE_640x480(1, "640x480"),
	VIDEO_SIZE_960x720(2, "960x720"),
	VIDEO_SIZE_1280x720(3, "1280x720"),
	VIDEO_SIZE_1280x960(4, "1280x960"),
	VIDEO_SIZE_1920x1080(5, "1920x1080"),
	VIDEO_SIZE_2048x1440(6, "2048x1440"),
	VIDEO_SIZE_2048x1536(7, "2048x1536"),
	VIDEO_SIZE_2304x1296(8, "2304x1296"),
	VIDEO_SIZE_2560x1440(9, "2560x1440"),
	VIDEO_SIZE_3840x2160(10, "3840x2160"),
	VIDEO_SIZE_7680x4320(11, "7680x4320");

	private int index;
	private String value;

	VideoResolution(int index, String value)
	{
		this.index = index;
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}

	/**
	 * Works like DeviceState.getValue(int) but falls back to VIDEO_SIZE_1280x720: getValue(11)
	 * gives 7680x4320, getValue(12) gives 1280x720, and getValue(-1) gives VIDEO_SIZE_AUTO.
	 */
	public VideoResolution getValue(int index)
	{
		VideoResolution[] resolutions = values();
		int count = resolutions.length;

		for (int position = 0; position < count; ++position)
		{
			VideoResolution resolution = resolutions[position];
			if (resolution.index == index)
			{
				return resolution;
			}
		}

		return VIDEO_SIZE_1280x720;
	}

	public int getIndex()
	{
		return this.index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
}

public enum VideoDecodeType
{
	VIDEO_DECODE_HARDWARE,
	VIDEO_DECODE_SOFTWARE
}

public enum NetworkMode
{
	NET_MODE_WIFI,
	NET_MODE_AP
}
}
