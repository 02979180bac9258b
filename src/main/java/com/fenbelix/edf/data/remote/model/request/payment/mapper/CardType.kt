/*
 * Maps short card type codes to named card types; from returns the constant whose code matches
 * exactly, or null for any unknown code.
 */
package com.fenbelix.edf.data.remote.model.request.payment.mapper

enum class CardType(val code : String){

    VISA("VISA"),
    VISA_DEBIT("VIDC"),
    AMEX("AMEX"),
    MAES("MAES"),
    VISA_ELECTRON("VELE"),
    MASTERCARD("MAST"),
    MASTERCARD_DEBIT("MASD");

    companion object{

        fun from(code : String) : CardType? {
            for (cardType in CardType.values()) {
                if (cardType.code == code) {
                    return cardType
                }
            }
            return null
        }

    }
}
