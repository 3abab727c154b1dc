/*
 * Callbacks for account events: login, device binding, account-info errors and language changes.
 */
package com.ai.addxbase;

public interface AccountStateListener {
    void onLoginSuccess(int id);
    void onBindSuccess(String sn);
    void onAccountInfoError(int code);
    void onLanguageChanged(String language);
}
