/*
 * Asks the user to either skip or take the quiz, and reports the choice to the host activity,
 * which must implement SignUpCallbacks.SignUpOptionalListener. "Not now" completes with a null
 * bundle. The quiz button completes with a bundle whose "user_attributes" flag is true. The
 * binding is held only between createView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.databinding.FragmentUserAttributesRequestBinding

class UserAttributesRequestFragment : BaseFragment() {

    companion object {
        val tag: String =  UserAttributesRequestFragment::class.java.simpleName
    }

    private var _binding: FragmentUserAttributesRequestBinding? = null
    private val binding get() = _binding!!

    private var listener: SignUpCallbacks.SignUpOptionalListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws on attach rather than later, so the !! in the click handlers only fails if a
        // click arrives after onDetach.
        if (context is SignUpCallbacks.SignUpOptionalListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() +
                    " must implement listener")
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentUserAttributesRequestBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notNowBtn.setOnClickListener {
            listener!!.onFragmentCompleted(
                this@UserAttributesRequestFragment,
                null
            )
        }

        binding.takeQuizBtn.setOnClickListener {
            Bundle().apply {
                // The host tells the two outcomes apart by a null bundle versus one carrying this
                // flag. No other keys are set.
                this.putBoolean("user_attributes", true)
                listener!!.onFragmentCompleted(this@UserAttributesRequestFragment, this)
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
