/*
 * Shows a drop-down list of locations below an anchor view and tracks which one is selected. The
 * constructor inflates the content and sets up a focusable popup that dismisses on an outside
 * touch. Each call to show rebuilds the layout manager and adapter from the current list. A tap
 * moves the select flag between LocationBean items, redraws both rows and then notifies the
 * listener. Touching the content view dismisses the popup.
 */
package com.ai.guard.vicohome.modules.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.view.BasePopupWindow;
import com.ai.guard.vicohome.weiget.view.MyDividerItemDecoration;
import com.mb.eooeies.R;

import java.util.ArrayList;
import java.util.List;

public final class LocationPopupWindow implements View.OnTouchListener,
        BaseQuickAdapter.OnItemClickListener {
    private BasePopupWindow popupWindow;
    private Context context;
    private View contentView;
    private List<LocationBean> locations = new ArrayList<>();
    private LocationSelectListener itemClickListener;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * Index into locations of the current choice; it starts at 0 before any tap.
     */
    private int selectedPos;

    LocationPopupWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_home, null, false);
        locations=new ArrayList<>();
        popupWindow = new BasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popup_window_ver);//设置动画
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        contentView.setOnTouchListener(this);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public int getSelectedId(){
        // Returns -666 when locations is null or selectedPos is past the end, for example with an
        // empty list and selectedPos 0.
        return locations != null && selectedPos < locations.size() ? locations.get(selectedPos).getId() : -666;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row that is already selected does nothing and does not notify the listener.
        if (selectedPos == position) return;
        // If the stored index no longer fits the list, for example 4 after the list shrank to 3
        // items, it is reset to the tapped position. This keeps the clear below from indexing past
        // the end.
        if (selectedPos > locations.size() - 1) {
            selectedPos = position;
        }
        //原选中行去除选中背景
        locations.get(selectedPos).setSelect(false);
        //更新点击行
        locations.get(position).setSelect(true);
        // Both rows are redrawn so that convert repaints their backgrounds from the updated flags.
        adapter.notifyItemChanged(selectedPos);
        adapter.notifyItemChanged(position);
        selectedPos = position;
        // selectedPos is already updated here, so getSelectedId called from the listener returns
        // the new id.
        if (itemClickListener != null) itemClickListener.OnItemClick(position);
    }

    public void setLocations(List<LocationBean> locations) {
        this.locations = locations;
        // Skips notifyDataSetChanged when the list is null or when show has not yet built an
        // adapter.
        if (locations != null && adapter != null) adapter.notifyDataSetChanged();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindow != null) popupWindow.setOnDismissListener(listener);
    }

    public void setOnDismissiListener(PopupWindow.OnDismissListener listener) {
        if (popupWindow != null) popupWindow.setOnDismissListener(listener);
    }

    public void show(View view) {

        if (popupWindow != null) {
            recyclerView = contentView.findViewById(R.id.recycle_view_base_popup_window);
            // The divider is added only once, because show can run many times on the same content
            // view and each addItemDecoration call would stack another one.
            if (recyclerView.getItemDecorationCount() == 0) {
                MyDividerItemDecoration divider = new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
                Drawable dividerLine = AppCompatResources.getDrawable(context, R.drawable.divider_horizontal);
                if (dividerLine != null) divider.setDrawable(dividerLine);
                //是否显示最后一行分隔符 false不显示
                divider.setShowLast(false);
                recyclerView.addItemDecoration(divider);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setBackground(context.getResources().getDrawable(R.drawable.bottom_round_white));
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // More than five locations caps the list at five row heights, so eight items show five
            // rows and scroll. With five or fewer, the existing height is left as is.
            if (locations != null && locations.size() > 5) {
                params.height = context.getResources().getDimensionPixelSize(R.dimen.app_item_height) * 5;
                recyclerView.setLayoutParams(params);
            }

            // A new adapter is created on every show, wrapping the list that locations holds at
            // that moment.
            adapter = new LocationAdapter(locations);
            //填充背景色
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            popupWindow.showAsDropDown(view);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dismiss();
        // Returns false so the touch is not consumed after the popup is dismissed.
        return false;
    }

    private static final class LocationAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

        LocationAdapter(@Nullable List<LocationBean> data) {
            super(R.layout.item_location, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocationBean item) {
            helper.setText(R.id.tv_location_name, item.getLocationName());
            // The last row uses bottom_round drawables to match the list background, while other
            // rows use plain colors. In both cases the select flag picks the theme variant.
            if (helper.getAdapterPosition() == mData.size() - 1) {
                helper.itemView.setBackgroundResource(item.isSelect() ? R.drawable.bottom_round_theme_alpha_5 : R.drawable.bottom_round_white);
            } else {
                helper.itemView.setBackgroundResource(item.isSelect() ? R.color.theme_color_a5 : R.color.white);
            }
        }
    }

    /**
     * 设置Item的监听事件的接口
     */
    public interface LocationSelectListener {
        /**
         * Receives the adapter position of the newly selected row.
         */
        void OnItemClick(int position);
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(LocationSelectListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 获取条目点击监听
     */
    public LocationSelectListener getOnItemClickListener() {
        return itemClickListener;
    }

    public int getSelectedPos() {
        return selectedPos;
    }
}
