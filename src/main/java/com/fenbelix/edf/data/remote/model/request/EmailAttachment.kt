package com.fenbelix.edf.data.remote.model.request

/**
 * An e-mail attachment; content is the file's Base64 text.
 */
data class EmailAttachment(
    val name: String,
    val content: String
)
