package com.a4x.player;

import org.webrtc.DataChannel;

/**
 * Data channel wrapper.
 *
 */

public interface DataChannelWrapper  {
    /**
     * Data channel state listener.
     */
    public interface DataChannelObserver {
        /** Data channel opened. */
        public void onOpen();

        /** Data channel closed. */
        public void onClose();

        /** Data channel state change event. */
        public void onDataChannelStateChange(int id, String label, DataChannel.State state);

        /**
         * Binary message received.
         * @param buffer Byte array
         * @param index Start index in the array
         * @param length Length of the data from start index
         */
        public void onBinaryData(byte[] buffer, int index, int length);

        /**
         * Message received.
         * @param buffer Message
         */
        public void onMessage(byte[] buffer);
    }

    /**
     * Send binary data.
     * @param buffer Byte array
     * @param copy Copy flag
     */
    public int sendData(byte[] buffer, boolean copy);

    /**
     * Close the data channel.
     */
    public void close();

    /**
     * Get the channel label.
     * @return Channel string
     */
    public String getChannelLabel();

    /**
     * Get the channel ID.
     * @return Channel ID
     */
    public int getChannelId();

    /**
     * Set the state listener.
     * @param observer Observer
     */
    public void setObserver(DataChannelObserver observer);

    /**
     * Get the channel state.
     * @return State
     */
    public DataChannel.State getState();
}
