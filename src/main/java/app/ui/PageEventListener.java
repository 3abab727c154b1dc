/*
 * Callbacks for when initialization finishes and for pages released or selected by index.
 */
package app.ui;

public interface PageEventListener {
    void onInitComplete();

    void onPageRelease(boolean isRelease, int index);

    void onPageSelected(int index, boolean isBottom);
}
