/*
 * Shows a bottom sheet listing every ingredient preference category and, when the user picks one,
 * saves the fragment's ingredient under that category through the repository. Categories are
 * streamed from the local database into the list adapter once the view exists. A selection builds
 * an update request, and the repository's emitted states drive a progress dialog. On success or
 * error the host is notified and the sheet closes. The host activity must implement
 * IngredientPrefBottomSheetListener, and injected fields are usable only after onCreateView has
 * run.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.adapter.ingredient_preferences.IngredientPrefsBottomListAdapter
import com.evderia.thinkdirtyapp.databinding.BottomSheetIngredientPrefListBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceCategory
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.UpdateIngredientPref
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IngredientPrefListBottomSheetDialog : BottomSheetDialogFragment(), IngredientPrefsBottomListAdapter.IngredientPrefListListener {

    private var _binding: BottomSheetIngredientPrefListBinding? = null
    /**
     * Non-null access to the view binding, valid only between onCreateView and onDestroyView;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var adapter: IngredientPrefsBottomListAdapter? = null
    private var listener: IngredientPrefBottomSheetListener? = null

    @Inject
    lateinit var dbIngredientPrefs: DBIngredientPrefs
    @Inject
    lateinit var ingredientPrefRepository: IngredientPrefRepository

    private val subs = CompositeDisposable()
    /**
     * One progress dialog instance is reused for every save request made from this sheet.
     */
    private val progressDialog = ProgressDialog()

    interface IngredientPrefBottomSheetListener {
        fun onSaveError()
        fun onSaveSuccessful(ingredientPrefCategory: IngredientPreferenceCategory)
    }

    companion object {
        val tag = IngredientPrefListBottomSheetDialog::class.java.simpleName
        private const val INGREDIENT_ID = "ingredient_id"
        private const val PRODUCT_ID = "product_id"

        /**
         * Both ids travel in the arguments Bundle so they survive the fragment being recreated by
         * the system.
         */
        fun newInstance(productId: Long, ingredientId: Long): IngredientPrefListBottomSheetDialog {
            val bundle = Bundle().apply {
                putLong(INGREDIENT_ID, ingredientId)
                putLong(PRODUCT_ID, productId) }
            return IngredientPrefListBottomSheetDialog().apply { arguments = bundle }
        }
    }

    /**
     * Yields -1 when there are no arguments or the key is absent; onIngredientCategorySelected
     * treats -1 as "nothing to save".
     */
    private val ingredientId
        get() = arguments?.getLong(INGREDIENT_ID, -1L) ?: -1L

    /**
     * Null only when the fragment has no arguments; the value is handed unchanged to the adapter
     * and then to the repository.
     */
    private val productId
        get() = arguments?.getLong(PRODUCT_ID)

    /**
     * The attaching context, normally the host activity, must implement the listener; any other
     * host fails fast with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IngredientPrefBottomSheetListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetIngredientPrefListBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated reads dbIngredientPrefs, so the injected
        // fields must not be touched earlier.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context
        val layoutManager = LinearLayoutManager(context)

        binding.list.layoutManager = layoutManager
        adapter = IngredientPrefsBottomListAdapter(productId, this)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(context, layoutManager))

        // Each emission replaces the adapter's data, and the subscription is kept in subs so
        // onDestroyView stops it.
        dbIngredientPrefs.allIngredientPreferences
            .doOnSubscribe { subs.add(it) }
            .doOnNext { adapter?.setData(it) }
            .subscribe()
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the CompositeDisposable usable if the view is
        // created again for the same fragment; the listener and binding are also released here.
        subs.clear()
        listener = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * The request carries the chosen category id, a one-element list holding this fragment's
     * ingredientId, and a false flag.
     */
    private fun addIngredientPref(productId: Long?, ingredientCategoryId: Long): Observable<IngredientPrefRepository.IngredientPrefData> {
        return ingredientPrefRepository
            .updateIngredientPrefs(UpdateIngredientPref(ingredientCategoryId, listOf(ingredientId), false), productId)
    }

    override fun onIngredientCategorySelected(productId: Long?, ingredientPrefCategory: IngredientPreferenceCategory) {
        // Skips the save entirely when the ingredient id argument was missing.
        if (ingredientId != -1L) {
            addIngredientPref(productId, ingredientPrefCategory.id)
                .subscribe(object: SimpleObserver<IngredientPrefRepository.IngredientPrefData>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(ingredientPrefData: IngredientPrefRepository.IngredientPrefData) {
                        super.onNext(ingredientPrefData)
                        // InFlight shows the progress dialog; Error and Success both hide it,
                        // report to the listener and close the sheet; any other state is ignored.
                        when (ingredientPrefData.state) {
                            BaseResponse.State.InFlight -> progressDialog.show(childFragmentManager)
                            BaseResponse.State.Error -> {
                                progressDialog.dismiss()
                                listener?.onSaveError()
                                dismiss()
                            }
                            BaseResponse.State.Success -> {
                                progressDialog.dismiss()
                                listener?.onSaveSuccessful(ingredientPrefCategory)
                                dismiss()
                            }
                            else -> { }
                        }
                    }
                })
        }
    }
}
