/*
 * Routes a view click to one of two static handlers on BlueToothRequestStep, chosen by the action
 * code fixed at construction.
 */
package com.ai.addxbind.devicebind;

import android.view.View;

/**
 * 按 action 将点击事件分发到 owner 的对应处理方法
 */
public final class OnClickDispatcher implements View.OnClickListener {

    public final int action;
    public final BlueToothRequestStep owner;

    public OnClickDispatcher(BlueToothRequestStep owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls onPrimaryClick; every other value, including negatives, falls through to
        // onSecondaryClick.
        switch (this.action) {
            case 0:
                BlueToothRequestStep.onPrimaryClick(this.owner);
                break;
            default:
                BlueToothRequestStep.onSecondaryClick(this.owner);
                break;
        }
    }
}
