/*
 * Handles the result of one attachment upload and hands control back to
 * FeedbackCore.checkUploadIndex with the same shared indexes, model, token list, listener and
 * store. The upload sequence continues whether the upload succeeded or failed.
 */
package com.ai.feedbackcore

import com.ai.addxbase.ResultListener
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.ProviderStore
import zendesk.support.UploadResponse

class UploadCallback(
    private val core: FeedbackCore,
    private val indexes: IntArray,
    private val model: FeedbackModel,
    private val tokens: ArrayList<String>,
    private val callback: ResultListener<Any>,
    private val store: ProviderStore,
): ZendeskCallback<UploadResponse>() {
    override fun onSuccess(uploadResponse: UploadResponse) {
        // A null token is recorded as an empty string, so each success still adds one entry to
        // tokens.
        tokens.add(uploadResponse.token ?: "")
        core.checkUploadIndex(indexes, model, tokens, callback, store)
    }

    override fun onError(errorResponse: ErrorResponse) {
        // A failure adds no token, so tokens can end up shorter than the list of attachments.
        core.checkUploadIndex(indexes, model, tokens, callback, store)
    }
}
