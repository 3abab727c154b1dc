/*
 * Handles a device cloud-service reply for one page of the LibraryEventPlayActivity view pager. It
 * closes the loading dialog first. Then, when the page has a license layout and the reply carries
 * a vip tag, it shows or hides that layout and sets its click listener. Errors only close the
 * loading dialog.
 */
package com.a4x.a4xlibrary.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.a4x.a4xlibrary.R;
import com.a4x.paymentcore.track.PaymentTrack;
import com.a4x.tracker_core.SpmEventType;
import com.a4x.tracker_core.Tracker;
import com.ai.settingcore.model.response.DeviceCloudServiceResponse;

import java.util.HashMap;

import subscriber.CallbackSubscriber;

final class VipTagCallback extends CallbackSubscriber<DeviceCloudServiceResponse>
{
	final int position;
	final LibraryEventPlayActivity activity;
	VipTagCallback(LibraryEventPlayActivity activity, int position ) {
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override public void doOnNext(DeviceCloudServiceResponse cloudService ) {
    ConstraintLayout licenseLayout;
		LibraryEventPlayActivity         activity = this.activity;
		int                              position = this.position;
		TrackNode2 node;
		HashMap<String, Object> params;
		activity.dismissLoadingDialog();
		licenseLayout = activity.viewPagerAdapter.getViewByPos(position ).findViewById( R.id.layout_license );
		// Any missing piece (no layout on the page, or a null reply, data or tag) leaves the
		// layout untouched and without a listener.
		if ( licenseLayout != null && cloudService != null && cloudService.getData() != null && cloudService.getData().getVipTag() != null ) {
			// the license entry is shown only for vip tags 0 and 5
			boolean showTag = cloudService.getData().getVipTag() == 0 || cloudService.getData().getVipTag() == 5;
			licenseLayout.setVisibility( showTag ? View.VISIBLE : View.GONE );
			// Exposure tracking runs only when the layout is shown. A TrackNode2 of 0 is set on
			// the view, and an EXP event posts with the payment common params.
			if ( showTag ) {
				node = new TrackNode2( 0 );
				Tracker.setViewTrackNode( licenseLayout, node );
				params = new HashMap<>();
				PaymentTrack.Companion.get().getPayCommon( params );
				Tracker.postTrack( licenseLayout, SpmEventType.EXP, params );
			}
			// The listener is set even when the layout is hidden, and it receives this callback
			// and the layout.
			licenseLayout.setOnClickListener( new LibraryActionClickListener( 0, this, licenseLayout ) );
		}
	}

	@Override public void doOnError(Throwable e ) {
		this.activity.dismissLoadingDialog();
	}
}
