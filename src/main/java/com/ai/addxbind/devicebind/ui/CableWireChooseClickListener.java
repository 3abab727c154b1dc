/*
 * Routes clicks from the connection-mode screen to one of four static CableWireChooseActivity
 * handlers, chosen by the action code fixed at construction, passing the stored activity.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

public final class CableWireChooseClickListener implements View.OnClickListener {
    public final int action;
    public final CableWireChooseActivity target;

    public CableWireChooseClickListener(CableWireChooseActivity cableWireChooseActivity, int action) {
        this.action = action;
        this.target = cableWireChooseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CableWireChooseActivity.selectWifiQrMode(this.target);
                return;
            case 1:
                CableWireChooseActivity.selectWiredQrMode(this.target);
                return;
            case 2:
                CableWireChooseActivity.selectSim4gMode(this.target);
                return;
            // Code 3 and any unmatched code go to onNextClick.
            default:
                CableWireChooseActivity.onNextClick(this.target);
                return;
        }
    }
}
