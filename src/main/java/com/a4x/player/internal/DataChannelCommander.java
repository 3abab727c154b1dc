/*
 * Turns Command objects into text payloads and sends them over a WebRTC data channel that is held
 * only through a weak reference. Callers go through sendCmdMessage: a synchronous call sends at
 * once, but only when the channel reports OPEN. An asynchronous call puts the command on a
 * lock-guarded queue, which datachannelReady drains, either right away if the channel is already
 * open or later when the owner calls it. cmdToStr builds the payload, and sendCommand can wrap it
 * in an SCP packet and then notify a weakly held observer.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xPeerFetch;
import com.a4x.player.DataChannelWrapper;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;

public final class DataChannelCommander {

    public static final class Params {
        public String sessionId = "";
        public String deviceId = "";
        public String token = "";
        public int flags = 0;
    }

    public static final class Command {
        /**
         * requestId and timeStamp come from the same epoch-seconds value, so 5500 ms gives "cmd_5"
         * and timeStamp 5. targetId stays null, so cmdToStr leaves that key out.
         */
        public Command() {
            long t = (System.currentTimeMillis()/1000);
            requestId = "cmd_" + t;
            connectionId = "7893feb";
            timeStamp = t;
            action = null;
            parameters = null;
            isBinary = false;
        }

        public Command(String requestId,
                       String connectionId,
                       long timeStamp,
                       String action,
                       String parameters) {

            this.requestId = requestId;
            this.connectionId = connectionId;
            this.timeStamp = timeStamp;
            this.action = action;
            this.parameters = parameters;
        }

        public String requestId;
        public String connectionId;
        public long timeStamp;
        public String action;
        public String parameters;
        public String targetId;
        public boolean isBinary;
    }

    /**
     * For useDevice, the parameters string is sent verbatim. cmd.action must be non-null, or
     * equals throws. A JSONException, such as parameters that are not a JSON object, is printed,
     * and whatever JSON was built up to that point is still returned.
     */
    public static String cmdToStr(Command cmd) {
      if (cmd.action.equals("useDevice")) {
        return cmd.parameters;
      }

      JSONObject json = new JSONObject();
      try {
        json.put("requestID", cmd.requestId);
        json.put("connectionID", cmd.connectionId);
        json.put("timeStamp", cmd.timeStamp);
        json.put("action", cmd.action);
        if (null != cmd.targetId) {
          json.put("targetId", cmd.targetId);
        }
        // startLive moves size and resolution up to top-level keys instead of nesting a parameters
        // object. Its other parameter keys are dropped, and if either key is missing, parsing
        // stops there.
        if (cmd.action.equals("startLive")) {
          JSONObject paramJson = new JSONObject(cmd.parameters);
          String streamSize = paramJson.getString("size");
          String streamResolution = paramJson.getString("resolution");
          json.put("size", streamSize);
          json.put("resolution", streamResolution);
        } else {
          // Null or empty parameters add no parameters key at all.
          if (null != cmd.parameters && cmd.parameters.length() > 0) {
            JSONObject param = new JSONObject(cmd.parameters);
            json.put("parameters", param);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      LiveSdkLogger.d(TAG, "====commandToString, json=" + json.toString());
      return json.toString();
    }

    /**
     * Returns -1 when no connection was set or the wrapper has been collected. Otherwise it
     * returns 0, so the result reflects only whether a connection was available.
     */
    private int sendCommand(Command cmd) {
      if (null == connection || connection.get() == null) {
        return -1;
      }
      String cmdStr = cmdToStr(cmd);
      if (cmd.isBinary) {
        // binary commands are wrapped in an SCP packet
        byte[] data = A4xPeerFetch.constructSCPPacket(A4xPeerFetch.makeSCPStreamId(), cmdStr.getBytes(), false);
        connection.get().sendData(data, cmd.isBinary);
      } else {
        connection.get().sendData(cmdStr.getBytes(), cmd.isBinary);
      }

      LiveSdkLogger.d(TAG, "send, action=" + cmd.action + ", param=" +
              cmdStr + ", cmdQueue.size=" + cmdQueue.size());
      // The observer receives the action after each send, but only if it is still referenced.
      if (null != sendObserver && sendObserver.get() != null) {
        sendObserver.get().onDataChannelSend(cmd.action);
      }

      return 0;
    }

    /**
     * Drains the queue in FIFO order while holding queueLock. A command whose send fails is logged
     * and dropped, not put back on the queue.
     */
    public void datachannelReady(boolean binary) {
      queueLock.lock();
      try {
        Command cmd;
        while (cmdQueue.size() > 0 && (cmd = (Command) cmdQueue.poll()) != null) {
          if (0 != sendCommand(cmd)) {
            LiveSdkLogger.e(TAG, "datachannelReady send failed");
          }
        }
      } finally {
        queueLock.unlock();
      }
    }

    public boolean ready() {
      if (null == connection || connection.get() == null) {
        return false;
      }

      LiveSdkLogger.w(TAG, "ready, dataChannelState=" + connection.get().getState());
      return (connection.get().getState() == DataChannel.State.OPEN);
    }

    /**
     * In async mode this returns 0 once the command is queued. If the channel is not open, the
     * command waits until datachannelReady is called.
     */
    public int sendCmdMessage(Command cmd, boolean async) {
      LiveSdkLogger.d(TAG, "sendCmdMessage action:" + cmd.action
              + ",requestId:" + cmd.requestId
              + ", parameters:" + cmd.parameters
              + ", isBinary:" + cmd.isBinary
              + ", async:" + async);
      if (!async) {
        if (!ready()) {
          LiveSdkLogger.e(TAG, "sendCmdMessage failed, datachannel not ready");
          return -1;
        }
        return sendCommand(cmd);
      }

      // The lock is released before the ready check, and datachannelReady takes it again.
      queueLock.lock();
      cmdQueue.offer(cmd);
      queueLock.unlock();
      if (ready()) {
        datachannelReady(false);
      }
      return 0;
    }

    /**
     * Only the queued commands are discarded. The connection and observer references are kept.
     */
    public void stop() {
      try {
        queueLock.lock();
        cmdQueue.clear();
        pendingCmds.clear();
      } finally {
        queueLock.unlock();
      }
    }

    /**
     * The commander does not keep the wrapper alive. The owner must hold a strong reference, or
     * later sends return -1.
     */
    public void setDataChannelConnection(DataChannelWrapper connection) {
      this.connection = new WeakReference<DataChannelWrapper>(connection);
    }

    public interface SendObserver {
      void onDataChannelSend(String action);
    }

    public void setDataChannelSendObserver(SendObserver observer) {
      this.sendObserver = new WeakReference<SendObserver>(observer);
    }

    private WeakReference<DataChannelWrapper> connection;
    private WeakReference<SendObserver> sendObserver;
    private LinkedList cmdQueue = new LinkedList<Command>();
    private LinkedList pendingCmds = new LinkedList<Command>();
    private final ReentrantLock queueLock = new ReentrantLock();

    private static final String TAG = "DataChannelCommand";
  }
