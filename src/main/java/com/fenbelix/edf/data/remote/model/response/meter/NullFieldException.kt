/*
 * Raised when a required field is null, naming that field.
 */
package com.fenbelix.edf.data.remote.model.response.meter

internal class NullFieldException(field: String) : IllegalStateException("$field is null")
