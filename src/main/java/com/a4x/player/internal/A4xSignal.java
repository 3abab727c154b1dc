package com.a4x.player.internal;

/**
 * Android SDK 信令功能封装
 */
public class A4xSignal {
    static {
        // Runs on the first active use of A4xSignal, before any native method here can execute. If
        // the library cannot be loaded, the UnsatisfiedLinkError surfaces at that point.
        System.loadLibrary("a4xsignal");
    }

    /**
     * Registered per connection through setListener, using the id returned by init.
     */
    public interface SignalListener {
        void onConnecting(int sessionId, String addr);

        void onState(int state);

        void onClose(int code);

        /**
         * The text flag pairs with the isText argument of send and separates text payloads from
         * binary ones.
         */
        void onMsgRecv(byte[] message, int length, boolean text);
    }

    /**
     * 设置日志等级
     *
     * @param level  日志等级
     * @param logDir 日志存储路径
     */
    public static native void setLogLevel(int level, String logDir);

    /**
     * 根据入参创建一条新的信令链接
     *
     * @param host         目标服务器域名
     * @param path         目标路径
     * @param port         端口
     * @param extPropsJson 额外参数
     * @param timeout      超时时间
     * @return 标识该链接的 id
     */
    public static native long init(String host, String path, int port, String extPropsJson, int timeout);

    /**
     * 设置回调方法
     *
     * @param sessionId    唯一标识该链接的 id
     * @param signalListen 目标接口实现者
     */
    public static native void setListener(long sessionId, SignalListener signalListen);

    /**
     * 发起链接操作
     *
     * @param sessionId 唯一标识该链接的 id
     */
    public static native int connect(long sessionId);

    /**
     * 关闭目标链接
     *
     * @param sessionId 唯一标识该链接的 id
     */
    public static native void close(long sessionId);

    /**
     * 发送消息 byte 数组
     *
     * @param sessionId 唯一标识该链接的 id
     * @param msg       目标需要发送的消息
     * @param len       消息长度
     * @param isText    是否为文本标识
     */
    public static native int send(long sessionId, byte[] msg, int len, boolean isText);

    /**
     * 连接状态定义
     */
    public enum SignalConnState {
        // 初始状态
        SIGNAL_IDLE,
        // 链接中
        SIGNAL_CONNECTING,
        // 验证证书
        SIGNAL_VERIFY_CERTS,
        // 链接已建立
        SIGNAL_CONNECTED,
        // 链接已断开
        SIGNAL_DISCONNECT,
        // 链接正在重连
        SIGNAL_RECONNECTING,
        // 释放中
        SIGNAL_RELEASING,
        // 释放完成
        SIGNAL_CLOSED,
    }
}
