/*
 * Annotation that Dagger uses as a map key on binding methods, so each bound ViewModel is stored
 * in the map under the class given in value. Runtime retention keeps the key readable when the
 * program runs.
 */
package com.evderia.thinkdirtyapp.di.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@MapKey
@Retention(RetentionPolicy.RUNTIME)
@interface TdViewModelKey {
    Class<? extends ViewModel> value();
}
