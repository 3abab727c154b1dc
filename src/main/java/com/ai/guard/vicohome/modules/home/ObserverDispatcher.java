/*
 * Adapts androidx Observer callbacks to static handlers on CameraFragment. Kind 0 casts the value
 * to a Pair for the live chat handler, and any other kind casts it to a NotDisturbResponse.
 */
package com.ai.guard.vicohome.modules.home;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.ai.addx.model.response.NotDisturbResponse;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final CameraFragment fragment;

    public ObserverDispatcher(CameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        // A value of the wrong type for the kind fails with ClassCastException before it reaches
        // the fragment.
        switch (this.kind) {
            case 0: {
                CameraFragment.onLiveChatStateChanged(this.fragment, (Pair) obj);
                return;
            }
            default: {
                CameraFragment.handleNotDisturbResponse(this.fragment, (NotDisturbResponse) obj);
                return;
            }
        }
    }
}
