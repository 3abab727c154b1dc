/*
 * Contract for a paged payment view: it is laid out with an activity and fragment manager, given
 * page infos and a solution, reports page selection to a listener, and starts or stops animation
 * on demand.
 */
package app.payment.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.a4x.payment.utils.PaymentUIHelper;
import com.ai.addx.model.response.CreativeResponse;

import java.util.ArrayList;

public interface CreativePageView {
    void initLayout(FragmentActivity fragmentActivity, FragmentManager fragmentManager);

    void setPageIfs(ArrayList<PaymentUIHelper.PageInfo> arrayList, CreativeResponse.Solution solution);

    void setViewPageSelectApi(PageSelectListener pageSelectListener);

    void startAnimate();

    void stopAnimate();
}
