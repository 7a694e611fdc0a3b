/*
 * Base presenter that holds the view it was built with and never replaces it.
 */
package com.evderia.thinkdirtyapp.ui;

public abstract class BasePresenter<V extends IView> implements IPresenter {
    protected final V view;
    
    public BasePresenter(V view) {
        this.view = view;
    }
}
