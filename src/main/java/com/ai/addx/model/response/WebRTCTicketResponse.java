/*
 * Response holding a WebRTC ticket: signaling server, sign, timing values and a list of ICE
 * servers. Both toString methods chain, so the outer one prints the ticket, its servers and then
 * the base response text.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.ArrayList;
import java.util.Iterator;

public class WebRTCTicketResponse extends BaseResponse {
    /**
     * A public field, so callers may read and assign it directly, bypassing any accessor.
     */
    public TicketData data;

    public static final class TicketData implements JsonBean {
        public String appStopLiveTimeout;
        public Long expirationTime;
        public String groupId;
        public ArrayList<IceServer> iceServer;
        public String id;
        public String role;
        public String sign;
        public int signalPingInterval;
        public String signalServer;
        public String time;
        public String traceId;

        /**
         * Omits appStopLiveTimeout and expirationTime from the text.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DataBean{traceId=");
            sb.append(traceId);
            sb.append("\ngroupId=");
            sb.append(groupId);
            sb.append("\nrole=");
            sb.append(role);
            sb.append("\nid=");
            sb.append(id);
            sb.append("\nsignalServer=");
            sb.append(signalServer);
            sb.append("\nsign=");
            sb.append(sign);
            sb.append("\ntime=");
            sb.append(time);
            sb.append("\nsignalPingInterval=");
            sb.append(signalPingInterval);
            String string = sb.append("\niceServer=").toString();
            // Requires iceServer to be non-null, since it is iterated directly.
            Iterator<IceServer> it = iceServer.iterator();
            while (it.hasNext()) {
                // Each server's text is followed by a newline; with two servers the result ends
                // with the second server's text, a newline, then "}".
                string = string + it.next().toString() + "\n";
            }
            return string + "}";
        }

        public ArrayList<IceServer> getIceServer() {
            return iceServer;
        }

        public void setIceServer(ArrayList<IceServer> arrayList) {
            this.iceServer = arrayList;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WebRTCTicketResponse{data=");
        // Calls toString on data directly, so data must be set before this runs.
        sb.append(data.toString());
        sb.append("\nbase=");
        // Appends whatever BaseResponse produces for the inherited state.
        sb.append(super.toString());
        sb.append("\n}");
        return sb.toString();
    }
}
