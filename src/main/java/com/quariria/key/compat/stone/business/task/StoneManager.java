package com.quariria.key.compat.stone.business.task;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Runs the queued time-out tasks on the main thread; a task is cancelled by its id (its time out).
 */
public class StoneManager {
    private static final StoneManager INSTANCE = new StoneManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public static StoneManager getInstance() {
        return INSTANCE;
    }

    /** Queues the request, replacing a queued one with the same id. */
    public synchronized void enqueue(final StoneCalibrateRequest request) {
        final int id = request.getTimeout();
        cancelTask(id);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (StoneManager.this) {
                    if (tasks.get(id) != this) {
                        return;
                    }
                    tasks.remove(id);
                }
                request.onTimeout();
            }
        };
        tasks.put(id, task);
        handler.postAtTime(task, request.getDeadline());
    }

    public synchronized void cancelTask(int id) {
        Runnable task = tasks.get(id);
        if (task != null) {
            handler.removeCallbacks(task);
            tasks.remove(id);
        }
    }
}
