// Stand-in for com.kanyun.kace (not served by any registry here): looks views up by id in an owner, keeping them once found.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensions extends AndroidExtensionsBase {
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id);
}
