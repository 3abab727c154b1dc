package unnamed;

import android.view.View;

import com.ai.a4xstandarddesign.segmented.SegmentedControlView;
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer;

/**
 * Forwards check and segment callbacks to {@link PaymentFreeBottomView2}.
 *
 * <p>{@code mode} selects the target controller method:
 * <ul>
 *   <li>onChange: 0 onPlanCheckChanged, 1 onMonthlyCheckChanged, otherwise onYearlyCheckChanged
 *   <li>onItemClick: 3 onAbTabClicked, otherwise onYearlyTabClicked
 * </ul>
 */
public final class SelectionDispatcher
		implements CheckLinearLayoutContainer.OnCheckedChangeListener,
		SegmentedControlView.OnSegmentChangeListener {

	public final PaymentFreeBottomView2 controller;
	/**
	 * Fixed at construction, so each instance always routes to the same controller method per
	 * callback.
	 */
	public final int mode;

	public SelectionDispatcher(PaymentFreeBottomView2 controller, int mode) {
		this.controller = controller;
		this.mode = mode;
	}

	// CheckLinearLayoutContainer.OnCheckedChangeListener
	@Override
	public void onChange(int checkedId, View view) {
		switch (mode) {
			case 0: PaymentFreeBottomView2.onPlanCheckChanged(controller, checkedId); return;
			case 1: PaymentFreeBottomView2.onMonthlyCheckChanged(controller, checkedId); return;
			// Any mode other than 0 or 1, including 3, reaches onYearlyCheckChanged.
			default: PaymentFreeBottomView2.onYearlyCheckChanged(controller, checkedId); return;
		}
	}

	// SegmentedControlView.OnSegmentChangeListener
	@Override
	public void onItemClick(MenuModel.MenuItem item, int position) {
		switch (mode) {
			// Only mode 3 reaches onAbTabClicked; every other mode goes to onYearlyTabClicked, and
			// position is never forwarded.
			case 3: PaymentFreeBottomView2.onAbTabClicked(controller, item); return;
			default: PaymentFreeBottomView2.onYearlyTabClicked(controller, item); return;
		}
	}
}
