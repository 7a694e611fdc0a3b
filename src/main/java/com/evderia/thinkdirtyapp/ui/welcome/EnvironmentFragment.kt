/*
 * Lets the user pick a backend base URL from every TdUrl value and restarts the app against it.
 * onCreateView fills the spinner's adapter. onViewCreated preselects the stored URL, and the
 * spinner's listener records the chosen position in adapterPosition. The set button then clears
 * TdPrefs, saves the item at that position and relaunches the splash screen in a fresh task.
 * Injection in onCreateView must finish before onViewCreated reads tdPrefs.
 */
package com.evderia.thinkdirtyapp.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.FragmentEnvironmentBinding
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.TdUrl
import javax.inject.Inject

class EnvironmentFragment : Fragment() {

    companion object {
        val tag: String = EnvironmentFragment::class.java.simpleName
    }

    private var _binding: FragmentEnvironmentBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var tdPrefs: TdPrefs
    private var adapter: ArrayAdapter<TdUrl>? = null
    /**
     * Spinner position to save; starts at 0, the first TdUrl, until the listener reports a
     * selection.
     */
    private var adapterPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentEnvironmentBinding.inflate(inflater, container, false)
        val app = ApplicationEvdeRia.getApp(binding.root.context)
        app.getEnvironmentSubComponent().inject(this)
        adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line)
        // Items are added in declaration order, so each value's ordinal equals its adapter
        // position, which the preselection below relies on.
        adapter!!.addAll(*TdUrl.values())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.environmentSpinner.setAdapter(adapter)
        // For example, a stored URL with ordinal 2 selects the third row.
        binding.environmentSpinner.setSelection(tdPrefs.getBaseUrl().ordinal)
        binding.selectedServer.text = "${tdPrefs.getBaseUrl()}"
        binding.setBtn.setOnClickListener {
            // Clearing comes first so the newly chosen base URL is written afterwards.
            tdPrefs.clear()
            tdPrefs.setBaseUrl(adapter!!.getItem(adapterPosition)!!)
            val intent = Intent(binding.root.context, SplashScreenActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the current activity stack, so the app
            // starts over from the splash screen with the new environment.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        binding.environmentSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapterPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
