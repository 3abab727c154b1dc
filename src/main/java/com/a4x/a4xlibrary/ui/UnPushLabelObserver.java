/*
 * Reacts to the view model's unpushed car label results by storing them on the fragment and
 * showing the car mark dialog. Only SUCCESS states with a non-empty list act; all other states are
 * ignored.
 */
package com.a4x.a4xlibrary.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.CarReIdBean;
import com.ai.addxbase.mvvm.RxViewModel;

import java.util.ArrayList;

final class UnPushLabelObserver implements Observer<Pair<RxViewModel.State, ArrayList<CarReIdBean>>> {

    final LibraryFragment fragment;

    UnPushLabelObserver(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Pair<RxViewModel.State, ArrayList<CarReIdBean>> stateListPair) {
        if (stateListPair.first == RxViewModel.State.SUCCESS) {
            // A null or empty list only logs, so the fragment keeps its previous labels and no
            // dialog appears.
            if (stateListPair.second == null || stateListPair.second.size() <= 0) {
                LogUtils.d(fragment.logTag, "mCarMarkViewModel========getMUnPushLabel===onChanged====nodata");
            } else {
                LogUtils.d(fragment.logTag, "mCarMarkViewModel========getMUnPushLabel===onChanged" + stateListPair.second.size());
                fragment.carMarkLabels = stateListPair.second;
                fragment.showCarMarkDialog();
            }
        }
    }
}
