/*
 * One result table with column names, a count, and rows of string cells.
 */
package com.fenbelix.edf.data.remote.model.response.faq

data class Item(val columnNames: List<String>,
                val count: Int,
                val rows: List<List<String>>,
                val tableName: String)
