package com.fenbelix.edf.ui.base

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.edf.mobile.R

private val Fragment.supportActionBar: ActionBar?
    get() = (activity as? AppCompatActivity)?.supportActionBar

/**
 * Whether the host's action bar shows the up arrow.
 */
var Fragment.homeEnabled: Boolean
    get() = ((supportActionBar?.displayOptions ?: 0) and ActionBar.DISPLAY_HOME_AS_UP) != 0
    set(value) {
        supportActionBar?.setDisplayHomeAsUpEnabled(value)
    }

fun Fragment.showHomeAsUp(show: Boolean) {
    homeEnabled = show
}

fun Fragment.showBackButtonInToolbar(show: Boolean) {
    homeEnabled = show
}

fun Fragment.setToolbarTitle(title: String) {
    supportActionBar?.title = title
}

/**
 * Lets the fragment put its own items in the host's action bar.
 */
fun Fragment.setupToolbar() {
    setHasOptionsMenu(true)
}

/**
 * Shows or removes the up arrow of the layout's toolbar; an icon already shown is kept.
 */
fun Fragment.setBackButtonVisible(visible: Boolean) {
    view?.findViewById<Toolbar>(R.id.toolbar)?.apply {
        navigationIcon = if (visible) navigationIcon ?: AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material) else null
    }
}
