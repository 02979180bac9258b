/*
 * Builds an e-mail attachment for one meter-reading photo. It reads the file's raw bytes, encodes
 * them through the injected codec, and pairs the resulting text with a numbered JPEG file name.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper

import com.fenbelix.edf.util.FileBytesReader
import com.fenbelix.edf.data.remote.access.Base64Codec
import com.fenbelix.edf.data.remote.model.request.EmailAttachment
import javax.inject.Inject

class AttachmentFactory @Inject constructor(
    private val base64Codec: Base64Codec,
    private val fileReader: FileBytesReader
) {

    private fun readAndEncode(filePath: String): ByteArray =
        base64Codec.encode(fileReader.readFileBytes(filePath))

    fun createAttachment(position: Int, filePath: String): EmailAttachment {
        // Position is zero-based, so position 0 gives "Meter reading 1.jpeg".
        val name = "Meter reading ${position + 1}.jpeg"
        // The encoded bytes are turned back into text as UTF-8 to form the attachment content.
        val content = readAndEncode(filePath).toString(Charsets.UTF_8)
        return EmailAttachment(name, content)
    }
}
