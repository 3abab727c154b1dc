package com.a4x.player;

/**
 * Resolutions keyed by index. AUTO uses -1, and the rest run from 0 to 11 in increasing size.
 */
public enum A4xCommonEntity$VideoResolution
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

	A4xCommonEntity$VideoResolution(int index, String value)
	{
		this.index = index;
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}

	/**
	 * An unknown index falls back to VIDEO_SIZE_1280x720 rather than null. It is called on an
	 * instance but reads only its argument.
	 */
	public A4xCommonEntity$VideoResolution getValue(int index)
	{
		A4xCommonEntity$VideoResolution[] resolutions = values();
		int count = resolutions.length;

		for (int position = 0; position < count; ++position)
		{
			A4xCommonEntity$VideoResolution resolution = resolutions[position];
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
