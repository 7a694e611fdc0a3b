/*
 * Mirrors splash-screen loading states onto rows of a status view. The fragment shares
 * SplashScreenViewModel with its host activity and observes nine of its LiveData values. Each
 * update goes to SplashScreenConnectionDataModel.updateViewState together with the matching row in
 * the debugStatus binding. The binding exists only between createView and onDestroyView, and the
 * observers follow the view lifecycle so they stop with the view.
 */
package com.evderia.thinkdirtyapp.ui.splash_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.databinding.FragmentConnectionStatesBinding
import com.evderia.thinkdirtyapp.model.viewmodels.splashscreen.SplashScreenConnectionDataModel
import com.evderia.thinkdirtyapp.model.viewmodels.splashscreen.SplashScreenViewModel

class ConnectionStatesFragment : BaseFragment() {

    companion object {
        const val TAG = "ConnectionStatesFragment"
    }

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * keep the old view hierarchy.
     */
    private var _binding: FragmentConnectionStatesBinding? = null

    /**
     * Throws if called before createView or after onDestroyView.
     */
    private fun getBinding() = _binding!!

    /**
     * activityViewModels returns the activity-scoped instance, so states set during the activity's
     * splash work show here without being passed in.
     */
    private val splashViewModel: SplashScreenViewModel by activityViewModels()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The layout is not attached to the container here; only the container's layout params are
        // used.
        _binding = FragmentConnectionStatesBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers the current value on subscription, so each row shows the latest state
        // as soon as the view appears, including after the view is recreated.
        splashViewModel.network.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.networkConnection)
        }
        splashViewModel.firebaseId.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.firebaseId)
        }
        splashViewModel.remoteConfig.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.remoteConfig)
        }
        splashViewModel.splashDude.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.splashScreenDude)
        }
        splashViewModel.splashGirl.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.splashScreenGirl)
        }
        splashViewModel.splashShelf.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.splashScreenShelves)
        }
        splashViewModel.homeRequest.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.homeRequest)
        }
        splashViewModel.ptrImages.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.ptrImages)
        }
        splashViewModel.consent.observe(viewLifecycleOwner) {
            SplashScreenConnectionDataModel.updateViewState(getBinding().root.context, it, getBinding().debugStatus.consent)
        }
    }

    override fun onDestroyView() {
        // Observers tied to viewLifecycleOwner are already removed by the time this runs, so no
        // callback reaches getBinding after the binding is cleared.
        _binding = null
        super.onDestroyView()
    }
}
