package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper

/**
 * Declared with no members or constructor parameters.
 */
class ContractMapper
