package com.fenbelix.edf.base

/**
 * Turns one model into another, for example a server response into the model a screen shows.
 */
abstract class Mapper<in From, out To> {
    /**
     * From is contravariant and To is covariant, so a Mapper<Any, String> can serve as a
     * Mapper<Int, CharSequence>.
     */
    abstract fun map(from: From): To
}
