/*
 * Mutable holder for a player's connection statistics: ICE details, transport type and play
 * information. The transport type reads "p2p" until a setter changes it.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

public final class PlayerStatInfo {

    String p2pIceInfo;
    String p2pType = "p2p";//P2P / relay 中继
    String playInfo;

    public String getP2piceinfo() {
        return p2pIceInfo;
    }

    public void setP2piceinfo(String p2pIceInfo) {
        this.p2pIceInfo = p2pIceInfo;
    }

    /**
     * @return P2P / relay 中继
     */
    public String getP2ptype() {
        return p2pType;
    }

    public void setP2ptype(String p2pType) {
        this.p2pType = p2pType;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

}
