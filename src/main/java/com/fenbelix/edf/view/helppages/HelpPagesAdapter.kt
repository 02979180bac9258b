/*
 * Supplies a ViewPager with one inflated, data-bound view per help page model. instantiateItem
 * picks a layout from the page type, inflates it, fills it through bindPage and adds it to the
 * container, and destroyItem removes it again. Call-to-action taps from every page flow into the
 * single ctaSubject as that page's link string, so one subscriber handles all buttons.
 */
package com.fenbelix.edf.view.helppages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.binding.CtaBindingBase
import com.fenbelix.edf.binding.ErrorBindingBase
import com.fenbelix.edf.binding.TitleCtaBinding
import com.fenbelix.edf.view.helppages.model.HelpPageType.HELP_PAGE_BUTTON_LINK
import com.fenbelix.edf.view.helppages.model.HelpPageType.HELP_PAGE_READ_METER
import com.fenbelix.edf.view.helppages.model.HelpPageType.HELP_PAGE_SECTION_INTRO
import com.fenbelix.edf.view.helppages.model.HelpPageType.MULTIPAGE_CONTEXTUAL_HELP
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import io.reactivex.subjects.PublishSubject

class HelpPagesAdapter(
    private val context: Context,
    private val pages: List<HelpPageUiModel>
) : PagerAdapter() {

  /**
   * Emits the page's link each time a call-to-action button is tapped; hot subject, so
   * taps before subscription are lost.
   */
  val ctaSubject = PublishSubject.create<String>()

  override fun getCount(): Int = pages.size

  /**
   * The view returned by instantiateItem doubles as the page's key object, so comparing by
   * identity is enough.
   */
  override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

  /**
   * The binding cast in each branch must match the layout instantiateItem chose for the same page
   * type, or it throws ClassCastException. A page type with no branch here is left unbound.
   */
  private fun bindPage(binding: ViewDataBinding, page: HelpPageUiModel) {
    when (page.pageType) {
      HELP_PAGE_READ_METER -> {
        (binding as ErrorBindingBase).run {
          titleText.text = context.getString(page.title)
          icon.setImageDrawable(context.getDrawable(page.imageRes))
          messageText.text = context.getString(page.text)
        }
      }
      HELP_PAGE_SECTION_INTRO -> {
        (binding as TitleCtaBinding).run {
          titleText.text = context.getString(page.title)
          bodyText.text = context.getString(page.text)

          // A null linkText hides the button. Otherwise the button is shown with that text, and
          // each tap pushes page.link into ctaSubject.
          page.linkText?.let {
            ctaButton.visibility = View.VISIBLE
            ctaButton.text = context.getString(it)
            RxView.clicks(ctaButton).subscribe { ctaSubject.onNext(page.link) }
          }
              ?: run { ctaButton.visibility = View.GONE }
        }
      }

      MULTIPAGE_CONTEXTUAL_HELP -> {
        with(binding as TitleCtaBinding) {
          titleText.text = context.getString(page.title)
          // Unlike the section intro, the body text here is parsed as HTML, so the string resource
          // may carry markup.
          bodyText.text = HtmlCompat.fromHtml(context.getString(page.text), HtmlCompat.FROM_HTML_MODE_LEGACY)
          page.linkText?.let {
            ctaButton.visibility = View.VISIBLE
            ctaButton.text = context.getString(it)
            RxView.clicks(ctaButton).subscribe { ctaSubject.onNext(page.link) }
          }
              ?: run { ctaButton.visibility = View.GONE }
        }
      }
      // No title is set, and the button's visibility is left as the layout defines it, even when
      // linkText is null.
      HELP_PAGE_BUTTON_LINK -> {
        (binding as CtaBindingBase).run {
          bodyText.text = context.getString(page.text)
          page.linkText?.let {
            ctaButton.text = context.getString(it)
            RxView.clicks(ctaButton).subscribe { ctaSubject.onNext(page.link) }
          }
        }
      }
    }
  }

  override fun destroyItem(
    container: ViewGroup,
    position: Int,
    view: Any
  ) {
    container.removeView(view as View)
  }

  override fun instantiateItem(
    collection: ViewGroup,
    position: Int
  ): Any {
    val inflater = LayoutInflater.from(context)
    val page = pages[position]
    // Any type not named here, which is only HELP_PAGE_BUTTON_LINK, gets the button link layout
    // that bindPage casts to CtaBindingBase.
    val layout =
        when (page.pageType) {
          HELP_PAGE_READ_METER -> R.layout.help_page_read_meter
          HELP_PAGE_SECTION_INTRO -> R.layout.help_page_section_intro
          MULTIPAGE_CONTEXTUAL_HELP -> R.layout.fragment_multipage_contextual_help
          else -> R.layout.help_page_button_link
        }
    val layoutBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, true)
    bindPage(layoutBinding, page)
    collection.addView(layoutBinding.root)
    // Returning the root makes it the key that isViewFromObject and destroyItem receive.
    return layoutBinding.root
  }
}
