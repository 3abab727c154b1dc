package com.a4x.player;

/**
 * Device-side states, each with a numeric index and a text message.
 */
public enum A4xCommonEntity$DeviceState
{
	SDCARD_INVALID(1, "\u8bbe\u5907\u65e0sdcard\u6216\u8005\u88ab\u62d4\u9664"),
	SDCARD_NO_RECORDFILE(2, "\u8bbe\u5907\u65e0\u5f55\u50cf\u6587\u4ef6"),
	SDCARD_NEEDTO_REFORMAT(3, "sdcard\u683c\u5f0f\u4e0d\u652f\u6301\uff0c\u9700\u8981\u683c\u5f0f\u5316"),
	RECORD_IS_PLAYING(4, "\u5f53\u524d\u6709\u4eba\u6b63\u5728\u89c2\u770b\u5f55\u50cf"),
	SDCARD_IS_FORMATING(5, "SD\u5361\u6b63\u5728\u683c\u5f0f\u5316"),
	INTERNAL_ERROR(6, "\u8bbe\u5907\u5185\u90e8\u9519\u8bef");

	private int index;
	private String value;

	A4xCommonEntity$DeviceState(int index, String value)
	{
		this.index = index;
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}

	/**
	 * Finds the state by index with a linear scan. An unmatched index returns INTERNAL_ERROR,
	 * never null. It is called on an instance but reads only its argument.
	 */
	public A4xCommonEntity$DeviceState getValue(int index)
	{
		A4xCommonEntity$DeviceState[] states = values();
		int count = states.length;

		for (int position = 0; position < count; ++position)
		{
			A4xCommonEntity$DeviceState state = states[position];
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

	/**
	 * Changing a constant's index changes what getValue(int) matches for every caller.
	 */
	public void setIndex(int index)
	{
		this.index = index;
	}
}
