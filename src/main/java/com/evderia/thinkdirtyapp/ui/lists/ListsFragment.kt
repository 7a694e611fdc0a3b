/*
 * Shows the user's lists in a RecyclerView and lets registered users create new ones.
 * onViewCreated starts a shimmer placeholder and then calls requestLists and getListsFromDb. The
 * remote result only decides which of the shimmer, the list or the empty text is visible. Adapter
 * rows come from the database stream, or from the default list for fake users, through the shared
 * listItems buffer. Every Rx subscription goes into subs, which onDestroyView clears before it
 * drops the binding. Tapping a list opens ListActivity, and the create dialog reports back through
 * onCreateList.
 */
package com.evderia.thinkdirtyapp.ui.lists

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.lists.ListsAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentMainListBinding
import com.evderia.thinkdirtyapp.databinding.UnregisteredPopupBinding
import com.evderia.thinkdirtyapp.defaultUser.DefaultUserList
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.list.NewEditListDialog
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.ui.unregistered_user.UnregisteredUserFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListsFragment : UnregisteredUserFragment(), ListsAdapter.ListsAdapterListener,
    NewEditListDialog.NewEditListListener {

    companion object {
        /**
         * Class simple name, passed wherever this fragment needs a tag string.
         */
        val tag: String = ListsFragment::class.java.simpleName
    }

    private lateinit var adapter: ListsAdapter
    /**
     * Non-null view accessor; it throws if used before onCreateView or after onDestroyView has set
     * _binding to null.
     */
    private val fragmentBinding get() = _binding!!
    var _binding: FragmentMainListBinding? = null

    @Inject lateinit var listsRepository: ListsRepository
    @Inject lateinit var listConfigRepository: ListConfigRepository
    @Inject lateinit var dbLists: DBLists

    private var tdSnackbar: TdSnackbar? = null

    private val subs = CompositeDisposable()
    /**
     * Single buffer that the database stream and the fake-user defaults both overwrite. The same
     * instance is handed to the adapter each time.
     */
    private val listItems = arrayListOf<Lists>()

    /**
     * One dialog instance is reused for every create request; it is shown on InFlight and
     * dismissed on Success or Error.
     */
    private val progressDialog = ProgressDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Injection has to happen here, before onViewCreated calls requestLists, which uses the
        // injected repositories.
        ApplicationEvdeRia.getApp(fragmentBinding.root.context).environmentSubComponent.inject(this)
        adapter = ListsAdapter(this@ListsFragment)

        // snackbar
        tdSnackbar = TdSnackbar(inflater, fragmentBinding.root)

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.pullToRefresh.setOnRefreshListener {
            requestLists()
            // The refresh spinner is hidden after a fixed PTR_DURATION whether or not the request
            // has finished. The view lifecycle scope cancels this once the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(PullToRefreshView.PTR_DURATION)
                _binding?.pullToRefresh?.isRefreshing = false
            }
        }

        val manager = LinearLayoutManager(fragmentBinding.root.context)

        fragmentBinding.listMainList.adapter = adapter
        fragmentBinding.listMainList.layoutManager = manager

        // Start in the loading state. INVISIBLE keeps the list's layout space while the shimmer
        // covers it until requestLists decides what to show.
        fragmentBinding.ptrLayout.visibility = View.INVISIBLE
        fragmentBinding.shimmerView.root.visibility = View.VISIBLE
        fragmentBinding.shimmerView.root.startShimmer()

        requestLists()
        if (!userPrefs.isFakeUser) {
            // Fake users skip the database, because requestLists has already filled the defaults
            // for them.
            getListsFromDb()
        }
    }

    private fun requestLists() {
        if (!userPrefs.isFakeUser) {
            listsRepository.requestLists()
                .subscribe(object : SimpleObserver<ListsRepository.ListsData>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(listsData: ListsRepository.ListsData) {
                        super.onNext(listsData)
                        when (listsData.state) {
                            BaseResponse.State.Success -> {
                                when {
                                    // listItems may already hold database rows, so an empty
                                    // response still shows the list. For example, 0 buffered items
                                    // with 3 returned shows the list, while 0 and 0 shows the
                                    // listEmpty text.
                                    listItems.size != 0 || listsData.data.isNotEmpty() -> {
                                        fragmentBinding.shimmerView.root.stopShimmer()
                                        fragmentBinding.shimmerView.root.visibility = View.GONE
                                        fragmentBinding.ptrLayout.visibility = View.VISIBLE
                                        fragmentBinding.errorText.visibility = View.GONE
                                    }
                                    else -> {
                                        fragmentBinding.shimmerView.root.stopShimmer()
                                        fragmentBinding.shimmerView.root.visibility = View.GONE
                                        fragmentBinding.ptrLayout.visibility = View.INVISIBLE
                                        fragmentBinding.errorText.setText(R.string.listEmpty)
                                        fragmentBinding.errorText.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // Error only raises a snackbar; the views keep whatever visibility
                            // they had.
                            BaseResponse.State.Error -> tdSnackbar!!.create(R.string.request_error)
                            else -> Unit
                        }
                    }
                })
        } else {
            // Fake-user path: no network or database is used, and the buffer is filled at once
            // from DefaultUserList.
            fragmentBinding.shimmerView.root.stopShimmer()
            fragmentBinding.shimmerView.root.visibility = View.GONE
            fragmentBinding.ptrLayout.visibility = View.VISIBLE
            fragmentBinding.errorText.visibility = View.GONE
            listItems.clear()
            listItems.addAll(DefaultUserList.getDefaultUserList())
            adapter.setData(listItems)
        }
    }

    private fun getListsFromDb() {
        // Registering through doOnSubscribe lets onDestroyView dispose this stream too. Only
        // non-empty emissions replace the buffer, so an empty table never blanks the rows already
        // shown.
        dbLists.getListsFromDB().doOnSubscribe {
            subs.add(it)
        }
            .doOnNext { list ->
                if (list.isNotEmpty()) {
                    listItems.clear()
                    listItems.addAll(list)
                    adapter.setData(listItems)
                }
            }.subscribe()
    }

    /**
     * Fake users get no menu, so the create-list item is only offered to registered users.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!userPrefs.isFakeUser) {
            inflater.inflate(R.menu.menu_main_list, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Any selected item opens the dialog in create mode (null list), and this fragment receives
     * the result in onCreateList.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        analytics.logCreateNewListSelection()
        NewEditListDialog(null, this@ListsFragment)
            .show(childFragmentManager, NewEditListDialog.tag)
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but leaves subs usable for the next view. It runs
        // before the binding is nulled because the observers write to fragmentBinding.
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onListSelected(listItem: Lists) {
        // name is force-unwrapped, so a list with a null name throws here.
        analytics.logListSelection(listItem.id, listItem.name!!)

        val intent = Intent(fragmentBinding.root.context, ListActivity::class.java)
        intent.putExtra("list_id", listItem.id)
        intent.putExtra("list_name", listItem.name!!)

        // A listId of 0 is passed on to ListActivity as the bathroom_shelf_list flag.
        if (listItem.listId == 0L) {
            intent.putExtra("bathroom_shelf_list", true)
        }

        startActivity(intent)
    }

    override fun onCreateList(listName: String) {
        listConfigRepository.createRemoteList(listName)
            .subscribe(object : SimpleObserver<ListConfigRepository.ListData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(listData: ListConfigRepository.ListData) {
                    super.onNext(listData)
                    when (listData.state) {
                        // The progress dialog is shown while the create call is in flight. The
                        // Success and Error branches both dismiss it before showing a snackbar.
                        BaseResponse.State.InFlight -> progressDialog.show(childFragmentManager, ProgressDialog.tag)
                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()
                            tdSnackbar!!.create(
                                "${listData.data.name} created", ContextCompat.getDrawable(
                                    fragmentBinding.root.context, R.drawable.ic_list_custom_list
                                )
                            )
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            tdSnackbar!!.create("Oops list could not be created. Please make sure list name is unique.")
                        }
                        else -> Unit
                    }
                }
            })
    }

    /**
     * Renaming is not handled here because the dialog is only ever opened with a null list.
     */
    override fun onRenameList(listName: String) = Unit

    override fun getUnregisteredPopupTitle(): String = getString(R.string.sign_up_block_title_lists)

    /**
     * Supplies the base class with the popup layout embedded in this fragment's binding.
     */
    override fun getBinding(): UnregisteredPopupBinding = fragmentBinding.unregisteredProductLayout

    override fun onUnregisteredPopupShown() = Unit
}
