/*
 * Lifecycle contract that lets a presenter react when its view attaches and detaches.
 */
package com.evderia.thinkdirtyapp.ui;

public interface IPresenter {
    void onAttach();
    void onDetach();
}
