// Stand-in for the Zendesk SDK (not served by any registry here): what went wrong with a call.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
