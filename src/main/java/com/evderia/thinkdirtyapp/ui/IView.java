/*
 * Empty marker type that sets the bound on the view a BasePresenter can hold.
 */
package com.evderia.thinkdirtyapp.ui;

public interface IView {

}
