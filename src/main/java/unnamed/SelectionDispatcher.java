package unnamed;

import android.view.View;

import app.list.model.ItemInfo;

import com.a4x.payment.fragment.PaymentFreeBottomView;
import com.ai.a4xstandarddesign.segmented.SegmentedControlView;
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer;

/**
 * Forwards check and segment callbacks to {@link PaymentFreeBottomView}.
 *
 * <p>{@code mode} selects the target controller method:
 * <ul>
 *   <li>onChange: 0 onCloudCheckChanged, 1 onMonthCheckChanged, otherwise onYearCheckChanged
 *   <li>onItemClick: 3 onSegmentTagSelectedFirst, otherwise onSegmentTagSelectedSecond
 * </ul>
 */
public final class SelectionDispatcher
		implements CheckLinearLayoutContainer.OnCheckedChangeListener,
		SegmentedControlView.OnSegmentChangeListener {

	public final PaymentFreeBottomView controller;
	/**
	 * Fixed at construction, so each instance always routes to the same controller method per
	 * callback.
	 */
	public final int mode;

	public SelectionDispatcher(PaymentFreeBottomView controller, int mode) {
		this.controller = controller;
		this.mode = mode;
	}

	// CheckLinearLayoutContainer.OnCheckedChangeListener
	@Override
	public void onChange(int checkedId, View view) {
		switch (mode) {
			case 0: PaymentFreeBottomView.onCloudCheckChanged(controller, checkedId); return;
			case 1: PaymentFreeBottomView.onMonthCheckChanged(controller, checkedId); return;
			// Any mode other than 0 or 1, including 3, reaches onYearCheckChanged.
			default: PaymentFreeBottomView.onYearCheckChanged(controller, checkedId); return;
		}
	}

	// SegmentedControlView.OnSegmentChangeListener
	@Override
	public void onItemClick(ItemInfo item, int position) {
		switch (mode) {
			// Only mode 3 reaches onSegmentTagSelectedFirst; every other mode goes to onSegmentTagSelectedSecond, and
			// position is never forwarded.
			case 3: PaymentFreeBottomView.onSegmentTagSelectedFirst(controller, item); return;
			default: PaymentFreeBottomView.onSegmentTagSelectedSecond(controller, item); return;
		}
	}
}
