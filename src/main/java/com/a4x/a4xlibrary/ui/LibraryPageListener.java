/*
 * Reacts to title-bar actions for a LibraryFragment: switching to the cloud library, opening the
 * SD-card device popup, starting SD review for a chosen device, and expanding or scrolling the
 * calendar. It reads and writes the fragment's fields directly, such as deviceName,
 * deviceSerialNumber and downloadDialog. It also keeps a serial list that is handed to LibraryCore
 * to open and close P2P connections. For a device with SD-card cooldown support, SD review opens a
 * P2P connection and stays in the fragment. Any other device, unless its firmware is updating or
 * needs a forced update, goes to PlaybackActivity and the fragment calls backCloud.
 */
package com.a4x.a4xlibrary.ui;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a4x.a4xlibrary.LibraryCore;
import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.utils.LibraryMode;
import com.a4x.a4xlibrary.utils.LibraryTagHelper;
import com.a4x.paymentcore.track.PaymentTrack;
import com.a4x.player.LocalServerPortHelper;
import com.a4x.tracker_core.SpmEventType;
import com.a4x.tracker_core.Tracker;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.ui.playback.PlaybackActivity;

import actions.ThemeLibraryBase;
import app.ui.SdCardReviewPopup;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

final class LibraryPageListener implements ThemeLibraryBase.TitleBarListener
{
	final  LibraryFragment fragment;
	/**
	 * Holds the serials used for P2P. onSDCardReviewDone replaces the contents with one serial
	 * before opening, and onCloudLibrary passes the same list to closeP2PConnection.
	 */
	final  List<String>    deviceSerials;

	LibraryPageListener(LibraryFragment fragment, ArrayList<String> deviceSerials ) {
		this.fragment = fragment;
		this.deviceSerials = deviceSerials;
	}

	@Override public void onCloudLibrary() {
		LibraryFragment fragment = this.fragment;
		LibraryFragment.dismissDownloadDialog( fragment );
		fragment.bannerHelper.showBannerState();
		LibraryCore.Companion.getSInstance().closeP2PConnection( deviceSerials,new CloseP2pCallback() );
		fragment.deviceName = "";
		fragment.toolbarPresenter.setLibraryMode( ThemeLibraryBase.Companion.getLIBRARY_CLOUD(), this );
		LibraryMode.setLibraryMode( ThemeLibraryBase.Companion.getLIBRARY_CLOUD() );
		// Filters are cleared only when a device had been selected, so a switch with an empty or
		// null serial keeps the current filters.
		if ( fragment.deviceSerialNumber != null && !fragment.deviceSerialNumber.isEmpty() ) {
			fragment.deviceSerialNumber = "";
			LibraryFragment.clearAllFilters( fragment );
		}
	}

	@Override public void onSDCardReview(@NonNull View view ) {
		LibraryFragment fragment = this.fragment;
		// The popup is created once and reused. Each call reloads it with the fragment's current
		// devices before showing it anchored to the tapped view.
		if ( fragment.downloadDialog == null ) {
			fragment.downloadDialog = new SdCardReviewPopup( fragment.getContext(), this );
		}
		fragment.downloadDialog.setData( fragment.devices );
		fragment.downloadDialog.show( view );
		fragment.toolbarPresenter.setLibraryMonthStyle( true,this );
		fragment.downloadDialog.setOnDismissListener( new MonthStyleDismissListener( this ) );
		fragment.toolbarPresenter.setLibraryMode( ThemeLibraryBase.Companion.getLIBRARY_SD_REVIEW(),this );
	}

