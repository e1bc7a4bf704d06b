/*
 * Runs posted tasks in order on one shared background thread, which starts when the single
 * instance is built. Tasks posted before the looper is ready wait in cacheQueue and are handed to
 * the handler once it exists. post, postDelayed and onLooperPrepared share the instance lock, so
 * no task can slip in between the null check and the flush.
 */
package com.quariria.key.tools;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Queue;

public class DKWorkHandler extends HandlerThread {

    private volatile Handler workHandler;
    //缓存 looper 就绪前提交的任务
    private Queue<Runnable> cacheQueue = new ArrayDeque<>();

    /**
     * 单例类
     * @return DKWorkHandler
     */
    public static DKWorkHandler getInstance() {
        return DKWorkHandler.Holder.holder;
    }


    private DKWorkHandler(String name) {
        super(name);
        start();
    }

    @Override
    public synchronized void onLooperPrepared() {
        super.onLooperPrepared();
        // Runs on the worker thread before its loop begins, so workHandler exists only from this
        // point on.
        workHandler = new Handler(getLooper());

        while (!cacheQueue.isEmpty()){
            workHandler.post(cacheQueue.poll());
        }

    }

    /**
     * 提交任务到工作线程
     * @param task task
     */
    public synchronized void post(Runnable task) {
        if (workHandler != null) {
            workHandler.post(task);
        } else {
            cacheQueue.add(task);
        }

    }

    /**
     * 提交任务到工作线程并设置延时
     * @param task task
     * @param delayMillis 延时
     */
    public synchronized void postDelayed(Runnable task, long delayMillis) {
        if (workHandler != null) {
            workHandler.postDelayed(task,delayMillis);
        } else {
            // Held until onLooperPrepared creates the handler; the delay starts from then.
            cacheQueue.add(() -> workHandler.postDelayed(task, delayMillis));
        }

    }

    /**
     * 销毁工作线程
     */
    public void release() {
        if (workHandler != null) {
            if (workHandler.getLooper() != null) {
                // Once quit, the looper runs no further tasks, including ones posted later.
                // workHandler stays set, so later posts go to the dead looper instead of the
                // queue.
                workHandler.getLooper().quit();
            }
            workHandler.removeCallbacksAndMessages(null);

        }
    }

    public static class Holder {
        /**
         * Class initialization builds the single instance on first access to Holder, that is, on
         * the first getInstance call.
         */
        private static DKWorkHandler holder = new DKWorkHandler("dk_work_thread");
        private Holder() {

        }
    }
}
