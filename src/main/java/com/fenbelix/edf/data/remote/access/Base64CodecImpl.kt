package com.fenbelix.edf.data.remote.access

import android.util.Base64

/**
 * Encodes to standard Base64 on one line; decodes the URL-safe alphabet that JWT segments use,
 * padding optional.
 */
class Base64CodecImpl : Base64Codec {
    override fun encode(input: ByteArray): ByteArray = Base64.encode(input, Base64.NO_WRAP)

    /**
     * Input containing '+' or '/' is rejected; the URL-safe alphabet uses '-' and '_' instead.
     */
    override fun decode(input: ByteArray): ByteArray = Base64.decode(input, Base64.URL_SAFE)
}
