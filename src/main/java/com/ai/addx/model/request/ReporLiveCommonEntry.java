/*
 * Flat report record whose public fields are assigned directly, with no accessors. Most values are
 * strings; elapse and wait_time are longs and live_result is an int. Field names mix snake_case
 * and camelCase, and a serializer that uses field names emits them exactly as written.
 */
package com.ai.addx.model.request;

public class ReporLiveCommonEntry extends BaseEntry {

    public String cmd;
    public String clickid;
    public String device_name;
    public String stream_protocol;
    public String isCheck4GVipMode;
    public String liveId;
    public String isLive;
    public String version_code;
    public String user_id;
    public String connect_device;
    public String connect_device_version;
    public String connect_device_model;
    public String connect_device_state;
    public String is_open_vpn;
    public String network;
    public String videoCodec;
    public String country;
    public String live_player_type;
    public String error_msg;
    /**
     * Primitive longs, so an unset value reads as 0 rather than null.
     */
    public long elapse;
    public long wait_time;
    public String current_is_fullscreen;
    public String download_speeds;
    public String serialNumber;
    public String property_isClick;
    public String version_name;
    public int live_result;
    public String p2p_connection_type;
    public String connectLog;


}
