package com.fenbelix.edf.data.remote

import com.fenbelix.edf.data.remote.model.request.EmailAttachment
import io.reactivex.Single

/**
 * Sends an e-mail through the app's back end; emits whether it was accepted.
 */
interface EmailService {

    /**
     * attachments default to none, so a Kotlin caller may leave them out.
     */
    fun send(
        to: String,
        from: String,
        replyTo: String,
        subject: String,
        body: String,
        attachments: List<EmailAttachment> = emptyList()
    ): Single<Boolean>
}
