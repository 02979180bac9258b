/*
 * Reports connectivity from the active network of the injected ConnectivityManager, and wraps that
 * result in a Completable. A missing active network counts as not connected.
 */
package com.fenbelix.edf.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import io.reactivex.Completable
import java.util.concurrent.Callable
import javax.inject.Inject

class ConnectivityCheckerImpl @Inject constructor(private val connectivityManager: ConnectivityManager) : ConnectivityChecker {

    @SuppressLint("MissingPermission")
    override fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected ?: false


    /**
     * Connectivity is read when this method is called, not when the Completable is subscribed.
     */
    override fun checkConnection(): Completable = if (isConnected()) Completable.complete() else Completable.error(
        NoNetworkExceptionFactory
    )


    /**
     * Completable.error with a Callable creates a new NoNetworkException for each subscriber
     * instead of sharing one instance.
     */
    private object NoNetworkExceptionFactory : Callable<Throwable> {
        override fun call(): Throwable {
            return ConnectivityChecker.NoNetworkException()
        }
    }
}
