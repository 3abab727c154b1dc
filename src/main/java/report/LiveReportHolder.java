package report;

import android.util.Pair;

import analytics.tracking2.EventReporter;

import app.live.report.BindDiscoverListener;

/**
 * The shared event reporter of BindDiscoverListener under another name, with the event keys
 * its callers use here.
 */
public final class LiveReportHolder {
    private LiveReportHolder() {
    }

    public static EventReporter get() {
        return BindDiscoverListener.get();
    }

    public interface Keys {
        Pair<String, String> LIVE_CLICK = BindDiscoverListener.BindTrackReporter.liveClick;
        Pair<String, String> LIVE_RECONNECT_CLICK = BindDiscoverListener.BindTrackReporter.liveReconnectClick;
    }

    /** The redeem code page event, reported when the redeem flow ends. */
    public interface EventKeys {
        Pair<String, String> endPos = BindDiscoverListener.BindTrackReporter.redeemCodeShow;
    }

    public interface LiveEvents {
        Pair<String, String> LIVE_MUTE_SWITCH_CLICK = BindDiscoverListener.BindTrackReporter.liveMuteSwitchClick;
    }

    public interface events {
        Pair<String, String> VIPSERVER_INTRODUCTION_SHOW_FREE_CLICK = BindDiscoverListener.BindTrackReporter.vipIntroductionShowFreeClick;
        Pair<String, String> VIPSERVER_INTRODUCTION_SHOW = BindDiscoverListener.BindTrackReporter.vipServerIntroductionShow;
        Pair<String, String> VIPSERVER_INTRODUCTION_TOPAY_CLICK = BindDiscoverListener.BindTrackReporter.vipServerIntroductionToPayClick;
    }
}
