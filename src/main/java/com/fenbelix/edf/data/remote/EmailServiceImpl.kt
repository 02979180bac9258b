/*
 * Sends an e-mail by first getting the session header from Authenticator, then posting the request
 * with that header serialised as JSON. An authentication failure ends the Single with an error
 * rather than false.
 */
package com.fenbelix.edf.data.remote

import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.model.request.EmailAttachment
import com.fenbelix.edf.data.remote.model.request.SendEmailRequest
import com.google.gson.Gson
import io.reactivex.Single

class EmailServiceImpl(
    private val api: ApiServiceProvider,
    private val gson: Gson,
    private val authenticator: Authenticator
) : EmailService {

    /**
     * The service is resolved on first use and reused by every later send.
     */
    private val apiService by lazy { api.getInstance() }

    /**
     * The back end's outcome tells success ("success.…") from failure.
     */
    override fun send(
        to: String,
        from: String,
        replyTo: String,
        subject: String,
        body: String,
        attachments: List<EmailAttachment>
    ): Single<Boolean> =
        authenticator.authenticate().flatMap { header ->
            apiService.sendEmail(
                gson.toJson(header),
                SendEmailRequest(to, from, replyTo, subject, body, attachments)
            ).map { it.outcome.startsWith("success") }
        }
}
