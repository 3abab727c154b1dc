/*
 * Wraps one WebRTC data channel created on a PeerConnection and fans its events out to registered
 * observers, each held through a WeakReference. createDataChannel registers the inner
 * DataChannel.Observer. From then on, native callbacks drive onStateChange and onMessage, which
 * update mState and notify observers. Text messages pass through processDataChannelMessage before
 * being handed on, while binary messages go straight to onBinaryData. sendData only works while
 * mState is OPEN. close unregisters the native observer, reports CLOSED and drops all observers;
 * release only forgets the channel reference.
 */
package com.a4x.player.internal;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

import androidx.viewpager.widget.SharedHelpers;
import com.a4x.player.DataChannelWrapper;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.PeerConnection;

public final class DataChannelConnection implements DataChannelWrapper {
    private String mLabel;
    private int mChannelId;
    private String logTag = "DataChannelConnection";
    private DataChannel mLocalDataChannel = null;
    /**
     * Holds WeakReference entries, so observers are not kept alive by this list; setObserver adds
     * to it and close clears it.
     */
    private LinkedList mObservers = new LinkedList();
    /**
     * Reset to false on each OPEN, so the first-message tracking event fires once per opening of
     * the channel.
     */
    private boolean isFirstMsgReceived = false;

    /**
     * Starts at CONNECTING and is changed only through updateState, which the native callback,
     * close and createDataChannel call.
     */
    public DataChannel.State mState;

    /**
     * Only the ordinal of CHANNEL_RECV_FIRST_MSG is used here (4, passed to the tracking call), so
     * reordering these constants changes the value reported.
     */
    public enum DataChannelState {
        CHANNEL_CONNECTING,
        CHANNEL_OPEN,
        CHANNEL_CLOSING,
        CHANNEL_CLOSED,
        CHANNEL_RECV_FIRST_MSG,
    }

    public DataChannelConnection() {
        mState = DataChannel.State.CONNECTING;
    }

    @Override
    public void close() {
        LiveSdkLogger.w(
                logTag,
                "====DataChannelConnection.close(), state="
                        + mState
                        + "channelId="
                        + mChannelId
                        + ",label="
                        + mLabel
                        + ",this="
                        + this);
        // Repeated calls after a close are no-ops, so observers get at most one CLOSED report from
        // here.
        if (mState == DataChannel.State.CLOSING || mState == DataChannel.State.CLOSED) {
            return;
        }

        // Also true after release or a failed createDataChannel, in which case nothing is closed
        // or reported.
        if (mLocalDataChannel == null) {
            return;
        }

        // Unregistering before close keeps the native state callback from firing during shutdown;
        // the CLOSED report instead comes from updateState below, which must run before the
        // observer list is cleared or nobody is told.
        mLocalDataChannel.unregisterObserver();
        mLocalDataChannel.close();
        updateState(DataChannel.State.CLOSED);
        mObservers.clear();
        LiveSdkLogger.w(logTag, "=====DataChannelConnection, stop done");
    }

    public void createDataChannel(PeerConnection connection, String label) {
        SharedHelpers.logDebug("createDataChannel label:", label, logTag);

        mLabel = label;

        // A null result means the channel could not be created; mChannelId then keeps its previous
        // value and state stays as it was.
        mLocalDataChannel = connection.createDataChannel(mLabel, new DataChannel.Init());
        if (mLocalDataChannel == null) {
            LiveSdkLogger.e(logTag, "createDataChannel failed, return null");
            return;
        }
        mChannelId = mLocalDataChannel.id();
        mLocalDataChannel.registerObserver(mDataChannelObserver);
        LiveSdkLogger.d(logTag, "createDataChannel over,mChannelId=" + mChannelId);

        // When the channel already reports an id above 1, it is treated as open at once and
        // observers are told, without waiting for onStateChange.
        if (mChannelId > 1) {
            updateState(DataChannel.State.OPEN);
        }
    }

