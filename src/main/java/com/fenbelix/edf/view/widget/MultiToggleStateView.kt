package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ToggleButton
import io.reactivex.subjects.PublishSubject

/**
 * A row of toggle buttons of which one at most is on. Choosing a button, by tap or by code, makes
 * its label the [selectedItem] and emits it on [selectedItemPublishSubject]. The buttons come from
 * [setToggleOptions] or from the layout's android:entries.
 */
open class MultiToggleStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Only subscribers present at the time get a choice; the layout's first choice in init is
     * emitted before anyone can subscribe.
     */
    val selectedItemPublishSubject: PublishSubject<String> = PublishSubject.create()

    var selectedItem: String = ""
        private set

    private var options: Array<String> = emptyArray()

    init {
        orientation = HORIZONTAL
        // Options given by the layout (android:entries) are shown with the first one chosen.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries)).apply {
            getTextArray(0)?.let { entries ->
                setToggleOptions(entries.map { it.toString() }.toTypedArray())
                selectIndex(0)
            }
            recycle()
        }
    }

    /**
     * Replaces the buttons with one per option, none of them on.
     */
    fun setToggleOptions(options: Array<String>) {
        this.options = options
        // The old selection is dropped because its label may not be among the new options.
        selectedItem = ""
        removeAllViews()
        options.forEachIndexed { index, label ->
            addView(ToggleButton(context).apply {
                text = label
                textOn = label
                textOff = label
                // Tapping the button that is already on keeps it on and emits the same label
                // again.
                setOnClickListener { selectIndex(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun selectIndex(index: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as ToggleButton).isChecked = i == index
        }
        // index must be within the options; otherwise this throws after every button has already
        // been turned off.
        selectedItem = options[index]
        selectedItemPublishSubject.onNext(selectedItem)
    }

    fun selectItem(index: Int) = selectIndex(index)

    /**
     * Turns every button off; the selection becomes empty.
     */
    fun clearSelection() {
        for (i in 0 until childCount) {
            (getChildAt(i) as ToggleButton).isChecked = false
        }
        // Clearing emits nothing, so subscribers still hold the last label.
        selectedItem = ""
    }
}
