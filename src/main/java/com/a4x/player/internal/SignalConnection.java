/*
 * Wraps a native signalling connection handle behind a single lock and fans its callbacks out to
 * registered listeners. init creates the handle and registers one internal listener. That listener
 * forwards messages, state changes, connecting progress and close events to each added listener,
 * and records the latest state. sendWhenConnected queues messages while the state is not connected
 * and flushes the unexpired ones on the next connected callback. Calls are expected in the order
 * init, connect, sends, close; before init or after close the handle is 0 and send and connect
 * return -1.
 */
package com.a4x.player.internal;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import com.a4x.player.safertc.SafeRtcManager;

/**
 * The lock guards the native handle, the listener list and the pending queue; native callbacks
 * also run their forwarding under it.
 */
public final class SignalConnection implements com.a4x.player.SignalConnection {


    // Message cached until the connection is up; expiredTime is in seconds, -1 never expires
    public static final class PendingMessage {
        public byte[] data;
        public boolean reliable;
        public int expiredTime;
        /**
         * Milliseconds at queue time; onState compares the message's age against expiredTime
         * multiplied by 1000.
         */
        public long timestamp;
        public PendingMessage(byte[] data, boolean reliable, int expiredTime) {
            this.data = data;
            this.reliable = reliable;
            this.expiredTime = expiredTime;
            this.timestamp = System.currentTimeMillis();
        }
    }

    @Override
    public int init(String cloudarmUrl, String roomSid, int peerSid, String token, final int a4xRegion) {
        synchronized( lock ) {
            // The handle is stored even when it is 0, so after a failed init, connect and send
            // keep returning -1.
            long nativeSignal = A4xSignal.init(cloudarmUrl, roomSid, peerSid,token, a4xRegion);
            mNative = nativeSignal;
            if (nativeSignal == 0) {
                LiveSdkLogger.e(TAG, "SignalConnection, init failed");
                return -1;
            }
            if( nativeSignal != 0 ) {
                // Only the internal fan-out listener is given to the native side; caller listeners
                // are reached through it.
                A4xSignal.setListener(nativeSignal, mSignalListener);
            }
        }
        return 0;
    }

    /**
     * Empty, so garbage collection never releases the native handle; only close does.
     */
    @Override
    protected final void finalize() throws Throwable {
    }

    @Override
    public void addListener(A4xSignal.SignalListener listener) {
        LiveSdkLogger.d(TAG, "addListener listener:"+listener);
        synchronized( lock ) {
            for(Iterator iter = listeners.iterator(); iter.hasNext(); ) {
                A4xSignal.SignalListener l = (A4xSignal.SignalListener) iter.next();
                // Compared by identity, so adding the same listener twice has no effect.
                if( l == listener ) {
                    // listener has add
                    return;
                }
            }

            listeners.add(listener);

            // A listener added after the connection is already up gets an immediate CONNECTED
            // callback, so it does not miss that state.
            if( mState == A4xSignal.SignalConnState.SIGNAL_CONNECTED.ordinal() ) {
                listener.onState(A4xSignal.SignalConnState.SIGNAL_CONNECTED.ordinal());
            }
        }
    }

    @Override
    public void removeListener(A4xSignal.SignalListener listener) {
        LiveSdkLogger.d(TAG, "removeListener listener:"+listener);
        synchronized( lock ) {
            if( listeners.isEmpty() ) {
                return;
            }

            for(Iterator iter = listeners.iterator(); iter.hasNext(); ) {
                A4xSignal.SignalListener l = (A4xSignal.SignalListener) iter.next();
                // Removes the first entry identical to the argument; an unknown listener leaves
                // the list unchanged.
                if( l == listener ) {
                    iter.remove();
                    break;
                }
            }
        }
    }
 
    @Override
    public int connect() {
        LiveSdkLogger.d(TAG, "connect enter");
        synchronized( lock ) {
            // A handle of 0 means init failed, was never called, or close already ran.
            if( mNative == 0 ) {
                LiveSdkLogger.w(TAG, "signal connection have destoryed");
                return -1;
            }

            // The native result is returned as is; anything other than 0 is logged as a failure.
            int ret = A4xSignal.connect(mNative);
            if( ret != 0 ) {
                LiveSdkLogger.e(TAG, "connect failed");
            }

            LiveSdkLogger.d(TAG, "connect done");
            return ret;
        }
    }

