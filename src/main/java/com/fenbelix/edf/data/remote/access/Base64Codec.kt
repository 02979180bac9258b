/*
 * Base64 encoding and decoding of byte arrays, implemented by Base64CodecImpl.
 */
package com.fenbelix.edf.data.remote.access

interface Base64Codec {
    fun encode(input: ByteArray): ByteArray
    fun decode(input: ByteArray): ByteArray
}
