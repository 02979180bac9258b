/*
 * String resource ids for a rationale dialog's title, message and two buttons.
 */
package com.fenbelix.edf.util2

data class DialogTextResourceIds(val titleTextId: Int, val messageTextId: Int, val positiveButtonTextId: Int, val negativeButtonTextId: Int)
