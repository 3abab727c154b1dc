/*
 * Holder class DeviceAdapter builds for every row: adds nothing to the base holder, makes
 * setAdapter final, and its onBind does nothing.
 */
package com.ai.guard.vicohome.modules.home;

import android.content.Context;
import android.view.View;

import com.ai.addx.model.TypedItem;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;

public class LiveViewHolder extends BaseViewHolder {

    public LiveViewHolder(View view) {
        super(view);
    }

    @Override
    protected final BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        return super.setAdapter(adapter);
    }

    public void onBind(Context context, int position, TypedItem bean) {

    }
}
