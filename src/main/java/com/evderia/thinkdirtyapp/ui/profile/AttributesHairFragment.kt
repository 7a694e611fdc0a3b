/*
 * Shows the user's hair profile as three tabs (color, type, concerns) in a view pager. When the
 * view is created, it combines the stored catalogue of hair attributes with the stored user. It
 * splits the catalogue's colors into natural and dye lists, collects the user's chosen ids, and
 * reports the user's attributes to the host activity through its HairListener. On each combined
 * emission it builds new child fragments, gives them their data through their setters and passes
 * them to the tab adapter. The subscription is kept so that onDestroyView can dispose of it along
 * with the binding.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.userAttributes.UserAttributeTabAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentHairBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AttributesHairFragment : BaseFragment() {

    private var _binding: FragmentHairBinding? = null
    /**
     * Only valid between createView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject lateinit var dbUserAttributes: DBUserAttributes
    @Inject lateinit var dbUsers: DBUsers

    private var listener: UserAttributesCallback.HairListener? = null
    /**
     * Set in doOnSubscribe so that onDestroyView can stop the database stream.
     */
    private var sub: Disposable? = null
    private var userAttributes: UserAttributes? = null
    /**
     * These five lists are rebuilt inside the combiner on every emission and then read in
     * doOnNext.
     */
    private val availableNaturalColors = ArrayList<HairColor>()
    private val availableDyeColors = ArrayList<HairColor>()
    private val selectedHairColors = ArrayList<Long>()
    private val selectedHairTypes = ArrayList<Long>()
    private val selectedHairConcerns = ArrayList<Long>()
    private val fragments = ArrayList<Fragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement HairListener; attaching to any other context fails at
        // once with a RuntimeException.
        if (context is UserAttributesCallback.HairListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement HairListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentHairBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated reads dbUserAttributes and dbUsers.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = UserAttributeTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.hairViewpager.adapter = adapter

        // Tab positions must match the order in which fragments are added below: color at 0, type
        // at 1, concerns at 2.
        TabLayoutMediator(binding.tabLayout, binding.hairViewpager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.hair_color_tab)
                1 -> tab.setText(R.string.hair_type_tab)
                2 -> tab.setText(R.string.hair_concerns_tab)
            }
        }.attach()

        // combineLatest emits only after both database sources have emitted once, and again
        // whenever either emits, so the combiner clears every list first to keep later emissions
        // from appending duplicates.
        Observable.combineLatest(
            dbUserAttributes.getUserAttributesFromDB(),
            dbUsers.getUserFromDB(),
            BiFunction<UserAttributes, UserResponse, UserAttributes> { hairAttributes, user ->
                userAttributes = hairAttributes
                availableNaturalColors.clear()
                availableDyeColors.clear()
                selectedHairColors.clear()
                selectedHairTypes.clear()
                selectedHairConcerns.clear()

                // Splits the catalogue by isDyeColor; for example, three colors of which only one
                // is a dye give one dye entry and two natural entries.
                for (color in hairAttributes.hairColors) {
                    if (color.isDyeColor) {
                        availableDyeColors.add(color)
                    } else {
                        availableNaturalColors.add(color)
                    }
                }

                val attributes = user.userAttributes
                val hairColors = attributes.hairColors
                val hairTypes = attributes.hairTypes
                val hairConcerns = attributes.hairConcerns

                // The host is told about the user's attributes on every emission, before the
                // selections are built.
                listener?.onUserDataLoaded(attributes)

                // Only the first of the user's hair colors is preselected
                if (!hairColors.isNullOrEmpty()) {
                    for (color in hairColors) {
                        selectedHairColors.add(color.id)
                        break
                    }
                }

                // Unlike colors, every type and concern id of the user is preselected; for
                // example, types with ids 2 and 7 give selectedHairTypes [2, 7].
                if (!hairTypes.isNullOrEmpty()) {
                    for (type in hairTypes) {
                        selectedHairTypes.add(type.id)
                    }
                }

                if (!hairConcerns.isNullOrEmpty()) {
                    for (concern in hairConcerns) {
                        selectedHairConcerns.add(concern.id)
                    }
                }

                hairAttributes
            }
        )
            .doOnSubscribe { sub = it }
            .doOnError { tdSnackbar.create(R.string.request_error) }
            .doOnNext {
                // New child fragments are created on each emission, and their setters run before
                // they go to the adapter, because the type fragment reads its data only in
                // onViewCreated.
                it?.let { _ ->
                    val hairColorFragment: AttributesHairColorFragment = AttributesHairColorFragment()
                    val hairTypeFragment: AttributesHairTypeFragment = AttributesHairTypeFragment()
                    val hairConcernFragment: AttributesHairConcernFragment = AttributesHairConcernFragment()

                    hairColorFragment.setSelectedHairColors(availableNaturalColors, availableDyeColors, selectedHairColors)
                    hairTypeFragment.setSelectedHairTypes(userAttributes!!.hairTypes, selectedHairTypes)
                    hairConcernFragment.setSelectedHairConcerns(userAttributes!!.hairConcerns, selectedHairConcerns)

                    // Cleared first so that the list holds exactly the three current fragments in
                    // tab order.
                    fragments.clear()
                    fragments.add(hairColorFragment)
                    fragments.add(hairTypeFragment)
                    fragments.add(hairConcernFragment)

                    adapter.addFragments(fragments)
                }
            }
            .subscribe({ }, { })
    }

    override fun onDestroyView() {
        // Disposing here stops later emissions from building fragments for a view that is gone.
        sub?.dispose()
        sub = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag = AttributesHairFragment::class.java.simpleName
    }
}
