package com.evderia.thinkdirtyapp.ui.welcome

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The welcome screen's view model, bound into the view-model map by di/viewmodels/ViewModelModule.
 * The screen keeps its state itself, so the model holds none.
 */
class WelcomeViewModel @Inject constructor() : ViewModel()
