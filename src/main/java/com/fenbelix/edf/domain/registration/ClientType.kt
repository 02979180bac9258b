package com.fenbelix.edf.domain.registration

/**
 * Kind of customer account chosen on the first registration step; NONE when the type is not known.
 */
enum class ClientType {
    RESIDENTIAL,
    BUSINESS,
    /**
     * NONE is a value, not null, so checks must test for it.
     */
    NONE
}
