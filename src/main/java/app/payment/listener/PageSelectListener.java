/*
 * Callback that receives the integer passed when a page is selected.
 */
package app.payment.listener;

public interface PageSelectListener {
    void onPageSelected(int i);
}
