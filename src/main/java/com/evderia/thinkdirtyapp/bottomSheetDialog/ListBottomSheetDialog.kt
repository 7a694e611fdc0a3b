/*
 * A bottom sheet for choosing which of the user's lists a product belongs to, creating new lists,
 * and saving the changed membership. Once the view exists, it subscribes to the product's current
 * list subscriptions from ListsRepository and to the stored lists from DBLists. Both streams feed
 * setupList, which rebuilds the adapter. Each selection change from the adapter recomputes a
 * ListUpdate against the original ids. Tapping done logs analytics and sends the new id set
 * through ProductListConfigRepository. All Rx subscriptions share one CompositeDisposable, cleared
 * in onDestroyView, and one progress dialog reports each request's state.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.lists.BottomSheetListAdapter
import com.evderia.thinkdirtyapp.databinding.BottomSheetListBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.ListUpdate
import com.evderia.thinkdirtyapp.model.db.lists.DBLists
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem
import com.evderia.thinkdirtyapp.model.rest.lists.ListSubscriptionResponse
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import com.evderia.thinkdirtyapp.repositories.lists.ProductListConfigRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.list.NewEditListDialog
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.list.TdBookmarkUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Constructor values live only on the instance. sectionName, listItem and position are passed
 * unchanged to the bulk update, and containerView is needed to build the snackbar.
 */
