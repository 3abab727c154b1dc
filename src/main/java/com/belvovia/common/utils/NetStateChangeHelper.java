/*
 * Keeps one process-wide list of network listeners and a broadcast receiver for connectivity
 * changes. A caller registers the receiver with a Context, adds listeners, and later unregisters
 * with the same Context; listeners stay until removed or cleared. Each connectivity broadcast is
 * delayed one second on a main-looper Handler, then the current state is read and every listener
 * gets either a connected callback with a network type or a disconnected callback.
 */
package com.belvovia.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class NetStateChangeHelper {

    private ArrayList<NetStateListener> listeners = new ArrayList<>();
    private NetStateReceiver receiver;
    /**
     * Bound to the main looper, so the delayed check and all listener callbacks run on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    NetStateChangeHelper() {
        this.receiver = new NetStateReceiver();
    }

    /**
     * The holder class creates the instance on first call, and JVM class initialisation makes that
     * creation happen once.
     */
    public static NetStateChangeHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void registerReceiver(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // On API 33 and later a runtime-registered receiver is given an export flag; this one is
        // not exported.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void addListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }
        // The duplicate check uses equals, so adding the same listener twice still notifies it
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    /**
     * Android throws IllegalArgumentException if this receiver is not currently registered on that
     * Context.
     */
    public void unregisterReceiver(@NonNull Context context) {
        context.unregisterReceiver(receiver);
    }

    private static final class SingletonHolder {
        private static final NetStateChangeHelper INSTANCE = new NetStateChangeHelper();
    }


    public interface NetStateListener {
        void onNetConnected(int connectedType);

        void onNetDisconnected();
    }

    public class NetStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Debounce bursts of connectivity broadcasts: only the last one within a second is handled
                handler.removeCallbacksAndMessages(null);
                // For broadcasts at 0 s, 0.4 s and 0.9 s, the first two posts are removed and only
                // one check runs, at 1.9 s.
                handler.postDelayed(() -> handleNetworkChange(context), 1000);
            }
        }

        private void handleNetworkChange(Context context) {
            NetStateChangeHelper outter = getOutter();

            boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);

            if (networkAvailable) {
                notifyConnected(outter,NetworkUtils.getSimpleNetworkType(context));
            } else {
                notifyDisconnected(outter);
            }
        }

        private NetStateChangeHelper getOutter() {
            return NetStateChangeHelper.this;
        }


    }

    /**
     * Walks the live list by index, calling listeners in the order they were added.
     */
    static void notifyConnected(NetStateChangeHelper helper, int connectedType) {
        for (int i = 0; i < helper.listeners.size(); i++) {
            helper.listeners.get(i).onNetConnected(connectedType);
        }
    }

    static void notifyDisconnected(NetStateChangeHelper helper) {
        for (int i = 0; i < helper.listeners.size(); i++) {
            helper.listeners.get(i).onNetDisconnected();
        }
    }
}
