/*
 * Shows the user's badges in a three-column grid and opens a details bottom sheet when one is
 * tapped. initializeVariables inflates the binding, injects dependencies and creates the adapter,
 * and it must run before onCreate uses binding or adapter. onCreate starts a network badge request
 * and also subscribes to a database query whose emissions feed the adapter. That subscription is
 * held in subs and cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evderia.thinkdirtyapp.adapter.badges.UserBadgesAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.BadgeDetailsBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityBadgesBinding
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges
import com.evderia.thinkdirtyapp.model.view.VMBadge
import com.evderia.thinkdirtyapp.model.view.productModel.BadgeItem
import com.evderia.thinkdirtyapp.repositories.BadgesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BadgesActivity : BaseActivity(), UserBadgesAdapter.UserBadgesAdapterListener {

    private var adapter: UserBadgesAdapter? = null
    private val layoutManager = GridLayoutManager(this, 3)
    private val subs = CompositeDisposable()
    private lateinit var binding: ActivityBadgesBinding

    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var dbBadges: DBBadges
    @Inject lateinit var badgesRepository: BadgesRepository

    override fun initializeVariables(): View {
        binding = ActivityBadgesBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        adapter = UserBadgesAdapter(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        // The result of this request is not used here; the grid is filled only from the database
        // query below.
        badgesRepository.requestBadges()
            .subscribe()

        // queryBadges may return null, and then nothing is subscribed and the grid stays empty.
        dbBadges.queryBadges()
            ?.subscribe(object : SimpleObserver<List<VMBadge>>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }
                override fun onNext(vmBadges: List<VMBadge>) {
                    super.onNext(vmBadges)
                    // Each emission replaces the whole list the adapter shows.
                    adapter?.setData(vmBadges)
                }
            })
    }

    override fun onBadgeSelected(badge: VMBadge) {
        val vmBadge = BadgeItem.map(badge)
        BadgeDetailsBottomSheetDialog(vmBadge).show(supportFragmentManager, BadgeDetailsBottomSheetDialog.tag)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so later database emissions no longer reach the adapter.
        subs.clear()
        super.onDestroy()
    }
}
