// Stand-in for com.kanyun.kace (not served by any registry here): marks what views are looked up in (an activity, a fragment, a view or a dialog).
package com.kanyun.kace;

public interface AndroidExtensionsBase {
}
