// Stand-in for com.kanyun.kace (not served by any registry here): AndroidExtensionsImpl under the name some callers use; it hands each lookup to an AndroidExtensionsImpl.
package com.kanyun.kace;

import android.view.View;

public class eooeies_1743164323807_0O0o implements eooeies_1743164323807_00O0o0oOO {

    private final AndroidExtensionsImpl impl = new AndroidExtensionsImpl();

    @Override
    public <T extends View> T findViewByIdCached(eooeies_1743164323807_0O0o0oo owner, int id) {
        return impl.findViewByIdCached(owner, id);
    }
}
