/*
 * Tests the local request path to a camera in AP mode without a device. One test sends two
 * requests with the same WifiConfig and runs the main looper past the one-second timeout after
 * each, expecting one TIME_OUT failure per request. The other test swaps the singleton
 * LocalWebSocketClient's connection for a recording proxy and marks the client as connecting. A
 * request sent at that point must be held until the listener reports SIGNAL_CONNECTED. The
 * singleton's fields are reset at the end because it outlives the test.
 */
package com.ai.addxbase.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a4x.player.SignalConnection;
import com.a4x.player.internal.A4xSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bluetooth.request.BaseRequest;
import app.bluetooth.request.GetInfoRequest;
import device.message.ResponseBean;

/** Requests to a camera in AP mode, over its hotspot (the phone's Wi-Fi join never answers here). */
@RunWith(RobolectricTestRunner.class)
public class APSocketManagerTest {

    @Test
    public void aSecondRequestWithAUsedConfigTimesOutToo() {
        WifiConfig config = WifiConfig.defaultConfig("XU0000000099", "SN0000000099", "CAM-0099", "");
        // The timeout equals each idleFor span below, so every request's timeout falls due within
        // its idle.
        config.setTimeOut(1000);
        List<APSocketManager.Message> failures = new ArrayList<>();
        APSocketManager.SendCallback callback = new APSocketManager.SendCallback() {
            @Override public void onSuccessMessage(ResponseBean data, String json) { }
            @Override public void onFailed(BaseRequest request, APSocketManager.Message message) { failures.add(message); }
        };
        // The first request uses the config once, and the second reuses the same config; both must
        // end in the failure callback.
        APSocketManager.Companion.sendQueryErrorInfoMessage(config, callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        APSocketManager.Companion.sendMessage(new GetInfoRequest(), config, callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Count and order both matter: exactly two TIME_OUTs, and no success callback records
        // anything.
        assertEquals(List.of(APSocketManager.Message.TIME_OUT, APSocketManager.Message.TIME_OUT), failures);
    }

    @Test
    public void aMessageSentWhileTheSocketConnectsGoesOutOnceItIsConnected() {
        LocalWebSocketClient<ResponseBean> client = LocalWebSocketClient.getINSTANCE();
        // the link to the camera records what is sent; its connect is under way
        List<String> sent = new ArrayList<>();
        // The dynamic proxy implements SignalConnection. send records its bytes as UTF-8 text,
        // methods returning int give 0, and any other method returns null.
        SignalConnection link = (SignalConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SignalConnection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("send")) sent.add(new String((byte[]) args[0], StandardCharsets.UTF_8));
                    return method.getReturnType() == int.class ? 0 : null;
                });
        // The fields are private, so they are set through reflection; connecting=true puts the
        // client in the state where it holds sends.
        ReflectionHelpers.setField(client, "signalConnection", link);
        ReflectionHelpers.setField(client, "connecting", true);
        client.sendMessage(new GetInfoRequest());
        // Nothing goes out while the client is connecting.
        assertTrue(sent.isEmpty());
        // Reporting the connected state through the client's own listener is what releases the
        // held message.
        client.getMSignalMsgListener().onState(A4xSignal.SignalConnState.SIGNAL_CONNECTED.ordinal());
        assertEquals(1, sent.size());
        // The single frame sent carries the request's message type.
        assertTrue(sent.get(0).contains(new GetInfoRequest().getMessageType()));
        // Closing the client and clearing the proxy keeps the shared singleton from carrying this
        // link into later tests.
        client.onClose();
        ReflectionHelpers.setField(client, "signalConnection", null);
    }
}
