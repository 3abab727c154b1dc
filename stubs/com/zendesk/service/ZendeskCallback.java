// Stand-in for the Zendesk SDK (not served by any registry here): told how a call ended.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
