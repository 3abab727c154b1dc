package com.a4x.player;

/**
 * Hardware or software decoding. Reordering changes each constant's ordinal value.
 */
public enum A4xCommonEntity$VideoDecodeType
{
	VIDEO_DECODE_HARDWARE,
	VIDEO_DECODE_SOFTWARE
}