    /**
     * Parses the bytes as JSON only to read the optional "action" field; observers then get the
     * raw bytes unchanged through onMessage. If parsing throws JSONException, the trace is printed
     * and no observer is called.
     */
    public void processDataChannelMessage(byte[] message) {
        String msg = new String(message);

        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (!jsonObject.has("action")) {
                LiveSdkLogger.e(logTag, "processDataChannelMessage has not action field");
            }

            String action = "";
            if (jsonObject.has("action")) {
                action = jsonObject.optString("action");
            }
            // A missing action leaves the empty string, which falls to default;
            // "dataChannelConnected" is only logged, and every action still reaches the observers
            // below.
            switch (action) {
                case "dataChannelConnected":
                    {
                        LiveSdkLogger.e(
                                logTag,
                                "processDataChannelMessage:"
                                        + "--CMD_DATACHANNEL_CONNECTED, call updateState()");
                        break;
                    }
                default:
                    break;
            }

            if (mObservers.size() == 0) {
                return;
            }
            LiveSdkLogger.e(
                    logTag,
                    "processDataChannelMessage,channelId="
                            + mChannelId
                            + ",calling observer count="
                            + mObservers.size()
                            + ", msg:"
                            + msg);
            Iterator dataChannelObserverIterator = mObservers.iterator();
            while (dataChannelObserverIterator.hasNext()) {
                WeakReference observer = (WeakReference) dataChannelObserverIterator.next();
                // Entries whose referent has been collected are skipped but stay in the list.
                if (observer != null && observer.get() != null) {
                    ((DataChannelObserver) observer.get()).onMessage(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int sendData(byte[] message, boolean binary) {
        if (mLocalDataChannel == null || mState != DataChannel.State.OPEN) {
            LiveSdkLogger.d(logTag, "sendData, datachannel have not open");
            return -1;
        } else {
            LiveSdkLogger.d(logTag, "sendData, data:" + new String(message) + ", binary:" + binary);
        }

        DataChannel.Buffer buffer = new DataChannel.Buffer(ByteBuffer.wrap(message), binary);
        if (!mLocalDataChannel.send(buffer)) {
            LiveSdkLogger.e(logTag, "sendData error");
            return -1;
        } else {
            LiveSdkLogger.d(logTag, "sendData done, len:" + message.length);
        }
        return 0;
    }

    /** 设置数据通道观察者 */
    @Override
    public void setObserver(DataChannelWrapper.DataChannelObserver observer) {
        LiveSdkLogger.d(logTag, "setObserver observer:" + observer);

        // Duplicates are found by identity against each referent, so the same observer object is
        // registered once; equal but distinct objects are each added.
        boolean result = false;
        if (mObservers.size() > 0) {
            Iterator dataChannelObserverIterator = mObservers.iterator();
            while (dataChannelObserverIterator.hasNext()) {
                WeakReference iosObserver = (WeakReference) dataChannelObserverIterator.next();
                if (iosObserver.get() == observer) {
                    LiveSdkLogger.w(logTag, "there have exist same observer");
                    result = true;
                    break;
                }
            }
        }

        if (!result) {
            WeakReference ios = new WeakReference(observer);
            mObservers.add(ios);
        }
    }

    /**
     * Records the new state even when no observer is registered, so getState reflects it; then
     * calls onDataChannelStateChange on each live observer with the current id and label.
     */
    public void updateState(DataChannel.State state) {
        mState = state;
        if (mObservers.size() == 0) {
            return;
        }

        LiveSdkLogger.d(
                logTag,
                "updateState enter, state="
                        + state
                        + ", channelId="
                        + mChannelId
                        + ", mObserver.size:"
                        + mObservers.size());
        Iterator dataChannelObserverIterator = mObservers.iterator();
        while (dataChannelObserverIterator.hasNext()) {
            WeakReference observer = (WeakReference) dataChannelObserverIterator.next();
            if (observer != null && observer.get() != null) {
                LiveSdkLogger.d(
                        logTag,
                        "updateState calling onDataChannelStateChange, state="
                                + state
                                + ",mChannelId="
                                + mChannelId);
                ((DataChannelObserver) observer.get())
                        .onDataChannelStateChange(mChannelId, mLabel, mState);
            }
        }
    }

    @Override
    public int getChannelId() {
        return mChannelId;
    }

    @Override
    public String getChannelLabel() {
        return mLabel;
    }

    @Override
    public DataChannel.State getState() {
        return mState;
    }

    /**
     * Only drops the reference without closing the channel; after this, close returns early at its
     * null check and onStateChange returns early too.
     */
    public void release() {
        mLocalDataChannel = null;
    }

    /**
     * Native callback for the created channel, registered in createDataChannel and unregistered in
     * close.
     */
    private DataChannel.Observer mDataChannelObserver =
            new DataChannel.Observer() {
                @Override
                public void onMessage(DataChannel.Buffer buffer) {
                    LiveSdkLogger.d(
                            logTag, "onMessage, message=" + buffer.data.toString());

                    if (!isFirstMsgReceived) {
                        isFirstMsgReceived = true;
                        EventTrackProxy.nativeTrackDataChannelState(
                                mLabel, DataChannelState.CHANNEL_RECV_FIRST_MSG.ordinal());
                    }

                    // Counts the bytes left between position and limit; for a 5-byte binary
                    // payload this gives msgLen 5, and a 5-byte copy goes to every live observer's
                    // onBinaryData along with the channel id.
                    int msgLen = buffer.data.remaining();
                    if (buffer.binary) {
                        byte[] message = new byte[msgLen];
                        buffer.data.get(message, 0, msgLen);
                        if (mObservers.size() == 0) {
                            return;
                        }
                        Iterator dataChannelObserverIterator = mObservers.iterator();
                        while (dataChannelObserverIterator.hasNext()) {
                            WeakReference observer =
                                    (WeakReference) dataChannelObserverIterator.next();
                            if (observer != null && observer.get() != null) {
                                ((DataChannelObserver) observer.get())
                                        .onBinaryData(message, msgLen, mChannelId);
                            }
                        }
                    } else {
                        byte[] message = null;
                        // A heap-backed buffer hands its backing array over without copying; a
                        // direct buffer is copied out by msgLen bytes.
                        if (buffer.data.hasArray()) {
                            message = buffer.data.array();
                        } else {
                            message = new byte[msgLen];
                            buffer.data.get(message, 0, msgLen);
                        }
                        processDataChannelMessage(message);
                    }
                }

                @Override
                public void onStateChange() {
                    LiveSdkLogger.d(logTag, "onStateChange enter");
                    if (mLocalDataChannel == null) {
                        LiveSdkLogger.e(logTag, "onStateChange, mLocalDataChannel is null");
                        return;
                    }

                    // Reads the state from the channel itself rather than tracking transitions
                    // locally, then reports it through updateState before the OPEN handling below.
                    DataChannel.State state = mLocalDataChannel.state();
                    updateState(state);
                    LiveSdkLogger.d(
                            logTag,
                            "createDataChannel "
                                    + "onStateChange state="
                                    + mState
                                    + ", channelId="
                                    + mChannelId);
                    switch (mState) {
                        case OPEN:
                            {
                                isFirstMsgReceived = false;
                                // Refreshes the id from the channel on OPEN; the
                                // onDataChannelStateChange call made just above for this change
                                // carried the id held before this line.
                                mChannelId = mLocalDataChannel.id();
                                LiveSdkLogger.d(
                                        logTag,
                                        "createDataChannel OPEN! ID="
                                                + mLocalDataChannel.id()
                                                + ",label="
                                                + mLocalDataChannel.label()
                                                + "mChannelId="
                                                + mChannelId
                                                + "mLabel="
                                                + mLabel);
                                if (mObservers.size() == 0) {
                                    break;
                                }
                                // onOpen goes to each live observer after the state-change
                                // notification, so observers see OPEN in both callbacks, in that
                                // order.
                                Iterator dataChannelObserverIterator = mObservers.iterator();
                                while (dataChannelObserverIterator.hasNext()) {
                                    WeakReference observer =
                                            (WeakReference) dataChannelObserverIterator.next();
                                    if (observer != null && observer.get() != null) {
                                        ((DataChannelObserver) observer.get()).onOpen();
                                    }
                                }
                                LiveSdkLogger.e(
                                        logTag, "datachannel " + "onStateChange OPEN");
                            }
                            break;
                        case CLOSED:
                            LiveSdkLogger.e(logTag, "=====datachannel onStateChange CLOSED");
                            break;
                        default:
                            break;
                    }
                    LiveSdkLogger.d(logTag, "onStateChange done");
                }

                @Override
                public void onBufferedAmountChange(long l) {
                    LiveSdkLogger.e(
                            logTag, "createDataChannel--onBufferedAmountChange");
                }
            };
}
