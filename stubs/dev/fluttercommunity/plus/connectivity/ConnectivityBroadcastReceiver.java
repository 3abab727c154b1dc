// Stand-in for the connectivity_plus plugin (not served by any registry here): its receiver; the step that sends the connectivity to Dart has no Dart side here.
package dev.fluttercommunity.plus.connectivity;

public class ConnectivityBroadcastReceiver {

    public static void sendConnectivity(ConnectivityBroadcastReceiver receiver) {
    }
}
