/*
 * A compound widget that inflates widget_account_details into itself, giving a title, a value and
 * a change button. The constructor inflates the layout first and only then applies XML attributes,
 * because every attribute helper finds its target child by id. Title and value read and write the
 * child TextViews directly, with no cached copy. Clicks on the change button go to whichever
 * listener is set at the moment of the click.
 */
package com.fenbelix.edf.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.edf.mobile.R
import com.fenbelix.edf.StyleableIds
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.util2.toVisibility

/**
 * Only the constructors that take attrs exist; code that builds it in Kotlin passes null attrs,
 * which skips every styled attribute and keeps the layout's own values.
 */
class AccountDetailsView : ConstraintLayout {


    private var buttonClickListener: OnClickListener? = null

    /**
     * The change button's handler reads this on each click, so the listener can be set or replaced
     * at any time after construction; null makes clicks do nothing.
     */
    var onButtonClickListener: OnClickListener?
        get() = buttonClickListener
        set(listener) {
            buttonClickListener = listener
        }

    /**
     * Each get and set looks the child up again with findViewById.
     */
    var title: CharSequence
        get() = findViewById<TextView>(ViewIds.titleView).text
        set(value) = findViewById<TextView>(ViewIds.titleView).setText(value)

    var value: CharSequence
        get() = findViewById<TextView>(ViewIds.valueView).text
        set(value) = findViewById<TextView>(ViewIds.valueView).setText(value)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        // This must run before the attributes are applied, or the id lookups in
        // applyStyledAttributes would find no children.
        inflateLayout(context)
        attrs?.let { applyStyledAttributes(it) }
    }

    constructor (context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )


    private fun applyStyledAttributes(attrs: AttributeSet) {
        // The index constants below are positions within StyleableIds.primaryAttrIds, not
        // attribute ids, so they must follow that array's order.
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.primaryAttrIds
        ).run {

            findViewById<TextView>(ViewIds.titleView).setTextFromAttr(
                this,
                AccountDetailsViewIds.TITLE_TEXT_INDEX
            )
            findViewById<TextView>(ViewIds.valueView).setTextFromAttr(
                this,
                AccountDetailsViewIds.VALUE_TEXT_INDEX
            )
            // If the attribute is absent, the helper still sets InputType.TYPE_NULL, which
            // overwrites any inputType given in the layout.
            findViewById<TextView>(ViewIds.valueView).setInputTypeFromAttr(
                this,
                AccountDetailsViewIds.VALUE_INPUT_TYPE_INDEX
            )
            findViewById<TextView>(ViewIds.valueView).setMaxLinesFromAttr(
                this,
                AccountDetailsViewIds.VALUE_MAX_LINES_INDEX
            )
            // If the attribute is absent, the helper reads true, so the button stays visible by
            // default.
            findViewById<View>(ViewIds.changeButton).setVisibilityFromAttr(
                this,
                AccountDetailsViewIds.CHANGE_BUTTON_VISIBILITY_INDEX
            )

            // Returns the TypedArray for reuse; nothing may read it after this call.
            recycle()
        }

    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_account_details, this, true)
        // The handler forwards the clicked view to the listener, so listeners receive the button
        // itself.
        findViewById<TextView>(ViewIds.changeButton).setOnClickListener {
            onButtonClickListener?.onClick(
                it
            )
        }
    }

    // Indices into the styled attribute array of this view
    private object AccountDetailsViewIds {

        const val TITLE_TEXT_INDEX = 3

        const val VALUE_TEXT_INDEX = 4

        const val VALUE_INPUT_TYPE_INDEX = 1

        const val VALUE_MAX_LINES_INDEX = 2

        const val CHANGE_BUTTON_VISIBILITY_INDEX = 0
    }

    private fun TextView.setInputTypeFromAttr(
        typedArray: TypedArray,
        @StyleableRes index: Int
    ) {

        inputType =
            typedArray.getInteger(
                index,
                InputType.TYPE_NULL
            )
    }

    // A value of -1 leaves the view's max lines untouched
    private fun TextView.setMaxLinesFromAttr(
        typedArray: TypedArray,
        @StyleableRes index: Int
    ) {
        // For example, an absent attribute gives 1, so the value shows a single line; 3 gives
        // maxLines 3.
        typedArray.getInteger(
            index,
            1
        ).takeIf { it != -1 }
            ?.let {
                maxLines = it
            }
    }

    private fun TextView.setTextFromAttr(
        typedArray: TypedArray,
        @StyleableRes index: Int
    ) {
        // A missing attribute gives null, which keeps the text set in the layout.
        typedArray.getText(index)?.let {
            text = it
        }
    }

    private fun View.setVisibilityFromAttr(
        typedArray: TypedArray,
        @StyleableRes index: Int
    ) {
        visibility = typedArray
            .getBoolean(
                index,
                true
            )
            .toVisibility()
    }

    /**
     * Expects a View visibility constant such as View.GONE, and overrides whatever the XML
     * attribute set.
     */
    fun setButtonVisible(visibility: Int) {
        findViewById<View>(ViewIds.changeButton).visibility = visibility
    }

}
