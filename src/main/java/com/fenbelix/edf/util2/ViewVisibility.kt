/*
 * Maps true to View.VISIBLE and false to View.GONE, which frees the view's layout space.
 */
package com.fenbelix.edf.util2

import android.view.View

fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
