/*
 * One listener class serving ZoneAddxVideoView's zone-editing buttons: the mode given at
 * construction selects which static zone action runs, such as deleting, going back, editing,
 * showing or clearing the name, saving, or cancelling unsaved changes.
 */
package com.ai.addxvideo.addxvideoplay;

import android.view.View;

public final class ZoneClickListener implements View.OnClickListener {
	public final int mode;

	public final ZoneAddxVideoView view;

	public ZoneClickListener(ZoneAddxVideoView view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView) {
		int mode = this.mode;
		ZoneAddxVideoView view = this.view;
		// Modes 0 through 5 each map to one action; any other value, negatives included, falls to
		// onSaveChangeCancel.
		switch (mode) {
			case 0:
				ZoneAddxVideoView.deleteZone(view);
				return;
			case 1  :
				ZoneAddxVideoView.onBackClicked(view);
				return;
			case 2:
				ZoneAddxVideoView.showEditZoneName(view);
				return;
			case 3:
				ZoneAddxVideoView.showZoneNameText(view);
				return;
			case 4:
				ZoneAddxVideoView.clearZoneName(view);
				return;
			case 5:
				ZoneAddxVideoView.saveZone(view);
				return;
			default:
				ZoneAddxVideoView.onSaveChangeCancel(view);
		}
	}
}
