/*
 * Makes a random six-character code from a shuffled random UUID.
 */
package com.fenbelix.edf.util2

import java.util.UUID

object ShortCodeGenerator {

    private fun shuffle(value: String): String {
        val characters = value.toCharArray()
        characters.indices.forEach {
            val dest = (Math.random() * characters.size).toInt()
            val temp = characters[it]
            characters[it] = characters[dest]
            characters[dest] = temp
        }
        return String(characters)
    }

    fun generateShortCode(): String {
        val uuid = UUID.randomUUID().toString()
        val noHyphens = uuid.replace("-", "")
        val shuffled = shuffle(noHyphens)
        // Dropping the four hyphens leaves 32 hex digits, so the result is 6 characters drawn from
        // 0-9 and A-F.
        return shuffled.take(6).uppercase()
    }
}
