package com.gartetro.iab.internal.tasks.manager;

import android.os.Handler;
import android.os.Looper;

import com.gartetro.iab.internal.tasks.Task;

/**
 * Runs queued tasks one after the other on the main thread, after the caller's own work,
 * so the change listeners they end in may touch the UI.
 * Less than a consent SDK's queue: nothing waits for a backend connection, as no task needs one.
 */
public class TaskManager {

	private Handler handler;

	public void addTask(final Task task) {
		// Created on first use; bound to the main looper whatever thread adds the task.
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		// Posting, even from the main thread, runs the task after the current work; tasks run in
		// the order they were added.
		handler.post(task::execute);
	}
}
