/*
 * Turns a card search response into at most maxCards card UI models. For each card, map resolves
 * the type code with CardType.from, reads the token and parses the expiry. getCardIfValid drops
 * cards that lack any of them, and take then trims the survivors in order. A null result gives an
 * empty list.
 */
package com.fenbelix.edf.data.remote.model.request.payment.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.payments.Card
import com.fenbelix.edf.data.remote.model.response.payments.CardSearchResponse
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.MonthYear
import org.joda.time.format.DateTimeFormat

class CardSearchResponseMapper(private val maxCards : Int) : Mapper<CardSearchResponse, List<CardUiModel>>() {

    /**
     * Gives null unless type, token and expiry all resolved; null accounts become an empty list.
     */
    private fun getCardIfValid(
        card : Card,
        cardType : CardType?,
        cardToken : String?,
        monthYear : MonthYear?) : CardUiModel? {

        return if (cardType == null || cardToken == null || monthYear == null) null else {
            CardUiModel(
                card.cardDigits,
                cardType,
                monthYear,
                card.validFrom,
                cardToken,
                card.isAutoTopUp,
                accounts = card.accounts ?: ArrayList()
            )

        }

    }

    /**
     * Parses yyyy-MM-dd into month and two-digit year, so 2025-03-31 gives MonthYear(3, 25); an
     * empty string gives null.
     */
    private fun getMonthYearFromString(dateString : String) : MonthYear? {
        return if (dateString.isNotEmpty()) {
            val pattern = DateTimeFormat.forPattern("yyyy-MM-dd")
            val dt = pattern.parseDateTime(dateString)
            MonthYear(dt.monthOfYear, dt.yearOfCentury().get())
        } else null
    }

    override fun map(from : CardSearchResponse) : List<CardUiModel> {
        return from.result?.let { result ->
            result.mapNotNull { card ->
                val cardType = CardType.from(card.cardType)
                val cardToken = card.cardToken
                val cardExpiry = getMonthYearFromString(card.cardExpiry)
                getCardIfValid(card, cardType, cardToken, cardExpiry)
            }.take(maxCards)
        } ?: emptyList()
    }

}
