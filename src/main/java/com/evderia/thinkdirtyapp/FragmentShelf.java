/*
 * Abstract base for shelf-listing fragments. Its view is a single shelf product list-item layout,
 * and it holds an injected database and user preferences for subclasses. It also offers a generic
 * RecyclerView adapter and holder, and subclasses supply the binding of each row. Subclasses add
 * their subscriptions to subs, which is cleared in onDestroy along with the view binding.
 */
package com.evderia.thinkdirtyapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.databinding.ListitemShelfProductBinding;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class FragmentShelf extends Fragment {

	@Inject BriteDatabase db;
	@Inject UserPrefs userPrefs;

	/**
	 * Protected so subclasses can register their disposables here; it is cleared in onDestroy, not
	 * when the view is destroyed.
	 */
	protected CompositeDisposable subs = new CompositeDisposable();

	private ListitemShelfProductBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ListitemShelfProductBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		subs.clear();
		binding = null;
		super.onDestroy();
	}

	/**
	 * Creates rows and counts items but leaves onBindViewHolder to concrete subclasses, which read
	 * items by position.
	 */
	protected abstract static class ShelfAdapter<T> extends RecyclerView.Adapter<Holder> {

		protected List<T> items = new ArrayList<>();

		/**
		 * Copies the given elements into the adapter's own list, so later changes to the caller's
		 * list are not seen; a null list would throw in addAll. Every row is redrawn because
		 * notifyDataSetChanged is used.
		 */
		public void setData(List<T> data) {
			items.clear();
			items.addAll(data);
			notifyDataSetChanged();
		}

		@NonNull
		@Override
		public Holder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			return new Holder(ListitemShelfProductBinding.inflate(inflater, parent, false));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	public static class Holder extends RecyclerView.ViewHolder {

		ListitemShelfProductBinding listitemShelfProductBinding;

		public Holder(ListitemShelfProductBinding row) {
			super(row.getRoot());

			listitemShelfProductBinding = row;
		}
	}
}
