/*
 * Builds the Direct Debit email body. Rows from DirectDebitEmailFieldsMapper are rendered into a
 * table by HtmlTableBuilder under a header pairing the title with the account id, and the text is
 * then Base64-encoded.
 */
package com.fenbelix.edf.di.usecase.gallery

import com.fenbelix.edf.data.remote.access.Base64Codec
import com.fenbelix.edf.core.directdebit.model.DirectDebitEmailUi
import com.fenbelix.edf.di.usecase.feature.reading.summary.DirectDebitEmailFieldsMapper
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.HtmlTableBuilder
import javax.inject.Inject

class DirectDebitEmailComposer @Inject constructor(
    private val base64Codec: Base64Codec,
    private val fieldsMapper: HtmlTableBuilder,
    private val directDebitEmailMapper: DirectDebitEmailFieldsMapper
) {

    private fun buildEmailBytes(directDebitEmailUiModel: DirectDebitEmailUi): ByteArray {
        return fieldsMapper.buildTable(
            directDebitEmailMapper.mapFields(directDebitEmailUiModel).mapValuesTo(LinkedHashMap()) { it.value.orEmpty() },
            "Change Direct Debit amount" to directDebitEmailUiModel.accountId
        ).toByteArray()
    }

    fun composeEmailBody(directDebitEmailLocalModel: DirectDebitEmailUi): String {
        // toByteArray encodes the table as UTF-8 before Base64, and String decodes the encoded
        // bytes as UTF-8.
        return String(base64Codec.encode(buildEmailBytes(directDebitEmailLocalModel)))
    }

}
