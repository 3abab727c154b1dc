// Stand-in for com.kanyun.kace (not served by any registry here): AndroidExtensions under the name some callers use: looks views up by id in an owner.
package com.kanyun.kace;

import android.view.View;

public interface eooeies_1743164323807_00O0o0oOO extends eooeies_1743164323807_0O0o0oo {
    <T extends View> T findViewByIdCached(eooeies_1743164323807_0O0o0oo owner, int id);
}
