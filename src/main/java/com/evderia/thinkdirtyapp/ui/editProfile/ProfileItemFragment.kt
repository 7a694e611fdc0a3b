/*
 * Shows the profile section of the edit-profile screen as a single personal-information row built
 * by EditProfileUtil.setup. A tap on the row is forwarded to the EditProfileListener taken from
 * the host context in onAttach.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentProfileItemBinding
import com.evderia.thinkdirtyapp.model.view.editProfile.EditProfileItem
import com.evderia.thinkdirtyapp.util.edit_profile.EditProfileUtil

class ProfileItemFragment : BaseFragment() {

    private var _binding: FragmentProfileItemBinding? = null
    private val binding get() = _binding!!

    /**
     * Declared lateinit because it is assigned in onAttach, which runs before the view and its
     * click listener exist.
     */
    private lateinit var listener: EditProfileFragment.EditProfileListener

    companion object {
        private val tag: String = ProfileItemFragment::class.java.simpleName
        fun getTag(): String = tag
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // For a child fragment the context given here is the hosting activity, so the activity
        // itself must implement the listener or attach throws.
        if (context is EditProfileFragment.EditProfileListener)
            listener = context
        else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentProfileItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.category.apply {
            sectionName.text = getString(R.string.profile)
            // The profile section is never premium-gated, so its lock is always hidden.
            premiumLock.visibility = View.GONE
        }

        EditProfileUtil.setup(
            binding.root.context,
            EditProfileItem(EditProfileUtil.EditProfileType.PersonalInformation, ""),
            binding.item
        )

        // The click is forwarded unchanged; this fragment does no editing itself.
        binding.item.container.setOnClickListener {
            listener.onEditPersonalInfoSelected()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
