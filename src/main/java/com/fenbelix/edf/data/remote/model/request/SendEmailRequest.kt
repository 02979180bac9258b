/*
 * Body of a send-e-mail request; attachments hold Base64 content, as EmailAttachment says.
 */
package com.fenbelix.edf.data.remote.model.request

data class SendEmailRequest(
    val to: String,
    val from: String,
    val replyTo: String,
    val subject: String,
    val body: String,
    val attachments: List<EmailAttachment>
)
