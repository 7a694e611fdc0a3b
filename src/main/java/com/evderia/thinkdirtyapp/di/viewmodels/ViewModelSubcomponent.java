/*
 * Dagger subcomponent that exposes a WelcomeViewModel. It declares no modules, and its builder
 * sets nothing before build.
 */
package com.evderia.thinkdirtyapp.di.viewmodels;

import com.evderia.thinkdirtyapp.ui.welcome.WelcomeViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelSubcomponent {
    WelcomeViewModel welcomeViewModel();

    @Subcomponent.Builder
    interface Builder {
        ViewModelSubcomponent build();
    }
}
