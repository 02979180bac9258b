package com.fenbelix.edf.network

import io.reactivex.Completable

/**
 * Reports network state synchronously or as a Completable for Rx chains.
 */
interface ConnectivityChecker {

    /**
     * Check if the device has an active and connected internet connection or not.
     *
     * @return true in case the device has or false if not
     */
    fun isConnected(): Boolean

    /**
     * Check if the device has an active and connected internet connection or not.
     * Emits Completable.complete() in case of a connected state to the observer or an error (NoNetworkException) in case of not connected state.
     *
     * @return a Completable that completes if the device has an internet connection
     */
    fun checkConnection(): Completable

    /*** Exception **/
    class NoNetworkException : Throwable("No network available!")
}
