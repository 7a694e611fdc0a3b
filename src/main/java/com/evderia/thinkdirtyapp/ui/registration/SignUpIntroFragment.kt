/*
 * Collects a first name at the start of sign-up and hands it to the host activity, which must
 * implement SignUpCallbacks.ActivitySignUpListener or attaching throws. Each edit of the name
 * field is trimmed and checked: three or more characters enable the continue button, show a check
 * icon and store the name. Continue hides the keyboard and stops with a snackbar when there is no
 * network. Otherwise it passes the name under "first_name" to onFragmentCompleted. The sign-in
 * link calls onSignInSelected instead.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentSignUpIntroBinding
import com.evderia.thinkdirtyapp.util.KeyboardService
import com.evderia.thinkdirtyapp.util.NetworkAvailability

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SignUpIntroFragment : BaseFragment() {
  companion object {
    val tag: String = SignUpIntroFragment::class.java.simpleName
  }

  private var _binding: FragmentSignUpIntroBinding? = null
  /**
   * Valid only between createView and onDestroyView; reading it outside that window throws on the
   * null backing field.
   */
  private val binding get() = _binding!!

  private var listener: SignUpCallbacks.ActivitySignUpListener? = null
  private var sub: Disposable? = null
  /**
   * Holds the last trimmed name of three or more characters. It is not cleared when the text gets
   * shorter, because the button is then disabled and cannot send it.
   */
  private var firstName = ""

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is SignUpCallbacks.ActivitySignUpListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement listener")
    }
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    _binding = FragmentSignUpIntroBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.signIn.text = HtmlCompat
        .fromHtml(getString(R.string.already_have_account), HtmlCompat.FROM_HTML_MODE_LEGACY)

    RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.firstName))
        .flatMap { Observable.just(it.toString().trim()) }
        .doOnSubscribe { sub = it }
        .doOnNext {
          // For example, "  Al " trims to "Al", which has two characters, so the button stays
          // disabled; "Ann" enables it.
          if (it.trim().length >= 3) {
            binding.continueBtn.isEnabled = true
            binding.firstNameLayout.setEndIconDrawable(R.drawable.ic_text_checkmark)
            firstName = it.trim()
          } else {
            binding.continueBtn.isEnabled = false
            binding.firstNameLayout.setEndIconDrawable(null)
          }
        }.subscribe()

    binding.continueBtn.setOnClickListener {
      KeyboardService.hideKeyboard(context as Activity)
      if (!NetworkAvailability.isNetworkAvailable(requireContext())) {
        tdSnackbar.create(R.string.no_network_available)
        return@setOnClickListener
      }
      if (firstName.isNotBlank()) {
        listener?.onFragmentCompleted(this, Bundle().apply {
          putString("first_name", firstName)
        })
      }
    }
    binding.signIn.setOnClickListener {
      listener?.onSignInSelected()
    }
  }

  override fun onDetach() {
    listener = null
    super.onDetach()
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Releases the text-change subscription captured in doOnSubscribe.
    sub?.dispose()
    super.onDestroy()
  }
}
