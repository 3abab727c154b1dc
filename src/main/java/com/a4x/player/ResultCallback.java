/*
 * Reports an outcome for a numbered session, as an error reason or a success message.
 */
package com.a4x.player;

public interface ResultCallback
{
	void onError(int sessionId, String reason);

	void onSuccess(int sessionId, String message);
}
