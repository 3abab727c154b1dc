/*
 * A listener that accepts both report calls and does nothing, so tracing either event through it
 * has no effect.
 */
package app.live.report;

import analytics.tracking2.EventReporter;

/**
 * 默认的空实现,不做任何上报
 */
public final class NoopReportListener extends EventReporter implements ReportListener {

    @Override
    public void recordGiveAmark(String enterCode, String kolId, int userAccount, String activity) {

    }

    @Override
    public void recordNotificationPermissionNotOpen() {

    }
}
