/*
 * Shows a three-column grid of eye colours for the host activity to pick from, built from two
 * stored sources. combineLatest joins the attribute catalogue and the stored user; on each
 * combined emission the combiner refills the available colours and the user's chosen ids, then
 * doOnNext reports the user's attributes to the host and hands both lists to the adapter. The host
 * must implement EyeListener, which onAttach checks and which the adapter receives so taps go
 * straight to the host. The subscription is captured on subscribe and disposed in onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.userAttributes.EyeColorAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentEyeBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.EyeColor
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AttributesEyeFragment : BaseFragment() {

    /**
     * Set in onAttach, which runs before createView builds the adapter with it.
     */
    private lateinit var eyeListener: UserAttributesCallback.EyeListener
    /**
     * Ids of the user's chosen eye colours. This list is cleared and refilled on every new combined
     * emission.
     */
    private val selectedEyeColors = mutableListOf<Long>()
    private var adapter: EyeColorAdapter? = null
    /**
     * Catalogue of every eye colour. It is refilled on each combined emission, and this same list
     * object is what the adapter receives.
     */
    private val eyeColors = mutableListOf<EyeColor>()
    private var _binding: FragmentEyeBinding? = null

    @Inject lateinit var dbUserAttributes: DBUserAttributes
    @Inject lateinit var dbUsers: DBUsers

    /**
     * Captured by doOnSubscribe so onDestroyView can stop the stream.
     */
    private var sub: Disposable? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without EyeListener fails here at attach time, before any view or adapter exists.
        if (context is UserAttributesCallback.EyeListener) {
            eyeListener = context
        } else {
            throw RuntimeException("Must implement EyeListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View { _binding = FragmentEyeBinding.inflate(inflater, container, false);

        // Injection must come before onViewCreated reads dbUserAttributes and dbUsers; reading a
        // lateinit before that throws.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        // The adapter stays null until this runs, which is why doOnNext calls it through ?.
        adapter = EyeColorAdapter(eyeListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.eyeColorList.layoutManager = layoutManager
        binding.eyeColorList.adapter = adapter

        // combineLatest emits nothing until both sources have emitted once, then emits again
        // whenever either one does, pairing it with the other's latest value. For example,
        // attributes A then user U1 give (A, U1); a later user U2 gives (A, U2) without re-reading
        // the catalogue.
        Observable.combineLatest(dbUserAttributes.getUserAttributesFromDB(), dbUsers.getUserFromDB(),
                BiFunction<UserAttributes, UserResponse, UserResponse> { userAttributes, user ->

                    // setup available eye colors
                    eyeColors.clear()
                    eyeColors.addAll(userAttributes.eyeColors)

                    // load list of user selected eye colors, if they exist
                    selectedEyeColors.clear()
                    // A user with no attributes leaves the selection empty, so every colour shows
                    // unselected.
                    if (user.userAttributes != null) {
                        for (eyeColor in user.userAttributes!!.eyeColors) {
                            selectedEyeColors.add(eyeColor.id)
                        }
                    }

                    // Only the user goes downstream; the two lists are filled as a side effect for
                    // doOnNext to read.
                    user
                })
                .doOnSubscribe { sub = it }
                .doOnError { tdSnackbar.create(R.string.request_error) }
                .doOnNext { user ->

                    eyeListener.onUserDataLoaded(user.userAttributes)

                    // setup adapter
                    adapter?.setData(eyeColors, selectedEyeColors)

                }
                .subscribe({ }, { })
    }

    override fun onDestroyView() {
        // Disposing here stops emissions that would otherwise reach the adapter after the binding
        // is cleared.
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }

    companion object {

        val tag: String = AttributesEyeFragment::class.java.simpleName
    }
}
