/*
 * Runs the root check for the security chain: the check runs on its own thread while this
 * background thread waits for its callback, then the outcome is published to the UI thread. A pass
 * starts VirtualEnvironmentCheckTask; a risk goes to the listener, or is thrown when none is set.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.os.AsyncTask;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.security.CheckListeners;
import com.quariria.key.security.SecurityMessages;

import java.lang.ref.WeakReference;

final class RootCheckTask extends AsyncTask<Void, Integer, Boolean> {
  private WeakReference<Context> contextRef;
  private CheckListeners.CheckListener listener;
  /**
   * Monitor shared with RootCheckCallback, which calls notifyAll on it once the result is stored.
   */
  public final Object lock = new Object();

  public RootCheckTask(Context context, CheckListeners.CheckListener listener) {
    this.listener = listener;
    this.contextRef = new WeakReference<Context>(context);
  }

  // Runs the check on a separate thread and waits until its callback reports the result
  private boolean runCheckOnThread(Context context) {
    boolean[] result = new boolean[1];
    synchronized (this.lock) {
      // The thread starts while this lock is held, so the callback cannot notify until wait() has
      // released it, and no notification is lost.
      new Thread(new RootCheckRunnable(this, context, result)).start();
      try {
        this.lock.wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      } 
      // True means the callback saw unequal values, which is a risk.
      return result[0];
    } 
  }
  
  @Override
  public final Boolean doInBackground(Void... voids) {
    Context context;
    if (this.contextRef.get() == null) {
      context = InitBusiness.getContext();
      if (context == null) {
        GlobalCache.getInstance();
        context = GlobalCache.getAppContext();
      }
    } else {
      context = this.contextRef.get();
    }
    if (runCheckOnThread(context)) {
      // A risk publishes (6, 5); only the second value, the result code, picks the branch in
      // onProgressUpdate.
      publishProgress(new Integer[] { Integer.valueOf(6), Integer.valueOf(5) });
    } else {
      publishProgress(new Integer[] { Integer.valueOf(0), Integer.valueOf(0) });
    } 
    return Boolean.valueOf(true);
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
  }
  
  @Override
  public final void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
    int index = values[0].intValue();
    int result = values[1].intValue();
    LogUtils.d("RootCheck", "check index = " + index + ",result = " + result);
    if (result == 0) {
      new VirtualEnvironmentCheckTask(this.contextRef.get(), this.listener).execute(new Void[0]);
    } else {
      if (this.listener == null)
        throw new RuntimeException(SecurityMessages.getRiskMessage(result)); 
      SecurityMessages.getRiskMessage(result);
      this.listener.onRisk(result);
    } 
  }
}