    @Override
    public void close() {
        LiveSdkLogger.d(TAG, "close enter");
        synchronized( lock ) {
            if( mNative != 0 ) {
                LiveSdkLogger.w(TAG, "SignalConnection close, mNative=" + mNative);
                A4xSignal.close(mNative);
                // Zeroing the handle under the lock makes later connect and send calls return -1
                // and a second close only log.
                mNative = 0;
                // State is set to CLOSED directly, and no listener is notified from here.
                mState = A4xSignal.SignalConnState.SIGNAL_CLOSED.ordinal();
                LiveSdkLogger.w(TAG, "SignalConnection close done");
            } else {
                LiveSdkLogger.e(TAG, "SignalConnection have closed, mNative=" + mNative);
            }
        }
    }

    @Override
    public int send(byte[] data, int sz, boolean reliable) {
        LiveSdkLogger.d(TAG, "send enter");
        synchronized (lock) {
            // Stays -1 when there is no handle, so a send after close reports failure.
            int ret = -1;
            if( mNative != 0 ) {
                ret = A4xSignal.send(mNative, data, sz, reliable);
                if( ret != 0 ) {
                    LiveSdkLogger.e(TAG, "send failed");
                }
            } else {
                LiveSdkLogger.e(TAG, "send failed because connection have closed");
            }
            return ret;
        }
    }

    @Override
    public int getState() {
        // Read without the lock; it reflects the latest onState value or CLOSED after close.
        return mState;
    }

    @Override
    public void setLogLevel(int level, String filePath) {
        // A static native call that does not use this connection's handle.
        A4xSignal.setLogLevel(level, filePath);
    }

    @Override
    public int sendWhenConnected(byte[] data, int sz, boolean reliable, int expiredTime) {
        LiveSdkLogger.d(TAG, "===>TEST sendWhenConnected state:"+mState+", msg:"+new String(data)+", expiredTime:"+expiredTime);
        synchronized (lock) {
            int ret = 0;

            // Only the recorded state is checked. When connected the native result is returned;
            // otherwise the message is queued and 0 is returned, so callers cannot tell a queued
            // message from a sent one.
            if( mState == A4xSignal.SignalConnState.SIGNAL_CONNECTED.ordinal() ) {
                ret = A4xSignal.send(mNative, data, sz, reliable);
            } else {
                LiveSdkLogger.d(TAG, "sendWhenConnected cache this message waiting for send");
                PendingMessage message = new PendingMessage(data, reliable, expiredTime);
                mPendingMessages.add(message);
            }

            return ret;
        }
    }

