/*
 * A labelled value row that inflates its own layout into itself. It takes its initial label and
 * value text from XML attributes, and its setters change the label from a string resource, the
 * value text and the value colour.
 */
package com.fenbelix.edf.view.payg.paygpage.topuphistory

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.edf.mobile.R
import com.fenbelix.edf.StyleableIds
import com.fenbelix.edf.ViewIds

class TopUpDetailsRowView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    // attachToRoot is true, so the row layout's children are added to this ConstraintLayout and
    // findViewById on this view reaches rowLabel and rowValue.
    LayoutInflater.from(context).inflate(R.layout.top_up_details_row, this, true)
    attrs?.let { applyAttributes(it) }
  }

  /**
   * Index 0 of the styleable array sets the label and index 1 sets the value. An attribute left
   * out of the XML leaves that text as inflated, and the TypedArray is recycled after both reads.
   */
  private fun applyAttributes(attrs: AttributeSet) {
    context
      .obtainStyledAttributes(attrs, StyleableIds.septenaryAttrIds)
      .apply {
        applyTextAttribute(findViewById(ViewIds.rowLabel), 0)
        applyTextAttribute(findViewById(ViewIds.rowValue), 1)
      }
      .recycle()
  }

  private fun TypedArray.applyTextAttribute(view: TextView, index: Int) = getText(index)?.let(
    view::setText
  )

  fun setLabelText(@StringRes labelTextRes: Int) {
    findViewById<TextView>(ViewIds.rowLabel).apply {
      text = context.getString(labelTextRes)
    }
  }

  fun setValueText(valueText: String) {
    findViewById<TextView>(ViewIds.rowValue).apply {
      text = valueText
    }
  }

  /**
   * Takes a colour resource id, not a colour value, and resolves it against this view's context.
   */
  fun setValueTextColor(@ColorRes textColorRes: Int) {
    findViewById<TextView>(ViewIds.rowValue).apply {
      setTextColor(
        ContextCompat.getColor(context, textColorRes)
      )
    }
  }
}
