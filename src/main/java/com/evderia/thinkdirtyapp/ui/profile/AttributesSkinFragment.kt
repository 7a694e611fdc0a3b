/*
 * Hosts three tabs, for skin tone, skin type and skin concern, in a pager linked to a TabLayout.
 * It fills those tabs from two database streams, one for the attribute catalogue and one for the
 * user. combineLatest merges the two streams, tells the host about the user's attributes, and
 * turns the user's chosen tones, types and concerns into id lists. Each combined emission builds
 * three new child fragments from the catalogue and those ids and hands them to the tab adapter.
 * The subscription is kept so onDestroyView can end it.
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
import com.evderia.thinkdirtyapp.databinding.FragmentSkinBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback.SkinListener
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinConcern
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinTone
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinType
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AttributesSkinFragment : BaseFragment() {

    private var _binding: FragmentSkinBinding? = null
    private val binding get() = _binding!!
    /**
     * Both DB fields are filled by the inject call in createView, so they must not be read before
     * it.
     */
    @Inject
    lateinit var dbUserAttributes: DBUserAttributes
    @Inject
    lateinit var dbUsers: DBUsers
    private var listener: SkinListener? = null
    /**
     * Captured in doOnSubscribe so that onDestroyView can dispose of the combined stream.
     */
    private var sub: Disposable? = null
    /**
     * The catalogue from the latest emission; the combiner sets it before doOnNext reads it with
     * non-null assertions for the same item.
     */
    private var userAttributes: UserAttributes? = null
    /**
     * Ids of the items the user has already chosen, one list per tab.
     */
    private val selectedSkinTones = mutableListOf<Long>()
    private val selectedSkinTypes = mutableListOf<Long>()
    private val selectedSkinConcerns = mutableListOf<Long>()
    /**
     * Reused on every emission and cleared first, so it never holds more than three fragments.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    companion object {
        val tag = AttributesSkinFragment::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SkinListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement SkinListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSkinBinding.inflate(inflater, container, false)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is given the child fragment manager and the view's lifecycle, so its pages
        // belong to this fragment's view.
        val adapter =
            UserAttributeTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.skinViewpager.adapter = adapter
        val tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.skinViewpager) { tab, position ->
                when (position) {
                    0 -> tab.setText(R.string.skin_tone_tab)
                    1 -> tab.setText(R.string.skin_type_tab)
                    2 -> tab.setText(R.string.skin_concern_tab)
                }
            }
        tabLayoutMediator.attach()

        val userAttributesObservable =
            dbUserAttributes.getUserAttributesFromDB()
        val userObservable = dbUsers.getUserFromDB()
        // combineLatest fires whenever either source emits, once both have emitted at least once.
        // The selected lists are cleared and refilled on every emission, so a second emission does
        // not add the same ids again.
        val combinedObservable =
            Observable.combineLatest(userAttributesObservable, userObservable,
                { userAttributes, userResponse: UserResponse ->
                    this.userAttributes = userAttributes

                    // The user's own choices come from the user record, not from the catalogue;
                    // the host receives them before the ids are taken out.
                    val user = userResponse.userAttributes
                    listener?.onUserDataLoaded(user)

                    val skinTones: List<SkinTone>? = user.skinTones
                    val skinTypes: List<SkinType>? = user.skinTypes
                    val skinConcerns: List<SkinConcern>? = user.skinConcerns

                    selectedSkinTones.clear()
                    selectedSkinTypes.clear()
                    selectedSkinConcerns.clear()
                    // A null or empty list leaves its selected list empty. For example, a user
                    // whose skinTones is null gets no tone preselected.
                    if (skinTones != null && skinTones.isNotEmpty())
                        for (skinTone in skinTones) selectedSkinTones.add(skinTone.id)
                    if (skinTypes != null && skinTypes.isNotEmpty()) {
                        for (skinType in skinTypes) selectedSkinTypes.add(skinType.id)
                    }
                    if (skinConcerns != null && skinConcerns.isNotEmpty()) {
                        for (skinConcern in skinConcerns) selectedSkinConcerns.add(skinConcern.id)
                    }

                    // The combiner emits the catalogue, while the selections travel to doOnNext
                    // through the fields it has just filled.
                    userAttributes
                })
        combinedObservable
            .doOnSubscribe { d -> sub = d }
            .doOnError { tdSnackbar.create(R.string.request_error) }
            .doOnNext { t ->
                if (t != null) {
                    // Fresh fragment instances are made on every emission, each getting the whole
                    // catalogue list for its tab plus the matching selected ids.
                    val skinToneFragment =
                        AttributesSkinToneFragment()
                    val skinTypeFragment =
                        AttributesSkinTypeFragment()
                    val skinConcernFragment =
                        AttributesSkinConcernFragment()

                    // The child copies this fragment's selected list, so clearing it on the next
                    // emission does not change the fragments already built.
                    skinToneFragment.setSelectedSkinTones(
                        this@AttributesSkinFragment.userAttributes!!.skinTones,
                        selectedSkinTones
                    )
                    skinTypeFragment.setSelectedSkinTypes(
                        this@AttributesSkinFragment.userAttributes!!.skinTypes,
                        selectedSkinTypes
                    )
                    skinConcernFragment.setSelectedSkinConcerns(
                        this@AttributesSkinFragment.userAttributes!!.skinConcerns,
                        selectedSkinConcerns
                    )

                    fragments.clear()
                    fragments.add(skinToneFragment)
                    fragments.add(skinTypeFragment)
                    fragments.add(skinConcernFragment)
                    adapter.addFragments(fragments)
                }
            }.subscribe({ }, { })
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Disposing here stops any further emission from rebuilding the tabs after the view is
        // gone.
        sub?.dispose()

        _binding = null

        super.onDestroyView()
    }
}
