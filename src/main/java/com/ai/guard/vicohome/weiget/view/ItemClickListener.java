/*
 * Callback receiving the clicked view plus a string value for it.
 */
package com.ai.guard.vicohome.weiget.view;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, String value);
}
