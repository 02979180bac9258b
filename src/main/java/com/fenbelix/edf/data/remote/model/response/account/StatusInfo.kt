/*
 * Holds three account status flags, all kept as raw strings, not booleans.
 */
package com.fenbelix.edf.data.remote.model.response.account

class StatusInfo(val isActive: String, val individualStatus: String, val isProcessCheck: String)
