// Stand-in for com.kanyun.kace (not served by any registry here): AndroidExtensionsBase under the name some callers use.
package com.kanyun.kace;

public interface eooeies_1743164323807_0O0o0oo extends AndroidExtensionsBase {
}
