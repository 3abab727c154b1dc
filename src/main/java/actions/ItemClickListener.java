/*
 * Callback that reports a click on a view together with its position index.
 */
package actions;

import android.view.View;

public interface ItemClickListener {
     void onClickListener(View v, int pos);
}
