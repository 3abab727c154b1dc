package com.a4x.player;

/**
 * Listener for the discovery of a device being bound in AP mode. MediaPlayerImpl only keeps a
 * weak reference to one (apConfigRef); nothing calls into it yet.
 */
public interface BindDiscoverListener {
}
