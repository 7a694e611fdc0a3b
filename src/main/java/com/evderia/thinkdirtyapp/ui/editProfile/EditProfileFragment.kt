/*
 * Hosts the edit-profile screen. On attach it requires the host context to implement
 * EditProfileListener. Once its view exists, it sets the host activity's toolbar title and fills
 * three containers with the profile, about-me and ingredient-preference child fragments. The view
 * binding lives only between createView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentEditProfileBinding
import com.evderia.thinkdirtyapp.util.edit_profile.EditProfileUtil
import io.reactivex.disposables.Disposable

class EditProfileFragment : BaseFragment() {

    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Throws if read before createView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private var sub : Disposable? = null
    private var listener: EditProfileListener? = null

    companion object {
        private val tag: String = EditProfileFragment::class.java.simpleName
        fun getTag(): String = tag
    }

    interface EditProfileListener {
        fun onEditPersonalInfoSelected()
        fun onEditUserAttributesSelected(editProfileType: EditProfileUtil.EditProfileType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at once with a RuntimeException when the host does not implement
        // EditProfileListener, rather than failing later on a null listener.
        if (context is EditProfileListener)
            listener = context
        else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context as EditProfileActivity).binding.toolbarTitle.text = getString(R.string.activityEditProfile)

        // Each container gets its own committed transaction. Using replace rather than add means a
        // recreated view swaps in fresh children instead of stacking them.
        childFragmentManager.beginTransaction()
            .replace(binding.profileItemContainer.id, ProfileItemFragment())
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.aboutMeItemContainer.id, AboutMeItemFragment())
            .commit()

        childFragmentManager.beginTransaction()
            .replace(binding.ingredientPrefItemContainer.id, IngredientPrefItemFragment())
            .commit()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }
}
