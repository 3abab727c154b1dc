/*
 * A tracker whose constructor registers the no-op and push listeners, in that order.
 */
package app.live.report;

import analytics.tracking2.TrackBaseManager;

public class ReportRegistry extends TrackBaseManager {

    public ReportRegistry(){
        register(new NoopReportListener());
        register(new PushReportListener());
    }
}
