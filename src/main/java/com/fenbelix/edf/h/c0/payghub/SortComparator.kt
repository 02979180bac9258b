package com.fenbelix.edf.h.c0.payghub

import com.fenbelix.edf.adhoc.model.PaygHubDataModel

/**
 * Casts both arguments to PaygHubDataModel, so using it with any other element type throws
 * ClassCastException.
 */
class SortComparator<T> : Comparator<T> {

    /**
     * Orders the models by their fuel type.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as PaygHubDataModel).fuelType, (o2 as PaygHubDataModel).fuelType)
}
