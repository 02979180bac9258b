/*
 * Gives an AppCompatButton an idle look, a progress look and a complete look, built on the
 * progressbutton library's showProgress, showDrawable and hideProgress extensions. setButtonType
 * picks one of twenty presets from the enum and stores its drawables and colours in the fields
 * through applyStyle. It then loads the check icons and shows the label and the idle background.
 * The show and start methods read those fields to swap backgrounds, toggle isEnabled and draw a
 * spinner or an icon, while the stop and complete-state methods pass the stored label resource to
 * hideProgress. setButtonType must run first: until then the icons and progressColorRes are null,
 * so icon and hideProgress calls are skipped.
 */
package com.fenbelix.edf.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.edf.mobile.R
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showDrawable
import com.github.razir.progressbutton.showProgress

class EdfAnimatedButtonView : AppCompatButton {
    /**
     * Built by setButtonType from primaryIconRes; it stays null until then, so the complete-icon
     * methods draw nothing before that call.
     */
    private var primaryIcon: Drawable? = null
    private var secondaryIcon: Drawable? = null
    private var idleBackgroundRes: Int = R.drawable.button_background_primary
    private var progressBackgroundRes: Int = R.drawable.button_background_primary
    private var completeBackgroundRes: Int = R.drawable.button_background_primary
    private var textColorRes: Int = R.color.white
    /**
     * applyStyle never assigns this or secondaryProgressBackgroundRes, so the secondary progress
     * and complete states always use these initial drawables, whatever preset is chosen.
     */
    private var secondaryBackgroundRes: Int = R.drawable.button_background_secondary_brand_refresh
    private var secondaryProgressBackgroundRes: Int = R.drawable.button_background_secondary_brand_refresh
    /**
     * After setButtonType this holds textRes, the label's resource id, which every hideProgress
     * call below receives; while it is still null those calls are skipped.
     */
    private var progressColorRes: Int? = null
    private var primaryIconRes: Int = R.drawable.ic_check_white_48dp
    private var secondaryIconRes: Int = R.drawable.ic_check_white_48dp

    /**
     * JvmOverloads yields the two- and three-argument constructors; attrs is non-null in both, so
     * an AttributeSet is always required.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Only copies the chosen preset into the fields and changes nothing on screen; setButtonType
     * applies the idle background itself afterwards.
     */
    private fun applyStyle(
        idleBackgroundRes: Int,
        progressBackgroundRes: Int,
        completeBackgroundRes: Int,
        textColorRes: Int,
        progressColorRes: Int?,
        primaryIconRes: Int,
        secondaryIconRes: Int
    ) {
        this.idleBackgroundRes = idleBackgroundRes
        this.progressBackgroundRes = progressBackgroundRes
        this.completeBackgroundRes = completeBackgroundRes
        this.textColorRes = textColorRes
        this.progressColorRes = progressColorRes
        this.primaryIconRes = primaryIconRes
        this.secondaryIconRes = secondaryIconRes

    }

	/**
	 * Disables the button and, once setButtonType has run, passes the stored label resource to
	 * hideProgress.
	 */
	fun startLoading() {
		this.isEnabled = false
		progressColorRes?.let { hideProgress(it) }
	}

	/**
	 * Re-enables clicks and passes the stored label resource to hideProgress, leaving the current
	 * background in place.
	 */
	fun stopLoading() {
		this.isEnabled = true
		progressColorRes?.let { hideProgress(it) }
	}

	/**
	 * Unlike showCompleteIcon, this keeps the button enabled and ends with the text label rather
	 * than a drawable, shown on the complete background.
	 */
	fun showCompleteState() {
		this.isEnabled = true
		setBackgroundResource(completeBackgroundRes)
		progressColorRes?.let { hideProgress(it) }
	}

    /**
     * Same as showCompleteState but on secondaryBackgroundRes, which setButtonType never replaces.
     */
    fun showSecondaryCompleteState() {
        this.isEnabled = true
        setBackgroundResource(secondaryBackgroundRes)
        progressColorRes?.let { hideProgress(it) }
    }

    /**
     * Five colour families with four variants each: CUSTOM_PROGRESS swaps in the _enabled drawable
     * for the progress state, CUSTOM_COMPLETE does so for the complete state, and
     * PROGRESS_AND_COMPLETE for both, except where setButtonType's cases differ.
     */
    enum class ButtonBackgroundAndBehaviorType {
        PRIMARY_ORANGE,
        PRIMARY_ORANGE_CUSTOM_PROGRESS,
        PRIMARY_ORANGE_CUSTOM_COMPLETE,
        PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE,

        SECONDARY_ORANGE_BORDER,
        SECONDARY_ORANGE_BORDER_CUSTOM_PROGRESS,
        SECONDARY_ORANGE_BORDER_CUSTOM_COMPLETE,
        SECONDARY_ORANGE_BORDER_CUSTOM_PROGRESS_AND_COMPLETE,

