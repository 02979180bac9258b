/*
 * Supplies ViewPager pages built from a mutable list of onboarding and what's-new models. Each
 * page inflates one of two data-binding layouts chosen by page type, then gets its text, image,
 * animation and a single action button. A page's root view serves as the pager's key object and
 * carries its model as a tag, which getItemPosition uses to decide whether the page is still
 * current. Button clicks go to the callback given to setCallback, picked by the model's action
 * type. updatePage swaps in a changed copy of one model and calls notifyDataSetChanged, so the
 * pager re-checks positions and rebuilds the pages whose model changed.
 */
package com.fenbelix.edf.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.binding.ActionScreenBinding
import com.fenbelix.edf.binding.ImageActionBinding
import com.fenbelix.edf.h.onboarding.ActionButtonState
import com.fenbelix.edf.h.onboarding.ButtonActionType
import com.fenbelix.edf.h.onboarding.OnboardingAndWhatsNewModel
import com.fenbelix.edf.h.onboarding.PageType
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView

class OnboardingPagerAdapter(
    private val context: Context,
    private var pages: MutableList<OnboardingAndWhatsNewModel>
): PagerAdapter(){

    /**
     * Click handlers read this only when a click arrives, so setCallback may run after pages are
     * built but must run before any button is clicked, or the lateinit access throws.
     */
    private lateinit var callback: OnboardingAndWhatsNewCallback

    /**
     * instantiateItem returns the page's root view as its key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun destroyItem(container: ViewGroup, position: Int, view: Any): Unit =
        container.removeView(view as View)

    /**
     * Every position passed to instantiateItem must be below this size, because pages[position]
     * throws otherwise.
     */
    override fun getCount(): Int = this.pages.size

    override fun getItemPosition(item: Any): Int {
        // The tag set in bindPage is what links a live view back to its model.
        val pageData = (item as View).tag as OnboardingAndWhatsNewModel
        // indexOf compares models with equals, so a view whose tagged model was replaced by an
        // unequal copy gets -1. If two entries are equal, both views report the first index.
        val index = pages.indexOf(pageData)
        // POSITION_NONE makes the ViewPager destroy that view and call instantiateItem again for
        // the slot, which is how updatePage's change becomes visible.
        return if (index < 0) POSITION_NONE else index
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)

        val pageData = pages[position]

        val pageLayoutId = when (pageData.pageType) {
            PageType.PAGE_TYPE_ONBOARDING -> R.layout.pager_page_onboarding
            PageType.PAGE_TYPE_WHATS_NEW -> R.layout.pager_page_whats_new
        }

        // The parent is null, so LayoutInflater ignores the attach flag and the view is not
        // attached here; the container gets it three lines below.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, pageLayoutId, null, true)

        // Binding runs before addView, so the tag and button wiring are in place before the view
        // joins the pager.
        bindPage(binding, pageData, position)

        collection.addView(binding.root)

        return binding.root
    }

    private fun bindPage(binding: ViewDataBinding, pageData: OnboardingAndWhatsNewModel, position: Int) {
        // getItemPosition depends on this tag, so it must be set on every bound root.
        binding.root.tag = pageData

        when (pageData.pageType) {
            PageType.PAGE_TYPE_ONBOARDING -> {
                // The cast holds only because pager_page_onboarding is the layout inflated for
                // this page type.
                val pageBinding = binding as ActionScreenBinding

                pageBinding.text.text = context.getString(pageData.textRes)
                pageBinding.title.text = context.getString(pageData.headingTextRes)

                pageData.lottieAnimation?.let {
                    pageBinding.lottieAnimation.setAnimation(it)
                }

                pageData.buttonTextRes?.let {
                    // The NAVIGATE_TO, INITIATE_ACTION and CLOSE branches below set the label
                    // again through setButtonType, so this assignment only lasts for other action
                    // types.
                    pageBinding.actionButton.text = context.getString(it)
                }

                when (pageData.buttonActionType) {
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NONE -> {
                        pageBinding.actionButton.visibility = View.GONE
                    }
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NAVIGATE_TO -> {
                        // A null buttonTextRes falls back to R.string.ok, so a NAVIGATE_TO page
                        // without a label shows the OK text.
                        pageBinding.actionButton.setButtonType(
                            pageData.buttonTextRes ?: R.string.ok,
                            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE
                            )
                        pageBinding.actionButton.visibility = View.VISIBLE
                        // The subscription reads buttonNavigationAction from the model captured
                        // when this page was bound. A page rebuilt after updatePage gets a fresh
                        // subscription on its new view.
                        RxView.clicks(pageBinding.actionButton).subscribe {
                            callback.onLinkAction(pageData.buttonNavigationAction)
                        }
                    }
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_INITIATE_ACTION -> {
                        pageBinding.actionButton.setButtonType(
                            pageData.buttonTextRes ?: R.string.ok,
                            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE
                        )
                        pageBinding.actionButton.visibility = View.VISIBLE
                        RxView.clicks(pageBinding.actionButton).subscribe {
                            // position is the index at bind time and is captured in the closure,
                            // so the callback gets the slot this page was built for.
                            callback.onOnboardingAction(position)
                        }
                    }
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_CLOSE -> {
                        pageBinding.actionButton.setButtonType(
                            pageData.buttonTextRes ?: R.string.ok,
                            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE
                        )
                        pageBinding.actionButton.visibility = View.VISIBLE
                        RxView.clicks(pageBinding.actionButton).subscribe {
                            callback.onFinish()
                        }
                    }
                    else -> { }
                }

                // This runs after the action-type block and can override it. For example, an
                // action type of NONE hides the button, but a VISIBLE state shows it again with no
                // click handler attached. Values not listed leave the button as the steps above
                // set it.
                when (pageData.buttonState) {
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE -> pageBinding.actionButton.visibility = View.VISIBLE
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE -> pageBinding.actionButton.visibility = View.GONE
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_ENABLED -> pageBinding.actionButton.isEnabled = true
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DISABLED -> pageBinding.actionButton.isEnabled = false
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_PROGRESSING -> pageBinding.actionButton.showProgressBackground()
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE -> pageBinding.actionButton.showCompleteIcon()
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE_AND_HAS_ACTION -> pageBinding.actionButton.showCompleteState()
                    else -> { }
                }
            }
            PageType.PAGE_TYPE_WHATS_NEW -> {
                // The cast matches the pager_page_whats_new layout chosen for this page type in
                // instantiateItem.
                val pageBinding = binding as ImageActionBinding

                pageBinding.text.text = context.getString(pageData.textRes)
                pageBinding.title.text = context.getString(pageData.headingTextRes)

                pageData.imageRes?.let {
                    // context.getDrawable needs API 21 or higher. With imageRes null, the image
                    // keeps whatever the layout defines.
                    pageBinding.image.setImageDrawable(context.getDrawable(it))
                }

                pageData.lottieAnimation?.let {
                    pageBinding.lottieAnimation.setAnimation(it)
                }

                pageData.buttonTextRes?.let {
                    pageBinding.actionButton.text = context.getString(it)
                }

                // This mirrors the onboarding branch, except that INITIATE_ACTION reports to
                // onWhatsNewAction instead of onOnboardingAction.
                when (pageData.buttonActionType) {
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NONE -> {
                        pageBinding.actionButton.visibility = View.GONE
                    }
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NAVIGATE_TO -> {
                        pageBinding.actionButton.setButtonType(
                            pageData.buttonTextRes ?: R.string.ok,
                            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE
                        )
                        pageBinding.actionButton.visibility = View.VISIBLE
                        RxView.clicks(pageBinding.actionButton).subscribe {
                            callback.onLinkAction(pageData.buttonNavigationAction)
                        }
                    }
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_INITIATE_ACTION -> {
                        pageBinding.actionButton.setButtonType(
                            pageData.buttonTextRes ?: R.string.ok,
                            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE
                        )
                        pageBinding.actionButton.visibility = View.VISIBLE
                        RxView.clicks(pageBinding.actionButton).subscribe {
                            callback.onWhatsNewAction(position)
                        }
                    }
                    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_CLOSE -> {
                        pageBinding.actionButton.setButtonType(
                            pageData.buttonTextRes ?: R.string.ok,
                            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS_AND_COMPLETE
                        )
                        pageBinding.actionButton.visibility = View.VISIBLE
                        RxView.clicks(pageBinding.actionButton).subscribe {
                            callback.onFinish()
                        }
                    }
                    else -> { }
                }


                // As on onboarding pages, the state is applied last and overrides the visibility
                // or enabled flag set by the action type.
                when (pageData.buttonState) {
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE -> pageBinding.actionButton.visibility = View.VISIBLE
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE -> pageBinding.actionButton.visibility = View.GONE
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_ENABLED -> pageBinding.actionButton.isEnabled = true
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DISABLED -> pageBinding.actionButton.isEnabled = false
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_PROGRESSING -> pageBinding.actionButton.showProgressBackground()
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE -> pageBinding.actionButton.showCompleteIcon()
                    ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE_AND_HAS_ACTION -> pageBinding.actionButton.showCompleteState()
                    else -> { }
                }
            }
        }
    }

    private fun getPage(position: Int): OnboardingAndWhatsNewModel {
        // Throws for an index outside the list, and updatePage inherits that failure.
        return pages[position]
    }

    /**
     * Handlers look this field up when a click arrives, so replacing the callback redirects clicks
     * on pages that are already built.
     */
    fun setCallback(onboardingAndWhatsNewCallback: OnboardingAndWhatsNewCallback) {
        callback = onboardingAndWhatsNewCallback
    }

    fun updatePage(position: Int, buttonState: ActionButtonState, buttonTextRes: Int?, buttonActionType: ButtonActionType?) {
        // buttonTextRes is always replaced, even with null, and a null value makes the button fall
        // back to the OK label when it is rebound.
        var page = getPage(position).copy(buttonState = buttonState, buttonTextRes = buttonTextRes)

        // A null action type keeps the page's current one, so a caller can change only the state
        // and label.
        if (buttonActionType != null) {
            page = page.copy(buttonActionType = buttonActionType)
        }

        val pageLayoutId = when (page.pageType) {
            PageType.PAGE_TYPE_ONBOARDING -> R.layout.pager_page_onboarding
            PageType.PAGE_TYPE_WHATS_NEW -> R.layout.pager_page_whats_new
        }

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, pageLayoutId, null, true)

        // The list entry is replaced before notifying. getItemPosition then finds no equal model
        // for the old view's tag and rebuilds that page from this copy.
        pages[position] = page

        bindPage(binding, page, position)

        // The pager asks getItemPosition for every live page. Only pages whose tagged model no
        // longer equals a list entry are destroyed and re-instantiated.
        notifyDataSetChanged()
    }

}
