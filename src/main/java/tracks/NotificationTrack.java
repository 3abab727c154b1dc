package tracks;

import app.live.report.ReportRegistry;

/**
 * The notification and rating reports of ReportRegistry under the name the home screen asks
 * TrackManager for.
 */
public final class NotificationTrack extends ReportRegistry {
}