        PRIMARY_BLUE,
        PRIMARY_BLUE_CUSTOM_PROGRESS,
        PRIMARY_BLUE_CUSTOM_COMPLETE,
        PRIMARY_BLUE_CUSTOM_PROGRESS_AND_COMPLETE,

        SECONDARY_BLUE_BORDER,
        SECONDARY_BLUE_BORDER_CUSTOM_PROGRESS,
        SECONDARY_BLUE_BORDER_CUSTOM_COMPLETE,
        SECONDARY_BLUE_BORDER_CUSTOM_PROGRESS_AND_COMPLETE,

        TRANSPARENT,
        TRANSPARENT_CUSTOM_PROGRESS,
        TRANSPARENT_CUSTOM_COMPLETE,
        TRANSPARENT_CUSTOM_PROGRESS_AND_COMPLETE,
    }

	/**
	 * Configures the whole button for one preset: applyStyle stores it, then the label resource is
	 * kept for hideProgress, both check icons are loaded and sized, and the label and idle
	 * background are shown. For example, PRIMARY_BLUE_CUSTOM_PROGRESS keeps idle and complete on
	 * button_background_primary_blue, uses button_background_primary_enabled_blue while in
	 * progress, and colours the spinner white.
	 */
	fun setButtonType(
		textRes: Int,
		textColorRes: Int = textRes,
		buttonBackgroundAndBehaviorType: ButtonBackgroundAndBehaviorType
	) {
		// Each applyStyle call takes, in order, the idle, progress and complete backgrounds, the
		// spinner colour, the progressColorRes value and then the two icons.
		when (buttonBackgroundAndBehaviorType) {
			ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE -> {
				applyStyle(
					R.drawable.button_background_primary,
					R.drawable.button_background_primary,
					R.drawable.button_background_primary,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS -> {
				applyStyle(
					R.drawable.button_background_primary,
					R.drawable.button_background_primary_enabled,
					R.drawable.button_background_primary,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_primary,
					R.drawable.button_background_primary,
					R.drawable.button_background_primary_enabled,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_primary,
					R.drawable.button_background_primary_enabled,
					R.drawable.button_background_primary_enabled,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}


			ButtonBackgroundAndBehaviorType.PRIMARY_BLUE -> {
				applyStyle(
					R.drawable.button_background_primary_blue,
					R.drawable.button_background_primary_blue,
					R.drawable.button_background_primary_blue,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.PRIMARY_BLUE_CUSTOM_PROGRESS -> {
				applyStyle(
					R.drawable.button_background_primary_blue,
					R.drawable.button_background_primary_enabled_blue,
					R.drawable.button_background_primary_blue,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.PRIMARY_BLUE_CUSTOM_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_primary_blue,
					R.drawable.button_background_primary_blue,
					R.drawable.button_background_primary_enabled_blue,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.PRIMARY_BLUE_CUSTOM_PROGRESS_AND_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_primary_blue,
					R.drawable.button_background_primary_enabled_blue,
					R.drawable.button_background_primary_enabled_blue,
					R.color.white,
					textColorRes,
					R.drawable.ic_check_white_48dp,
					R.drawable.ic_check_white_48dp
				)
			}


			// The secondary orange presets switch the spinner colour to orange1 and use the orange
			// check icons.
			ButtonBackgroundAndBehaviorType.SECONDARY_ORANGE_BORDER -> {
				applyStyle(
					R.drawable.button_background_secondary_brand_refresh,
					R.drawable.button_background_secondary_brand_refresh,
					R.drawable.button_background_secondary_brand_refresh,
					R.color.orange1,
					textColorRes,
					R.drawable.ic_check_orange_48dp,
					R.drawable.ic_check_orange_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.SECONDARY_ORANGE_BORDER_CUSTOM_PROGRESS -> {
				applyStyle(
					R.drawable.button_background_secondary_brand_refresh,
					R.drawable.button_background_secondary_brand_refresh_enabled,
					R.drawable.button_background_secondary_brand_refresh,
					R.color.orange1,
					textColorRes,
					R.drawable.ic_check_orange_48dp,
					R.drawable.ic_check_orange_48dp
				)
			}
			// This case uses the _enabled drawable for progress as well, so it matches
			// SECONDARY_ORANGE_BORDER_CUSTOM_PROGRESS_AND_COMPLETE.
			ButtonBackgroundAndBehaviorType.SECONDARY_ORANGE_BORDER_CUSTOM_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_secondary_brand_refresh,
					R.drawable.button_background_secondary_brand_refresh_enabled,
					R.drawable.button_background_secondary_brand_refresh_enabled,
					R.color.orange1,
					textColorRes,
					R.drawable.ic_check_orange_48dp,
					R.drawable.ic_check_orange_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.SECONDARY_ORANGE_BORDER_CUSTOM_PROGRESS_AND_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_secondary_brand_refresh,
					R.drawable.button_background_secondary_brand_refresh_enabled,
					R.drawable.button_background_secondary_brand_refresh_enabled,
					R.color.orange1,
					textColorRes,
					R.drawable.ic_check_orange_48dp,
					R.drawable.ic_check_orange_48dp
				)
			}


			ButtonBackgroundAndBehaviorType.SECONDARY_BLUE_BORDER -> {
				applyStyle(
					R.drawable.button_background_secondary,
					R.drawable.button_background_secondary,
					R.drawable.button_background_secondary,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.SECONDARY_BLUE_BORDER_CUSTOM_PROGRESS -> {
				applyStyle(
					R.drawable.button_background_secondary,
					R.drawable.button_background_secondary_enabled,
					R.drawable.button_background_secondary,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.SECONDARY_BLUE_BORDER_CUSTOM_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_secondary,
					R.drawable.button_background_secondary,
					R.drawable.button_background_secondary_enabled,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.SECONDARY_BLUE_BORDER_CUSTOM_PROGRESS_AND_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_secondary,
					R.drawable.button_background_secondary_enabled,
					R.drawable.button_background_secondary_enabled,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)
			}

			// All four TRANSPARENT presets pass identical values, so their CUSTOM suffixes change
			// nothing here.
			ButtonBackgroundAndBehaviorType.TRANSPARENT -> {
				applyStyle(
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.TRANSPARENT_CUSTOM_PROGRESS -> {
				applyStyle(
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.TRANSPARENT_CUSTOM_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)
			}
			ButtonBackgroundAndBehaviorType.TRANSPARENT_CUSTOM_PROGRESS_AND_COMPLETE -> {
				applyStyle(
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.drawable.button_background_trasparent_selector,
					R.color.blue1,
					textColorRes,
					R.drawable.ic_check_blue_48dp,
					R.drawable.ic_check_blue_48dp
				)

			}
		}

        // Kept for the later hideProgress calls in the stop and complete-state methods.
        progressColorRes = textRes
        // Completion icons are loaded at a fixed size of 80x80
        primaryIcon = context?.let { ContextCompat.getDrawable(it, primaryIconRes) }
        // A Drawable from getDrawable starts with empty bounds; this gives it a size before it is
        // handed to showDrawable.
        primaryIcon?.setBounds(0, 0, 80, 80)


        secondaryIcon = context?.let { ContextCompat.getDrawable(it, secondaryIconRes) }
        secondaryIcon?.setBounds(0, 0, 80, 80)


        text = context.getText(textRes)
        // Switching presets always returns the button to its idle background, even if it was
        // showing a progress or complete background.
        setBackgroundResource(idleBackgroundRes)

	}

    /**
     * Draws the spinner in textColorRes, the preset's colour (white for PRIMARY_ORANGE, blue1 for
     * SECONDARY_BLUE_BORDER), without touching isEnabled or the background.
     */
    fun showProgressAnimation() {
        showProgress {
            progressColor = ContextCompat.getColor(context, textColorRes)
        }
    }

    /**
     * Same spinner as showProgressAnimation, but this also disables the button so it cannot be
     * tapped again while loading.
     */
    fun startProgressAnimation() {
        isEnabled = false
        showProgress {
            progressColor = ContextCompat.getColor(context, textColorRes)
        }
    }

    /**
     * Adds the preset's progress background: the _enabled drawable for most CUSTOM_PROGRESS
     * presets, otherwise the idle drawable again.
     */
    fun showProgressBackground() {
        isEnabled = false
        setBackgroundResource(progressBackgroundRes)
        showProgress {
            progressColor = ContextCompat.getColor(context, textColorRes)
        }
    }

    /**
     * Uses secondaryProgressBackgroundRes, which stays at its initial drawable whatever preset is
     * set.
     */
    fun showSecondaryProgress() {
        isEnabled = false
        setBackgroundResource(secondaryProgressBackgroundRes)
        showProgress {
            progressColor = ContextCompat.getColor(context, textColorRes)
        }
    }

    /**
     * Leaves the button disabled until stopLoading or a complete-state method re-enables it; shows
     * no icon if setButtonType has not loaded one yet.
     */
    fun showCompleteIcon() {
        isEnabled = false
        setBackgroundResource(completeBackgroundRes)
        primaryIcon?.let { icon -> showDrawable(icon) }
    }

    /**
     * Draws primaryIcon, like showCompleteIcon, but on secondaryBackgroundRes.
     */
    fun showSecondaryCompleteIcon() {
        isEnabled = false
        setBackgroundResource(secondaryBackgroundRes)
        primaryIcon?.let { icon -> showDrawable(icon) }
    }
}
