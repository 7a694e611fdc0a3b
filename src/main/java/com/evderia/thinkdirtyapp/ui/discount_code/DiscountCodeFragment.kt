/*
 * Shows a discount code, or a blocker message in its place, and copies the code to the clipboard
 * when the code area is tapped, optionally opening a web page afterwards. newInstance packs the
 * three settings into the arguments bundle, onCreate reads them back into fields, and
 * onViewCreated uses those fields to pick one of three display states and to wire the tap handler.
 * The binding exists only between createView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.discount_code

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.FragmentDiscountCodeBinding
import com.evderia.thinkdirtyapp.util.vibrator.TdVibrator

class DiscountCodeFragment : BaseFragment() {

    companion object {
        val tag = DiscountCodeFragment::class.java.simpleName
        const val SHOULD_SHOW_BLOCKER = "should_show_blocker"
        const val DISCOUNT_CODE = "discount_code"
        const val URL = "url"

        /**
         * url has no default, so every caller must pass it. For example, newInstance(false, "ABC",
         * "") shows ABC, and a tap copies it without opening a page.
         */
        fun newInstance(shouldShowBlocker: Boolean = true,
                        discountCode: String = "",
                        url: String): DiscountCodeFragment {
            val bundle = Bundle()
            bundle.putBoolean(SHOULD_SHOW_BLOCKER, shouldShowBlocker)
            bundle.putString(DISCOUNT_CODE, discountCode)
            bundle.putString(URL, url)
            val fragment = DiscountCodeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentDiscountCodeBinding? = null
    /**
     * Throws if read while _binding is null, that is, before createView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var shouldShowBlocker = true
    private var discountCode = ""
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was built without newInstance, arguments is null and the fields keep
        // their defaults: the blocker is shown, and the code and url are empty.
        arguments?.let {
            shouldShowBlocker = it.getBoolean(SHOULD_SHOW_BLOCKER, true)
            // Bundle.getString with a default returns "" both when the key is missing and when a
            // null was stored, so these fields stay non-null.
            discountCode = it.getString(DISCOUNT_CODE, "")
            url = it.getString(URL, "")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentDiscountCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blocker takes priority over the code. With shouldShowBlocker true and code "X", only
        // the blocker shows and the code text is not set. With no blocker and an empty code, the
        // whole view is hidden.
        binding.discountBlockerText.visibility = View.GONE
        if (shouldShowBlocker) {
            binding.discountBlockerText.visibility = View.VISIBLE
        } else if (discountCode.isNotEmpty()) {
            binding.discountCode.text = discountCode
        } else {
            binding.root.visibility = View.GONE
        }

        // The listener is attached in every state, so it copies whatever discountCode holds at the
        // time of the tap.
        binding.discountCodeLayout.setOnClickListener {
            TdVibrator.vibrate(binding.root.context, 50, 50)
            Toast.makeText(binding.root.context, R.string.discount_copied_snack_text, Toast.LENGTH_SHORT).show()
            // Gets a handle to the clipboard service.
            val clipboard =
                binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Creates a new text clip to put on the clipboard
            val clip: ClipData = ClipData.newPlainText("discount_code_copy", discountCode)
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)
            // Switches the code box and button to their copied look. Nothing here resets them, so
            // they stay that way until the view is recreated.
            binding.discountCode.background = ContextCompat.getDrawable(binding.root.context, R.drawable.discount_box_copied)
            binding.discountCode.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tdBlack))
            binding.discountCopyButton.background = ContextCompat.getDrawable(binding.root.context, R.drawable.copied_discount_box)
            binding.discountCopyButton.text = getString(R.string.copied_discont_code)
            // A page is opened only when a url was supplied; the code is passed along with the
            // url.
            if (url.isNotEmpty()) {
                startActivity(WebViewActivity.newInstance(binding.root.context, discountCode, url))
            }
        }
    }

    /**
     * Clearing the binding drops the view references once the view is gone, so later reads of
     * binding throw instead of touching a dead view.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
