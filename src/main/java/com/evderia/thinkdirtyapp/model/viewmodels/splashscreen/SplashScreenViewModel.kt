/*
 * Gives the splash screen one LiveData for each startup step, so observers can react whenever a
 * step changes state. Each step is a private MutableLiveData with a public property that refers to
 * the same object, and every setter writes to the private field through value. The holders start
 * with no value, unlike the data model whose fields default to NotStarted. An observer therefore
 * receives nothing for a step until its setter has been called once.
 */
package com.evderia.thinkdirtyapp.model.viewmodels.splashscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * As a ViewModel, these holders outlive configuration changes of the screen that owns them. Any
 * state that was set earlier is delivered again to observers that attach later.
 */
class SplashScreenViewModel: ViewModel() {
    /**
     * The private field and the public network property are the same instance. A write through
     * either one reaches every observer of network.
     */
    private var _mutableNetwork = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val network: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableNetwork

    private var _mutableFirebaseId = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val firebaseId: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableFirebaseId

    private var _mutableRemoteConfig = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val remoteConfig: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableRemoteConfig

    private var _mutableSplashDude = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val splashDude: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableSplashDude

    private var _mutableSplashGirl = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val splashGirl: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableSplashGirl

    private var _mutableSplashShelf = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val splashShelf: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableSplashShelf

    private var _mutableHomeRequest = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val homeRequest: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableHomeRequest

    private var _mutablePTRImages = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val ptrImages: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutablePTRImages

    private var _mutableConsent = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val consent: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableConsent

    private var _mutableAnimation = MutableLiveData<SplashScreenConnectionDataModel.ConnectionState>()
    val animation: MutableLiveData<SplashScreenConnectionDataModel.ConnectionState> = _mutableAnimation

    /**
     * Assigning value must happen on the main thread. Each call notifies active observers at once,
     * even when the state has not changed, so calling it twice with InFlight redraws the view
     * twice.
     */
    fun setNetworkState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableNetwork.value = state
    }

    fun setFirebaseIdState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableFirebaseId.value = state
    }

    fun setRemoteConfigState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableRemoteConfig.value = state
    }

    fun setSplashDudeState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableSplashDude.value = state
    }

    fun setSplashGirlState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableSplashGirl.value = state
    }

    fun setSplashShelfState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableSplashShelf.value = state
    }

    fun setHomeRequestState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableHomeRequest.value = state
    }

    fun setPTRImagesState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutablePTRImages.value = state
    }

    fun setConsentState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableConsent.value = state
    }

    /**
     * Follows the same pattern as the other setters, but this one tracks the splash animation
     * rather than a network or file step.
     */
    fun setAnimationState(state: SplashScreenConnectionDataModel.ConnectionState) {
        _mutableAnimation.value = state
    }
}
