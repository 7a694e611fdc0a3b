package com.gartetro.iab.internal.tasks;

/**
 * A unit of SDK work queued on the TaskManager
 */
public interface Task {
	/**
	 * When queued on the TaskManager this runs on the main thread.
	 */
	void execute();
}
