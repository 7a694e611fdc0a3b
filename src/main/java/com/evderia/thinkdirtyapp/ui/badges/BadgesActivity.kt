/*
 * Shows the user's badges in a three-column grid and opens a details sheet when one is tapped. On
 * create it starts a badges refresh and subscribes to the badges query in the local database; each
 * emitted list replaces the adapter's data, so refreshed badges appear once they are stored. The
 * query subscription is kept in a composite that is cleared on destroy.
 */
package com.evderia.thinkdirtyapp.ui.badges

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.adapter.badges.UserBadgesAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.BadgeDetailsBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityBadgesBinding
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges
import com.evderia.thinkdirtyapp.model.view.badge.VMBadge
import com.evderia.thinkdirtyapp.model.view.product_model.BadgeItem
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class BadgesActivity : BaseActivity(), UserBadgesAdapter.UserBadgesAdapterListener {

    private lateinit var binding: ActivityBadgesBinding
    private val layoutManager = GridLayoutManager(this, 3)
    private var adapter: UserBadgesAdapter? = null
    private val subs = CompositeDisposable()

    @Inject
    lateinit var dbBadges: DBBadges
    @Inject
    lateinit var badgesRepository: BadgesRepository
    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Inflates the binding, injects the fields and builds the adapter; onCreate reads binding and
     * adapter after super.onCreate, so they rely on this having run by then.
     */
    override fun initializeVariables(): View {
        binding = ActivityBadgesBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        adapter = UserBadgesAdapter(this)
        return binding.root
    }

    /**
     * The refresh's own subscription is not kept; its results reach the grid only through the
     * database query below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        //request badges
        badgesRepository.requestBadges().subscribe()

        //observe badges from db
        dbBadges.queryBadges()
            .subscribe(object : SimpleObserver<List<VMBadge>>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(vmBadges: List<VMBadge>) {
                    super.onNext(vmBadges)
                    // Replaces the whole list on every emission from the query.
                    adapter?.setData(vmBadges)
                }
            })
    }

    override fun onBadgeSelected(badge: VMBadge) {
        BadgeDetailsBottomSheetDialog(BadgeItem.map(badge))
            .show(
                supportFragmentManager, BadgeDetailsBottomSheetDialog.tag
            )
    }

    override fun onDestroy() {
        // Disposes the query subscription so the adapter gets no more updates after destroy; clear
        // leaves the composite reusable.
        subs.clear()
        super.onDestroy()
    }
}
