/*
 * Item state hierarchy with a single state, the Empty singleton object.
 */
package com.fenbelix.edf.h.c0.payghub.confirmation

sealed class PaygItemState {
    object Empty : PaygItemState()
}
