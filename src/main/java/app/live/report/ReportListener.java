/*
 * Two report callbacks that every live report listener must implement.
 */
package app.live.report;

public interface ReportListener {
    void recordNotificationPermissionNotOpen();

    void recordGiveAmark(String enterCode, String kol_id, int user_account, String activity);
}
