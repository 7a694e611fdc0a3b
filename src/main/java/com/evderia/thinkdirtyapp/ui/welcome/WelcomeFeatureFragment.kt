/*
 * Shows one welcome slide: an optional title, a description, an image or animation and a
 * background colour, all passed as strings. newInstance packs them into the arguments bundle, and
 * onCreate copies them into fields. createView inflates the layout and injects userPrefs, then
 * onViewCreated applies the values to the views. Colour strings go through Color.parseColor, which
 * throws IllegalArgumentException on text it cannot parse.
 */
package com.evderia.thinkdirtyapp.ui.welcome

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentWelcomeFeatureBinding
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import java.util.Locale
import javax.inject.Inject

class WelcomeFeatureFragment : BaseFragment() {

    private var _binding: FragmentWelcomeFeatureBinding? = null

    @Inject
    lateinit var userPrefs: UserPrefs
    /**
     * Non-null only between createView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * These are filled from the arguments in onCreate; the empty defaults stand only when no
     * arguments were set.
     */
    private var title: String = ""
    private var desc: String = ""
    private var imageUrl: String = ""
    private var titleTextColor: String = ""
    private var descTextColor: String = ""
    private var bgColor: String = ""

    companion object {
        const val FEATURE_TITLE = "feature_title"
        const val FEATURE_DESC = "feature_desc"
        const val FEATURE_IMAGE_URL = "feature_image_url"
        const val FEATURE_TITLE_COLOR = "feature_title_color"
        const val FEATURE_DESC_COLOR = "feature_desc_color"
        const val FEATURE_BG_COLOR = "feature_bg_color"
        /**
         * Every value is stored under its own key, so onCreate's fallbacks matter only for
         * arguments built without this method. An empty title leaves the title view hidden.
         */
        @JvmStatic
        fun newInstance(title: String = "",
                        desc: String,
                        imageUrl: String,
                        titleColor: String,
                        descColor: String,
                        bgColor: String = "#F4DC77"
        ): WelcomeFeatureFragment {
            val fragment = WelcomeFeatureFragment()
            val args = Bundle()
            args.putString(FEATURE_TITLE, title)
            args.putString(FEATURE_DESC, desc)
            args.putString(FEATURE_IMAGE_URL, imageUrl)
            args.putString(FEATURE_TITLE_COLOR, titleColor)
            args.putString(FEATURE_DESC_COLOR, descColor)
            args.putString(FEATURE_BG_COLOR, bgColor)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getString with a default returns the default only when the key is absent or maps
        // to null; an empty string passes through unchanged.
        arguments?.let {
            title = it.getString(FEATURE_TITLE, "")
            desc = it.getString(FEATURE_DESC, "")
            imageUrl = it.getString(FEATURE_IMAGE_URL, "")
            titleTextColor = it.getString(FEATURE_TITLE_COLOR, "#000000")
            descTextColor = it.getString(FEATURE_DESC_COLOR, "#000000")
            bgColor = it.getString(FEATURE_BG_COLOR, "#F4DC77")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentWelcomeFeatureBinding.inflate(inflater, container, false)
        val app = ApplicationEvdeRia.getApp(binding.root.context)
        app.getEnvironmentSubComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is hidden first and shown only when non-empty, so titleTextColor is parsed
        // only in that case.
        binding.title.visibility = View.GONE
        if (title.isNotEmpty()) {
            binding.title.text = title
            binding.title.setTextColor(Color.parseColor(titleTextColor))
            binding.title.visibility = View.VISIBLE
        }
        // newFeatures is only ever made visible here; for fake users it keeps whatever visibility
        // the layout gives it.
        if (!userPrefs.isFakeUser()) {
            binding.newFeatures.visibility = View.VISIBLE
        }
        binding.desc.text = desc
        binding.desc.setTextColor(Color.parseColor(descTextColor))
        // The loader is picked by a case-insensitive substring check. "Slide.PNG" lowercases to
        // "slide.png" and goes to Picasso, and "intro.json" goes to setAnimationFromUrl. Any other
        // URL leaves the image view unloaded.
        if (imageUrl.isNotEmpty()) {
            if(imageUrl.lowercase(Locale.ROOT).contains(".png")){
                // The placeholder shows while loading and stays if loading fails; centerInside
                // with fit scales the bitmap to the view's measured size.
                Picasso.get().load(imageUrl)
                    .centerInside()
                    .fit()
                    .placeholder(R.drawable.ic_onboarding_slideshow_placeholder)
                    .error(R.drawable.ic_onboarding_slideshow_placeholder)
                    .into(binding.image)
            }
            else if(imageUrl.lowercase(Locale.ROOT).contains(".json")){
                binding.image.setAnimationFromUrl(imageUrl,null)
            }
        }
        // The yellow default reaches here both from newInstance's default and from onCreate's
        // fallback.
        binding.root.setBackgroundColor(Color.parseColor(bgColor))
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
