/*
 * Fills the welcome screen from remote configuration kept in TdPrefs. After createView injects the
 * dependencies, onViewCreated looks up the "welcome_screen" entry and parses it with Gson into a
 * WelcomeScreen. It then renders welcomeText as HTML and loads imageUrl into the girl view. When
 * the entry is missing or empty, nothing is changed and the layout's own text and image stay.
 */
package com.evderia.thinkdirtyapp.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.databinding.FragmentWelcomeBinding
import com.evderia.thinkdirtyapp.model.firebase.WelcomeScreen
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject

class WelcomeFragment : BaseFragment() {
    companion object {
        val tag: String = WelcomeFragment::class.java.simpleName
    }

    private var _binding: FragmentWelcomeBinding? = null

    /**
     * Non-null only between createView and onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPrefs : UserPrefs

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {

        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        val app = ApplicationEvdeRia.getApp(binding.root.context)
        app.getEnvironmentSubComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Firebase config
        val welcomeData = tdPrefs.getRemoteConfigData().get("welcome_screen")
        welcomeData?.let {
            if (it.isNotEmpty()) {
                // The anonymous TypeToken subclass carries the target type to Gson; malformed JSON
                // makes fromJson throw JsonSyntaxException, which nothing here catches.
                val welcomeScreen : WelcomeScreen = Gson().fromJson(
                    it, object : TypeToken<WelcomeScreen>() {}.type
                )
                // Legacy mode separates block-level elements such as paragraphs with blank lines.
                binding.appStatsText.text = HtmlCompat.fromHtml(welcomeScreen.welcomeText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // An empty imageUrl keeps the image set in the layout.
                if(welcomeScreen.imageUrl.isNotEmpty()){
                    Picasso.get()
                        .load(welcomeScreen.imageUrl)
                        .centerInside()
                        .fit()
                        .into(binding.girl)
                }
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