class ListBottomSheetDialog @JvmOverloads constructor(
    private val containerView: View? = null,
    private val product: Product = Product(),
    private val productImageDrawable: Drawable? = null,
    private val sectionName: DBProductListOrdering.SectionName? = null,
    private val listItem: ListItem? = null,
    private val position: Int = 0,
) : BottomSheetDialogFragment(),
    BottomSheetListAdapter.BottomSheetListListener,
    NewEditListDialog.NewEditListListener {
    private val subs = CompositeDisposable()
    private var _binding: BottomSheetListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because of the !! on a null backing field.
     */
    private val binding get() = _binding!!
    /**
     * Shared by all three requests: it is shown on InFlight and dismissed on Success or Error.
     */
    private val tdProgressDialog = ProgressDialog()

    private var tdSnackbar: TdSnackbar? = null

    /**
     * Stays null until the adapter first reports a selection. The done button and onDismiss both
     * treat null as no change made.
     */
    private var listUpdate: ListUpdate? = null

    private var productSubscription: ListSubscriptionResponse? = null

    /**
     * Ids of lists the product is currently in, filled from the server response. This same
     * instance is handed to each new adapter.
     */
    private val productSubListIds = mutableListOf<Long>()
    /**
     * The latest full selection from the adapter; this whole set, not a diff, is what the done
     * button sends.
     */
    private val newProductSubListIds = mutableListOf<Long>()

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var dbLists: DBLists

    @Inject
    lateinit var listConfigRepository: ListConfigRepository

    @Inject
    lateinit var listsRepository: ListsRepository

    @Inject
    lateinit var productListConfigRepository: ProductListConfigRepository

    /**
     * Replaced on every DB emission; lists created in this sheet are appended here on success.
     */
    private var allLists = mutableListOf<Lists>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreated has lost its constructor data, so it closes.
        if (containerView == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetListBinding.inflate(inflater, container, false)
        // Injection has to happen here, before onViewCreated reads any of the injected
        // repositories.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        tdSnackbar = TdSnackbar(layoutInflater, containerView!!)

        // The progress dialog cannot be cancelled by the user while a request is in flight.
        tdProgressDialog.isCancelable = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The new list's name comes back through onCreateList, because this sheet is passed as the
        // listener.
        binding.createList.root.setOnClickListener {
            NewEditListDialog(null, this).show(
                childFragmentManager,
                NewEditListDialog.tag
            )
        }

        // With a null listUpdate, done just closes. With a non-empty diff it logs and sends the
        // update, closing only after success. With a non-null empty diff it does nothing. For
        // example, 1 added and 0 removed gives a sum of 1, so the request is sent and only the add
        // event is logged.
        binding.doneText.setOnClickListener {
            listUpdate?.let {
                if (it.addedList.size + it.removedList.size > 0) {
                    if (it.addedList.size > 0) {
                        analytics.logListAddProductButtonTapped(
                            product,
                            it.addedList
                        )
                    }

                    if (it.removedList.size > 0) {
                        analytics.logListRemoveProductFromList(
                            product,
                            it.removedList
                        )
                    }

                    requestUpdateLists(it, position)
                }
            } ?: run {
                dismiss()
            }

        }

        // The values this stream emits are not read here.
        listsRepository.requestLists().subscribe()

        listsRepository.requestProductListSubscription(product.id)
            .subscribe(object : SimpleObserver<ListsRepository.ListSubscriptionData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(listSubscriptionData: ListsRepository.ListSubscriptionData) {
                    super.onNext(listSubscriptionData)
                    // States other than the three handled are ignored.
                    when (listSubscriptionData.state) {
                        BaseResponse.State.InFlight -> {
                            tdProgressDialog.show(childFragmentManager)
                        }
                        BaseResponse.State.Success -> {
                            tdProgressDialog.dismiss()
                            // The response is stored before setupList so that the rebuild can read
                            // its list ids.
                            productSubscription = listSubscriptionData.data
                            setupList()
                        }
                        BaseResponse.State.Error -> {
                            tdProgressDialog.dismiss()
                            showToast(getString(R.string.request_error))
                        }
                        else -> {
                        }
                    }
                }
            })

        dbLists.getListsFromDB().subscribe(object : SimpleObserver<List<Lists>>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onNext(lists: List<Lists>) {
                super.onNext(lists)
                // Each emission replaces the whole collection, so a list appended by onCreateList
                // remains only until the next emission.
                allLists.clear()
                allLists.addAll(lists)
                setupList()
            }

        })
    }

    /**
     * Called on every emission from listsFromDB and when the subscription response arrives, and
     * rebuilds the adapter each time. Until that response arrives, productSubListIds keeps its
     * previous contents (empty at first).
     */
    private fun setupList() {
        productSubscription?.let {
            productSubListIds.clear()
            it.listsList.forEach {
                productSubListIds.add(it.id)
            }
        }

        // A fresh adapter and layout manager are created on every call.
        BottomSheetListAdapter(productSubListIds, this).apply {
            binding.list.layoutManager = LinearLayoutManager(binding.root.context)
            binding.list.adapter = this
            setData(allLists)
        }
    }

    private fun requestUpdateLists(listUpdate: ListUpdate, position: Int) {
        // The message is computed from allLists at tap time, before the request is made.
        val stringToast = TdBookmarkUtil.getStringToast(product, allLists, listUpdate)
        // Sends the complete new selection, so lists absent from newProductSubListIds count as
        // removed.
        productListConfigRepository.bulkUpdateProductListSubs(product, newProductSubListIds, sectionName, listItem, position)
            .subscribe(object : SimpleObserver<ProductListConfigRepository.ListedProductIdsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(listedProductIdsData: ProductListConfigRepository.ListedProductIdsData) {
                    super.onNext(listedProductIdsData)
                    when (listedProductIdsData.state) {
                        BaseResponse.State.InFlight -> {
                            tdProgressDialog.show(childFragmentManager)
                        }
                        BaseResponse.State.Success -> {
                            tdProgressDialog.dismiss()
                            showToast(stringToast)
                            // The sheet closes only on success; after an error it stays open with
                            // the selection intact so the user can retry.
                            dismiss()
                        }
                        BaseResponse.State.Error -> {
                            tdProgressDialog.dismiss()
                            showToast(getString(R.string.request_error))
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    private fun showToast(text: String) {
        // An empty text produces no snackbar, so a blank message from getStringToast shows
        // nothing.
        if(text.isNotEmpty()) {
            tdSnackbar!!.create(text, productImageDrawable)
        }
    }

    /**
     * Logs a cancel when no selection was ever made, or when the selection adds and removes
     * nothing. A successful save leaves a non-empty listUpdate, so it logs no cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        when {
            listUpdate == null -> {
                analytics.logListCancelAddButtonTapped(product)
            }
            listUpdate!!.addedList.size + listUpdate!!.removedList.size == 0 -> {
                analytics.logListCancelAddButtonTapped(product)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared first, and clearing subs afterwards disposes every stream, so no
        // later callback reaches the released view.
        _binding = null
        listsRepository.clear()
        subs.clear()
    }

    /**
     * Called by the adapter with the full current selection each time it changes.
     */
    override fun onListsSelected(listIds: List<Long>) {
        newProductSubListIds.clear()
        newProductSubListIds.addAll(listIds)

        listUpdate = TdBookmarkUtil.getListDifference(productSubListIds, newProductSubListIds)

        // The button is reset to white first, so reverting to the original selection removes the
        // teal highlight.
        binding.doneText.setTextColor(ContextCompat.getColor(requireContext(), R.color.tdWhite))

        // highlight the done button only when the selection differs from the current subscriptions
        if (listUpdate!!.removedList.size + listUpdate!!.addedList.size > 0) {
            binding.doneText.setTextColor(ContextCompat.getColor(requireContext(), R.color.tdTeal))
        }

    }

    /**
     * On success, the new list is appended to allLists, but setupList is not called here.
     */
    override fun onCreateList(listName: String) {
        listConfigRepository.createRemoteList(listName).subscribe(object : SimpleObserver<ListConfigRepository.ListData>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onNext(listData: ListConfigRepository.ListData) {
                super.onNext(listData)
                when (listData.state) {
                    BaseResponse.State.InFlight -> {
                        tdProgressDialog.show(childFragmentManager, ProgressDialog.tag)
                    }
                    BaseResponse.State.Success -> {
                        tdProgressDialog.dismiss()
                        allLists.add(listData.data)
                    }
                    BaseResponse.State.Error -> {
                        tdProgressDialog.dismiss()
                        // This message is fixed in the code rather than taken from string
                        // resources.
                        showToast("Oops list could not be created. Please make sure a unique list name is used." )
                    }
                    else -> { }
                }
            }
        })
    }

    /**
     * Has an empty body, so renaming does nothing in this sheet.
     */
    override fun onRenameList(listName: String) {
    }

    companion object {
        /**
         * Used as the fragment tag when callers show this sheet.
         */
        val tag: String = ListBottomSheetDialog::class.java.simpleName
    }

}
