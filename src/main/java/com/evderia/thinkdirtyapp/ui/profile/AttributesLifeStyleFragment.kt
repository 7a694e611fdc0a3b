/*
 * Shows the lifestyle options in a three-column grid and marks the user's current choices. On view
 * creation it combines the stored attribute catalogue with the stored user. It copies the
 * catalogue's lifestyles and the user's chosen lifestyle ids into fields, reports the user's
 * attributes to the host's LifestyleListener, and then pushes both lists into the
 * LifestyleAdapter. The adapter is created in createView with the listener set in onAttach, and
 * the subscription is disposed of in onDestroyView.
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
import com.evderia.thinkdirtyapp.adapter.userAttributes.LifestyleAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentLifestyleBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.Lifestyle
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AttributesLifeStyleFragment : BaseFragment() {

    private var _binding: FragmentLifestyleBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in createView, after onAttach has set the listener it is built with.
     */
    private var adapter: LifestyleAdapter? = null

    @Inject lateinit var dbUserAttributes: DBUserAttributes
    @Inject lateinit var dbUsers: DBUsers

    private var listener: UserAttributesCallback.LifestyleListener? = null
    private var sub: Disposable? = null
    private val lifestyles = ArrayList<Lifestyle>()
    private val selectedLifestyleIds = ArrayList<Long>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserAttributesCallback.LifestyleListener) {
            listener = context
        } else {
            // The host activity must implement LifestyleListener, or attaching fails here.
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentLifestyleBinding.inflate(inflater, container, false)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        adapter = LifestyleAdapter(listener!!)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns, scrolling vertically.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.lifestyleList.layoutManager = layoutManager
        binding.lifestyleList.adapter = adapter

        // Emits once both sources have a value and again whenever either changes; both lists are
        // cleared first so that repeated emissions replace entries rather than append them.
        Observable.combineLatest(
            dbUserAttributes.getUserAttributesFromDB(),
            dbUsers.getUserFromDB(),
            BiFunction<UserAttributes, UserResponse, UserResponse> { lifestyles, currentUser ->
                this.lifestyles.clear()
                this.lifestyles.addAll(lifestyles.lifestyles)
                selectedLifestyleIds.clear()

                // If the user has no attributes, no ids are selected and the host is not notified,
                // but the catalogue of lifestyles is still shown.
                currentUser.userAttributes?.let { user ->
                    for (lifestyle in user.lifestyles) {
                        selectedLifestyleIds.add(lifestyle.id)
                    }

                    listener?.onUserDataLoaded(user)
                }

                currentUser
            }
        )
            .doOnSubscribe { sub = it }
            .doOnError { tdSnackbar.create(R.string.request_error) }
            .doOnNext { adapter?.setData(lifestyles, selectedLifestyleIds) }
            .subscribe({}, {})
    }

    override fun onDestroyView() {
        // Stops later emissions from reaching the adapter once the view is gone.
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag = AttributesLifeStyleFragment::class.java.simpleName
    }
}
