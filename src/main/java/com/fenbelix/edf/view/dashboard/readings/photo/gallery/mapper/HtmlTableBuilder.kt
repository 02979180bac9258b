/*
 * Renders an ordered map of label/value pairs as an HTML table string. An optional two-heading
 * caption can go at the top, and an empty paragraph always follows the table.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper

import javax.inject.Inject

class HtmlTableBuilder @Inject constructor() {

    /**
     * A LinkedHashMap keeps the rows in insertion order. Keys and values are inserted verbatim,
     * with no HTML escaping.
     */
    fun buildTable(
        fields: LinkedHashMap<String, String>,
        caption: Pair<String, String>? = null
    ): String {
        return StringBuilder("<table>")
            .apply {
                // The caption's first and second values go into separate left-aligned h3 headings;
                // a null caption leaves out the caption element.
                caption?.also {
                    append(
                        String.format(
                            "<caption><h3 style=\"text-align: left\">%s</h3><h3 style=\"text-align: left\">%s</h3></caption>",
                            it.first,
                            it.second
                        )
                    )
                }
                // Each entry becomes one two-cell row. An empty map with no caption yields
                // "<table></table><p></p>".
                fields.entries.forEach {
                    append(String.format("<tr><td>%s</td><td>%s</td></tr>", it.key, it.value))
                }
            }
            .append("</table>")
            .append("<p></p>")
            .toString()
    }
}
