/*
 * Splits payment failures into three sealed kinds, each with a message and a separate error.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

/**
 * error is held apart from Exception's own cause, which stays unset.
 */
sealed class PaymentFlowException(message: String, val error: Throwable): Exception(message) {
    /**
     * Defaults share one module-wide instance as error.
     */
    data class LogOnlyException(val exceptionMessage: String = "Failed making a Payment", val exceptionError: Throwable = EXCEPTION_DEFAULT_EXCEPTION): PaymentFlowException(exceptionMessage, exceptionError)
    data class NonFatalException(val exceptionMessage: String = "Failed making a Payment", val exceptionError: Throwable = EXCEPTION_DEFAULT_EXCEPTION): PaymentFlowException(exceptionMessage, exceptionError)
    data class FatalException(val exceptionMessage: String = "Failed making a Payment", val exceptionError: Throwable = EXCEPTION_DEFAULT_EXCEPTION): PaymentFlowException(exceptionMessage, exceptionError)
}