	@Override public void onSDCardReviewDone(@NonNull DeviceBean deviceBean ) {
		LibraryFragment        fragment = this.fragment;
		CommonCornerDialog     dialog;
		TrackNode2             node2;
		HashMap<String, Object> payMap;
		// A 4G device with no data VIP and simThirdParty 0 cannot start review. An admin gets a
		// subscribe prompt, a shared user gets a close-only notice, and the method returns.
		if ( deviceBean.is4GDevice() && !deviceBean.device4GDataVip && deviceBean.simThirdParty.intValue() == 0 ) {
			if ( deviceBean.isAdmin() ) {
				dialog = new CommonCornerDialog( fragment.requireContext() )
					.setCancelOutside( false )
					.setMessage( R.string.library_sd_card_no_4g_plan_popup )
					.setLeftText( R.string.cancel )
					.setLeftClickListener( new LibraryModeClickListener( this,0 ) )
					.setRightText( R.string.subscribe_btn )
					.setRightClickListener( new LibraryModeClickListener( this,1 ) );
				dialog.show();
				// The decor view is tagged with a TrackNode2 of 1 before the exposure event is
				// posted on that same view.
				node2 = new TrackNode2( 1 );
				Objects.requireNonNull( dialog.getWindow() ).getDecorView().setTag( R.id.tag_track_node,node2 );
				Tracker.postTrack( Objects.requireNonNull( dialog.getWindow() ).getDecorView(),SpmEventType.EXP,PaymentTrack.Companion.get().getPayCommon( new HashMap<>() ) );
			} else {
				new CommonCornerDialog( fragment.requireContext() )
					.setCancelOutside( false )
					.setMessage( R.string.cam_no_data_plan_shared_user )
					.setConfirmText( R.string.close_btn )
					.setRightClickListener( new LibraryModeClickListener( this,2 ) )
					.show();
			}
			return;
		}
		// Every path past the 4G check fetches the local port first, including those that later
		// stop on a firmware toast.
		LocalServerPortHelper.Companion.getSInstance().fetchLocalPort();
		if ( deviceBean.isSupportSdCardCooldown() ) {
			// Battery devices get a confirmation dialog and an exposure event carrying the
			// live-track base fields. Other devices enter SD review mode at once, which hides the
			// pay banner and clears the filters.
			if ( deviceBean.isSupportBattery() ) {
				LibraryTagHelper.createP2PDialog( fragment.getActivity(), deviceBean, new LibraryModeClickListener( this,3 ), new  LibraryActionClickListener( 1, this, deviceBean ) );
				payMap = new HashMap<>();
				LibraryTagHelper.withLiveTrackBase( deviceBean, payMap );
				payMap.put( "spmB","library_page" );
				payMap.put( "spmC","confirm_view_sd_recordings_alert" );
				Tracker.postTrack( new View( MyApp.getInstance() ),SpmEventType.EXP, payMap );
			} else {
				LibraryMode.setLibraryMode( ThemeLibraryBase.Companion.getLIBRARY_SD_REVIEW() );
				fragment.bannerHelper.hidePayBanner();
				LibraryFragment.clearAllFilters( fragment );
			}
			LogUtils.i( fragment.logTag,"sn" + deviceBean.serialNumber );
			fragment.deviceName = deviceBean.deviceName;
			fragment.deviceSerialNumber = deviceBean.serialNumber;
			// The shared list shrinks to this one serial before opening, so [A, B] becomes [C]
			// when device C is chosen.
			deviceSerials.clear();
			deviceSerials.add( deviceBean.serialNumber );
			LibraryCore.Companion.getSInstance().openP2PConnection( deviceSerials, new OpenP2pCallback() );
		} else {
			// The mode is set to SD review before the firmware checks, so a firmware toast returns
			// with the mode already changed.
			LibraryMode.setLibraryMode( ThemeLibraryBase.Companion.getLIBRARY_SD_REVIEW() );
			if ( deviceBean.isFirmwareUpdateing() ) {
				ToastUtils.showShort( R.string.fireware_is_updating );
				return;
			} else if ( deviceBean.needForceOta() ) {
				ToastUtils.showShort( R.string.fireware_need_force_update_tips );
				return;
			}
			Intent intent = new Intent( fragment.getContext(),PlaybackActivity.class );
			intent.putExtra( "DEVICE_BEAN", deviceBean );
			fragment.getContext().startActivity( intent );
			fragment.backCloud();
		}
	}

	@Override public void onTitleSingleClick(@NonNull View view ) {
		LibraryFragment fragment = this.fragment;
		// Toggles the calendar: a collapsed layout expands and an expanded one shrinks.
		if ( !fragment.calendarLayout.isExpand() ) {
			fragment.calendarLayout.expand();
		} else {
			fragment.calendarLayout.shrink();
		}
	}

	@Override public void onTitleDoubleClick(@NonNull View view ) {
		fragment.calendarView.scrollToCurrent( true );
	}

	/**
	 * Result listeners for closing and opening P2P; both leave success and error without any
	 * action.
	 */
	static final class CloseP2pCallback implements ResultListener<String> {
		@Override public void onSuccess(int resultCode, @NonNull String message, String data ) {}
		@Override public void onError(int resultCode, @Nullable String message ) {}
	}

	static final class OpenP2pCallback implements ResultListener<String> {
		@Override public void onSuccess(int resultCode, @NonNull String message, String data ) {}
		@Override public void onError(int resultCode, @NonNull String message ) {}
	}
}
