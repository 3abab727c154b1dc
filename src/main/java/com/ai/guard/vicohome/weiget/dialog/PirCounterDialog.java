/*
 * Shows a full-width banner window at the top of the screen with a message count, which closes
 * itself after a delay set in resources. The window lets touches pass through and takes no focus.
 * handlerIntent reads the count and a vertical offset from an Intent, moves the window, then calls
 * updateUi, which restarts the auto-dismiss timer. initListener subscribes to RxBus events that
 * shift the window, animate it back to the top, or close it. A tap opens the main screen and a
 * steep upward swipe closes the banner. dismiss cancels the timer and unsubscribes.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.DensityUtils;
import com.ai.guard.vicohome.utils.ButtonSelectors;
import com.ai.guard.vicohome.utils.JumpUtils;
import com.ai.guard.vicohome.utils.Utils;
import com.blankj.rxbus.RxBus;
import com.mb.eooeies.R;

public class PirCounterDialog extends BaseDialog
		implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
	private static final String TAG = "PirCounterDialog";
	public final static int DEFAULT_VALUE = 0;
	private GestureDetector gestureDetector;
	private int windowY;
	private int msgCount;
	private LinearLayout rootLayout;
	private TextView msgCountView;
	/**
	 * Posted on rootLayout and removed from it again in updateUi and dismiss.
	 */
	private DialogDismissRunnable dismissRunnable = new DialogDismissRunnable(this, 1);
	/**
	 * Several paths can call dismiss: the timer, swipes and three RxBus events. This flag makes
	 * the teardown run only once.
	 */
	private boolean dismissed = false;

	public PirCounterDialog(@NonNull Context context) {
		super(context);
	}

	@Override
	public void dismiss() {
		if (dismissed) {
			return;
		}
		// The flag is set before anything else, so a call that comes back in during teardown
		// returns at once.
		dismissed = true;
		// rootLayout is assigned in initView, so initView must have run before dismiss.
		rootLayout.removeCallbacks(dismissRunnable);
		RxBus.getDefault().unregister(this);
		// Any exception from the base dismiss is logged and not rethrown.
		try {
			super.dismiss();
		} catch (Exception e) {
			LogUtils.e(TAG, e);
		}
	}

	@Override
	public boolean isFullDialog() {
		return true;
	}

	@Override
	protected final void applyWindowStyle() {
		Window window = getWindow();
		View decorView = window.getDecorView();
		decorView.setBackground(ButtonSelectors.getRectGraientDrawble(
				Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, DensityUtils.dp2px(8.0F)));
		decorView.setPaddingRelative(0, 0, 0, 0);
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.horizontalMargin = 0;
		attributes.verticalMargin = 0;
		attributes.gravity = Gravity.TOP;
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height fitted to the content.
		attributes.width = -1;
		attributes.height = -2;

		// Uses the offset last read by handlerIntent, or 0 if no intent has been handled yet.
		attributes.y = windowY;
		window.setStatusBarColor(Color.WHITE);
		window.setNavigationBarColor(Color.WHITE);

		window.setAttributes(attributes);
		// Touches outside the window reach the app below, and the window never takes input focus.
		window.addFlags(
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		setCanceledOnTouchOutside(false);
	}

	public void handlerIntent(Intent intent) {
		// If the extras are missing, the count defaults to 1 and the offset to 0.
		msgCount = intent.getIntExtra("extra_msg_count", 1);
		windowY = intent.getIntExtra("extra_pir_dialog_height", DEFAULT_VALUE);
		try {
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			// Leaves a 5dp gap below the offset, so an offset of 100px becomes 100px plus 5dp in
			// pixels.
			attributes.y = windowY + DensityUtils.dp2px(5.0F);
			getWindow().setAttributes(attributes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Refreshes the text and restarts the timer for each intent, so new counts keep the banner
		// open longer.
		updateUi();
	}

	@Override
	public void initListener() {
		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
		RxBus.getDefault().subscribe(this, "EVENT_DRAWER_HEIGHT_CHANGED", new RxBus.Callback<Integer>() {
			@Override
			public void onEvent(Integer integer) {
				if (integer == null || getWindow() == null) {
					return;
				}
				try {
					WindowManager.LayoutParams attributes = getWindow().getAttributes();
					// The event value is a relative shift, not a position: y at 120 with an event
					// of 30 becomes 150, and a negative value moves the window up.
					attributes.y += integer;
					getWindow().setAttributes(attributes);
				} catch (Exception e) {
					LogUtils.d(TAG, e);
				}
			}
		});
		RxBus.getDefault().subscribe(this, "EVENT_WINDOW_DISMISS", new RxBus.Callback<Object>() {
			@Override
			public void onEvent(Object o) {
				LogUtils.d(TAG, "EVENT_WINDOW_DISMISS");
				Window window = getWindow();
				if (window == null) {
					return;
				}
				int start = window.getAttributes().y;
				// Runs from the current y down to 0 over 200 ms and passes each step to
				// PirCounterAnimatorListener.
				ValueAnimator valueAnimator = ValueAnimator.ofInt(start, 0);
				valueAnimator.setDuration(200).addUpdateListener(new PirCounterAnimatorListener(PirCounterDialog.this));
				valueAnimator.start();
			}
		});
		RxBus.getDefault().subscribe(this, "EVENT_DISMISS_ACTIVITY_DIALOG", new RxBus.Callback<Object>() {
			@Override
			public void onEvent(Object o) {
				LogUtils.d(TAG, "EVENT_DISMISS_ACTIVITY_DIALOG");
				dismiss();
			}
		});
		RxBus.getDefault().subscribe(this, "EVENT_DISMISS_BYCALLCOME", new RxBus.Callback<Object>() {
			@Override
			public void onEvent(Object o) {
				LogUtils.d(TAG, "EVENT_DISMISS_BYCALLCOME");
				dismiss();
			}
		});
	}

	@Override
	public void initView() {
		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				JumpUtils.toMainWithoutRecreate(11111002);
				return true;
			}

			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down lets the detector go on to report taps and scrolls for
				// this gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// an upward swipe steeper than 60 degrees dismisses the dialog
				if (distanceY > 0 && Math.tan(Math.toRadians(60)) < Math.abs((float)1*distanceY / distanceX)) {
					// distanceY is the previous position minus the current one, so it is positive
					// when the finger moves up. tan 60° is about 1.73, so a step of 20 up and 10
					// across (ratio 2) closes the banner. A step of 20 up with no sideways move
					// gives an infinite ratio and also closes it.
					dismiss();
				}
				return super.onScroll(e1, e2, distanceX, distanceY);
			}
		});
		rootLayout = findViewById(R.id.ll_root);
		msgCountView = findViewById(R.id.tv_msg_count);
	}

	@Override
	public void onBackPressed() {
		// This dialog subscribes to the same event, so posting it closes this banner as well as
		// any other subscribers. The back press then goes on to the top activity.
		RxBus.getDefault().post(new Object(), "EVENT_DISMISS_ACTIVITY_DIALOG");
		Utils.getTopActivityExceptActivityDialog().onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

	@Override
	public void onGlobalLayout() {
		// Removes itself on the first layout pass and does nothing else.
		getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void updateUi() {
		// Every call replaces any pending auto-dismiss with a new one.
		rootLayout.removeCallbacks(dismissRunnable);
		// The delay is read in milliseconds from an integer resource.
		rootLayout.postDelayed(dismissRunnable,
				getContext().getResources().getInteger(R.integer.pir_auto_dismiss_time));
		// The count is placed as text into the string resource.
		String msg = getContext().getString(R.string.more_event, String.valueOf(msgCount));
		msgCountView.setText(msg);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_pir_counter;
	}
}
