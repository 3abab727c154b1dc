/*
 * Sends the notification-permission event to the server as "push_permissions" with no parameters;
 * the give-a-mark call is accepted but does nothing.
 */
package app.live.report;

import analytics.tracking2.LiveReporterImpl;
import analytics.tracking2.TrackHelper;

public final class PushReportListener extends LiveReporterImpl implements ReportListener {
    @Override
    public void recordNotificationPermissionNotOpen(){
        TrackHelper.reportEventToServer("push_permissions", null);
    }

    @Override
    public void recordGiveAmark(String senderAccount, String user_account, int kol_id, String joinCode) {

    }
}
