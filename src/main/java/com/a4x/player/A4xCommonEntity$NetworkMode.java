package com.a4x.player;

/**
 * Network modes. Reordering them changes each constant's ordinal value.
 */
public enum A4xCommonEntity$NetworkMode
{
	NET_MODE_WIFI,
	NET_MODE_AP
}
