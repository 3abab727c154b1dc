// Stand-in for com.handmark.pulltorefresh (not served by any registry here): the label setters of a loading header.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setRefreshingLabel(CharSequence refreshingLabel);

    /** Blanks every label (pull, release, refreshing) with a single space, so only the icon shows. */
    void setAllLabelSpace();
}
