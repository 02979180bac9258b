/*
 * Shows a single FAQ passed through navigation arguments. On each resume it sets up navigation,
 * puts the question in the title text and renders the answer as markdown styled by a bundled
 * stylesheet. The view model carries no FAQ data; everything shown comes from the arguments.
 */
package com.fenbelix.edf.view.dashboard.help.faq.detail

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.edf.mobile.R
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.BaseFaqBinding

class FaqDetailFragment : BaseFragment<FaqDetailViewModel, BaseFaqBinding>() {
    /**
     * The faq argument must be present in the fragment arguments when populateContent reads it.
     */
    private val navArgs: FaqDetailFragmentArgs by navArgs()

    override val screenEvent: Screen = Screen.unspecified

    override val bindingLayout = R.layout.fragment_faq_detail

    /**
     * Created on first access through the factory held by BaseFragment, then reused.
     */
    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(FaqDetailViewModel::class.java)
    }

    private fun populateContent() {
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        // The question goes in titleText instead, so the toolbar title is left empty.
        toolbar.title = ""

        val title: TextView = requireView().findViewById(R.id.titleText)
        title.text = navArgs.faq.question

        binding.markdownView.apply {
            // The answer is shown as rendered markdown only, with scripts off.
            settings.setJavaScriptEnabled(false)
            // stylesheet from the app's assets, then the answer as markdown
            b(br.tiagohm.markdownview.c.a.b("edf_faq_style.css", null))
            c(navArgs.faq.answer)
        }

    }

    ////////////////////////////////////////////////////////////////////////////
    // Android ////////////////////////////////////////////////////////////////

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the content is set again each time the fragment returns to the
        // foreground.
        setupNavigation()
        populateContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
