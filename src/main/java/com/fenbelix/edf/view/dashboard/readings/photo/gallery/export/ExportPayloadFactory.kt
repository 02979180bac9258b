/*
 * Injected class whose constructor takes a Base64 codec and two gallery mappers, and which keeps
 * the codec in a private property.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.export

import com.fenbelix.edf.data.remote.access.Base64Codec
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.ContractMapper
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.HtmlTableBuilder
import javax.inject.Inject

class ExportPayloadFactory @Inject constructor(
    base64Codec: Base64Codec,
    contractMapper: ContractMapper,
    fieldsMapper: HtmlTableBuilder
) {
    private val codec = base64Codec
}
