/*
 * Worker-thread body for RootCheckTask: it calls a runtime-resolved check with the context and a
 * RootCheckCallback, which later fills results and notifies owner.lock.
 */
package com.quariria.key.security.check;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;

import com.external.env.detect.api.ExternalCheck;

import loader.ClassResolver;

final class RootCheckRunnable implements Runnable {
  private Context context;
  
  /**
   * Public so RootCheckCallback can reach the owner's lock for notifyAll.
   */
  public final RootCheckTask owner;
  
  /**
   * One-element array shared with RootCheckTask; index 0 becomes true when a risk is reported.
   */
  public final boolean[] results;
  
  public RootCheckRunnable(RootCheckTask owner, Context context, boolean[] results) {
    this.owner = owner;
    this.context = context;
    this.results = results;
  }

  @Override
  public final void run() {
    try {
      RootCheckCallback callback = new RootCheckCallback(this);
      try {
        int classId = Color.green(0) + 407;
        char classKey = (char) (18957 - View.MeasureSpec.getSize(0));
        float maxVolume = AudioTrack.getMaxVolume();
        // Resolves the check class at runtime; it reports back through the callback
        ((Class<?>) ClassResolver.resolve(classId, classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18))
            .getMethod("O00000oO", Context.class, ExternalCheck.ResultCallback.class).invoke(null, this.context, callback);
        return;
      } catch (Throwable e) {
        // Unwraps the exception that reflection wraps around one thrown by the check, so the
        // original propagates.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable throwable) {
      // The generic helper rethrows checked Throwables without declaring them, since run() cannot
      // throw checked exceptions.
      throw rethrowUnchecked(throwable);
    } 
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