    @Override
    public int sendWithAuth(String groupId, byte[] data, boolean reliable) {
        // Returns -1 when there is no station ticket for the group, -2 when no cached WebRTC
        // ticket data is available, -3 when the data is not valid JSON, and otherwise the result
        // of send.
        String source = "";
        try {
            SafeRtcManager.BxStationTicket ticket = SafeRtcManager.instance().getBxStationTicket(groupId);
            if( ticket == null ) {
                LiveSdkLogger.e(TAG, "sendWithAuth failed because bx ticket missing");
                return -1;
            }
            WebRTCTicketInfo wssTicket = new WebRTCTicketInfo();
            if( wssTicket.useLocalCacheWebrtcTicket(groupId) == false || wssTicket.mData == null ) {
                LiveSdkLogger.e(TAG, "sendWithAuth failed because wss ticket missing");
                return -2;
            }

            // The payload must be a JSON object. For example {"cmd":"x"} gains id, clientType
            // "app", linkToken and accessToken; put replaces any existing keys with those names.
            JSONObject json = new JSONObject(new String(data));
            json.put("id", ticket.userId);
            json.put("clientType", "app");
            json.put("linkToken", ticket.linkToken);
            json.put("accessToken", wssTicket.mData.accessToken);

            source = json.toString();

            LiveSdkLogger.d(TAG, "sendWithAuth msg len:"+source.length());
            byte[] sourceBytes = source.getBytes();
            // Auth messages always go out unreliable and through the normal send path, so they
            // fail with -1 when the handle is 0.
            int ret = send(sourceBytes, sourceBytes.length, false);
            if( ret != 0 ) {
                LiveSdkLogger.e(TAG, "sendWithAuth failed");
            }
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return -3;
    }

 
    /**
     * 0 means there is no live native connection.
     */
    private long mNative = 0;
    /**
     * Raw list of SignalListener, kept in insertion order, which is the order callbacks reach the
     * listeners.
     */
    private LinkedList listeners = new LinkedList();
    private final Object lock = new Object();
    /**
     * Holds an ordinal of SignalConnState; it is written by onState outside the lock and by close
     * inside it.
     */
    private int mState;
    /**
     * Filled only by sendWhenConnected and drained only when a CONNECTED state arrives.
     */
    private LinkedList<PendingMessage> mPendingMessages = new LinkedList<PendingMessage>();
    private static final String TAG = "SignalConnection";

    /**
     * Registered with the native side in init. Each callback runs the listeners while holding the
     * lock, so callbacks are serialized with send, connect and close, and listeners are called in
     * the order they were added.
     */
    private A4xSignal.SignalListener mSignalListener = new A4xSignal.SignalListener() {
        @Override
        public void onMsgRecv(byte[] data, int size, boolean reliable) {
            LiveSdkLogger.d(TAG, "onMsgRecv len:"+size+", observer.size:" + listeners.size());
            synchronized( lock  ) {
                A4xSignal.SignalListener ifc;
                if( listeners.isEmpty() ) {
                    return;
                }
                for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
                    ifc = (A4xSignal.SignalListener) iter.next();
                    if(ifc != null ) {
                        ifc.onMsgRecv(data, size, reliable);
                    } else {
                        LiveSdkLogger.w(TAG, "onMsgRecv observer is null");
                    }
                }
            }
            LiveSdkLogger.d(TAG, "onMsgRecv done");
        }

        @Override
        public void onState(int state) {
            // Updated before the lock is taken, so getState already shows the new state while
            // listeners are still being notified.
            mState = state;

            synchronized (lock) {
                A4xSignal.SignalListener ifc;
                // Without this early return, a pending queue with no listeners would still need
                // the connected flush below.
                if (listeners.isEmpty() && mPendingMessages.isEmpty()) {
                    return;
                }
                for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
                    ifc = (A4xSignal.SignalListener) iter.next();
                    if (ifc != null) {
                        ifc.onState(state);
                    }
                }

                // once connected, flush the cached messages that have not expired
                if( state == A4xSignal.SignalConnState.SIGNAL_CONNECTED.ordinal() && mPendingMessages.size() > 0 ) {
                    Iterator<PendingMessage> iterator = mPendingMessages.iterator();
                    while( iterator.hasNext() ) {
                        PendingMessage message = iterator.next();
                        // A message with expiredTime 5 queued at 1000 ms and flushed at 7000 ms is
                        // 6000 ms old, more than 5000, so it is dropped. A value of -1 is never
                        // dropped.
                        if( message.expiredTime != -1 && (System.currentTimeMillis() - message.timestamp) > message.expiredTime * 1000) {
                            LiveSdkLogger.e(TAG, "the message have expired to send");
                            iterator.remove();
                            continue;
                        }

                        // With no handle the message is not sent, but it is still removed below.
                        if( mNative != 0 ) {
                            LiveSdkLogger.w(TAG, "===>TEST send cached message");
                            int ret = A4xSignal.send(mNative, message.data, message.data.length, message.reliable);
                            if( ret != 0 ) {
                                LiveSdkLogger.e(TAG, "A4xSignal.send failed");
                            }
                        }

                        // Every message leaves the queue whether it was sent, failed or skipped,
                        // so there is no retry.
                        iterator.remove();
                    }
                }
            }
        }

        @Override
        public void onConnecting(int state, String msg) {
            LiveSdkLogger.d(TAG, "onConnecting enter, state:"+state+", reason:"+msg);
            synchronized( lock ) {
                if( listeners.isEmpty() ) {
                    return;
                }
                A4xSignal.SignalListener observer;
                for(Iterator iter = listeners.iterator(); iter.hasNext(); ) {
                    observer = (A4xSignal.SignalListener) iter.next();
                    // Null entries are skipped without a warning, unlike in onMsgRecv.
                    if(observer != null ) {
                        observer.onConnecting(state, msg);
                    }
                }
            }
        }

        @Override
        public void onClose(int status) {
            LiveSdkLogger.d(TAG, "onClose enter");

            synchronized( lock ) {
                if( listeners.isEmpty() ) {
                    return;
                }
                A4xSignal.SignalListener observer;
                for(Iterator iter = listeners.iterator(); iter.hasNext(); ) {
                    observer = (A4xSignal.SignalListener)iter.next();
                    if(observer != null ) {
                        observer.onClose(status);
                    }
                }
            }
            LiveSdkLogger.d(TAG, "onClose done");
        }
    };
 
}
