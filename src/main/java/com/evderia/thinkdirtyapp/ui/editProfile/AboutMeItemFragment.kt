/*
 * Fills the "About me" section of the profile editor with four rows (lifestyle, skin, hair, eyes),
 * built from the user record that DBUsers emits. Each row's tap is forwarded to the host as an
 * EditProfileType. onAttach requires the host to implement EditProfileListener, createView
 * inflates the layout and injects dbUsers, onViewCreated subscribes to the user data, and
 * onDestroyView disposes that subscription before clearing the binding.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentAboutMeItemBinding
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.view.editProfile.EditProfileItem
import com.evderia.thinkdirtyapp.util.edit_profile.EditProfileUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AboutMeItemFragment : BaseFragment() {

    companion object {
        val tag = AboutMeItemFragment::class.java.simpleName
    }

    private var _binding: FragmentAboutMeItemBinding? = null
    
    private val binding get() = _binding!!
    /**
     * Set in onAttach, which throws if the host does not implement the interface, so this is
     * always assigned before any row can be tapped.
     */
    private lateinit var listener: EditProfileFragment.EditProfileListener
    @Inject lateinit var dbUsers: DBUsers
    private var sub: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditProfileFragment.EditProfileListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentAboutMeItemBinding.inflate(inflater, container, false)
        // Injection runs after inflating because it takes its context from the binding root. It
        // must happen before onViewCreated, which reads dbUsers.
        ApplicationEvdeRia.getApp(binding.root.context).getEnvironmentSubComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.category.sectionName.text = getString(R.string.about_me)
        binding.category.premiumLock.visibility = View.GONE
        // Each emitted UserResponse reruns setup for all four rows and replaces their click
        // listeners.
        dbUsers.getUserFromDB()
                .doOnSubscribe {
                    // The handle is kept so onDestroyView can stop emissions. Otherwise doOnNext
                    // would read binding after it was cleared and throw.
                    sub = it
                }
                .doOnNext { userResponse: UserResponse ->
                    EditProfileUtil.setup(binding.root.context, EditProfileItem.getLifeStyleDetails(userResponse.userAttributes), binding.lifestyleItem)
                    binding.lifestyleItem.container.setOnClickListener {
                        listener.onEditUserAttributesSelected(EditProfileUtil.EditProfileType.LifeStyle)
                    }
                    EditProfileUtil.setup(binding.root.context, EditProfileItem.getSkinDetails(userResponse.userAttributes), binding.skinItem)
                    binding.skinItem.container.setOnClickListener {
                        listener.onEditUserAttributesSelected(EditProfileUtil.EditProfileType.Skin)
                    }
                    EditProfileUtil.setup(binding.root.context, EditProfileItem.getHairDetails(userResponse.userAttributes), binding.hairItem)
                    binding.hairItem.container.setOnClickListener {
                        listener.onEditUserAttributesSelected(EditProfileUtil.EditProfileType.Hair)
                    }
                    EditProfileUtil.setup(binding.root.context, EditProfileItem.getEyesDetails(userResponse.userAttributes), binding.eyesItem)
                    binding.eyesItem.container.setOnClickListener {
                        listener.onEditUserAttributesSelected(EditProfileUtil.EditProfileType.Eyes)
                    }
                }.subscribe()
    }

    override fun onDestroyView() {
        // Disposing before nulling the binding ensures no later emission can reach the binding.
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }
}
