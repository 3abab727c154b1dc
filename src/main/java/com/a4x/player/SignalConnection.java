package com.a4x.player;

import com.a4x.player.internal.A4xSignal;

/**
 * Signaling connection.
 */
public interface SignalConnection {

    /**
     * Initialize the signal config.
     *
     * @param deviceSn The device SN
     * @param deviceRegion The device region
     * @param tenantId The tenant ID
     * @param token The login token
     * @param serverGroup The server group
     */
    public int init(String deviceSn, String deviceRegion, int tenantId, String token, int serverGroup);

    /**
     * Connect to the server.
     */
    public int connect();

    /**
     * Send signaling binary data.
     *
     * @param data Binary signaling data
     * @param length The data length
     * @param ssl Whether to use SSL
     */
    public int send(byte[] data, int length, boolean ssl);

    /**
     * Close the signal connection.
     */
    public void close();

    /**
     * Add a signal listener.
     *
     * @param signalReceiver The signaling listener
     */
    public void addListener(A4xSignal.SignalListener signalReceiver);

    /**
     * Remove a signal listener.
     *
     * @param signalListener The signaling listener to remove
     */
    public void removeListener(A4xSignal.SignalListener signalListener);

    /**
     * Send signaling binary data with auth token.
     *
     * @param token The auth token
     * @param data Binary signaling data
     * @param ssl Whether to use SSL
     */
    public int sendWithAuth(String token, byte[] data, boolean ssl);

    /**
     * Set the signal log level.
     *
     * @param level The log level
     * @param logPath The local log path
     */
    public void setLogLevel(int level, String logPath);

    /**
     * Get the signaling connection state.
     */
    public int getState();

    /**
     * Send signaling binary data once connected.
     *
     * @param data Binary signaling data
     * @param length The data length
     * @param ssl Whether to use SSL
     * @param timeoutMs Timeout in milliseconds
     */
    public int sendWhenConnected(byte[] data, int length, boolean ssl, int timeoutMs);
}
