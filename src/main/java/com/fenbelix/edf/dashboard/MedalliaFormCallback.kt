/*
 * Wraps a callback, delegating invocation directly to the wrapped lambda.
 */
package com.fenbelix.edf.dashboard

internal class MedalliaFormCallback(
    private val callback: () -> Unit
) : () -> Unit by callback
