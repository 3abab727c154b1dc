package com.a4x.player;

/**
 * Voice effect choices. Reordering them changes each constant's ordinal value.
 */
public enum A4xCommonEntity$VoiceEffects
{
	NO_CHANGE_VOICE,
	LOW_PITCHED_VOICE,
	MONSTROUS_VOICE,
	CUTE_VOICE
}
