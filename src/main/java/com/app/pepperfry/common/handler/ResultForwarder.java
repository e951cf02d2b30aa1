/*
 * Forwards each result this ResultReceiver gets to one replaceable listener. onReceiveResult runs
 * on the thread of the Handler passed in, and drops the result while no listener is set.
 */
package com.app.pepperfry.common.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ResultForwarder extends ResultReceiver {

  public ResultListener listener;

  public ResultForwarder(Handler handler) {
    super(handler);
  }

  public final void setListener(ResultListener listener) {
    this.listener = listener;
  }

  @Override protected final void onReceiveResult(int resultCode, Bundle resultData) {
    if (listener != null) {
      listener.onResult(resultCode, resultData);
    }
  }

  public interface ResultListener {
    void onResult(int resultCode, Bundle resultData);
  }
}
