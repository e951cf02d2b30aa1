/*
 * Turns a RemoteResponse status code into an exception and applies that check inside RxJava
 * streams. Both Observable helpers map each response through toException, so any status other than
 * 200 ends the stream with onError carrying the mapped exception. One helper emits only the data,
 * the other the whole response. The remaining two methods set a loading flag in a LiveData.
 */
package com.app.pepperfry.base.util;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.network.error.CodedException;
import com.app.pepperfry.network.error.DetailedException;
import com.app.pepperfry.network.error.FailureException;
import com.app.pepperfry.network.error.GenericException;
import com.app.pepperfry.network.error.MessageException;
import com.app.pepperfry.network.error.ReasonException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteResponseExtensions
{
  /**
   * A 200 response with null data also fails the stream, because RxJava 2's map rejects null
   * results.
   */
  public static final <T> Observable<T> handleKnownErrors(Observable<RemoteResponse<T>> $this$handleKnownErrors)
  {
    Intrinsics.checkParameterIsNotNull($this$handleKnownErrors, "$this$handleKnownErrors");
    RemoteResponseExtensions.DataUnwrapper unwrapper = RemoteResponseExtensions.DataUnwrapper.INSTANCE;
    Observable mapped = $this$handleKnownErrors.map((Function)unwrapper);
    Intrinsics.checkExpressionValueIsNotNull(mapped, "this.map { response ->\n \u2026urn@map response.data\n  }");
    return (Observable)mapped;
  }

  /**
   * Keeps the whole response, so subscribers can still read its message and status next to the
   * data.
   */
  public static final <T> Observable<RemoteResponse<T>> handleKnownErrorsReturnRemoteResponse(Observable<RemoteResponse<T>> $this$handleKnownErrorsReturnRemoteResponse)
  {
    Intrinsics.checkParameterIsNotNull($this$handleKnownErrorsReturnRemoteResponse,
            "$this$handleKnownErrorsReturnRemoteResponse");
    RemoteResponseExtensions.ResponseUnwrapper unwrapper = RemoteResponseExtensions.ResponseUnwrapper.INSTANCE;
    Observable mapped = $this$handleKnownErrorsReturnRemoteResponse.map((Function)unwrapper);
    Intrinsics.checkExpressionValueIsNotNull(mapped, "this.map { response ->\n \u2026  return@map response\n  }");
    return (Observable)mapped;
  }

  /**
   * Returns null only for 200. For example, 404 and 500 both give GenericException, while an
   * unlisted code such as 403 gives CodedException carrying 403 and the message.
   */
  public static final <T> Throwable toException(RemoteResponse<T> $this$toException)
  {
    Intrinsics.checkParameterIsNotNull($this$toException, "remoteResponse");
    Throwable exception;
    // The choice depends on the numeric status alone; the message passes unchanged into each
    // exception.
    switch($this$toException.statusCode) {
    case 200:
      exception = null;
      break;
    case 201:
      exception = (Throwable)(new MessageException($this$toException.message));
      break;
    case 401:
      exception = (Throwable)(new ReasonException($this$toException.message));
      break;
    case 404:
    case 500:
      exception = (Throwable)(new GenericException($this$toException.message));
      break;
    case 432:
      exception = (Throwable)(new FailureException($this$toException.message));
      break;
    case 433:
      exception = (Throwable)(new DetailedException(null, $this$toException.message, 1));
      break;
    default:
      exception = (Throwable)(new CodedException($this$toException.statusCode,
              $this$toException.message));
    }

    return exception;
  }

  /**
   * LiveData.setValue throws when called off the main thread; hideLoading has the same rule.
   */
  public static final void showLoading(MutableLiveData<Boolean> $this$show)
  {
    Intrinsics.checkParameterIsNotNull($this$show, "$this$show");
    $this$show.setValue(Boolean.valueOf(true));
  }

  public static final void hideLoading(MutableLiveData<Boolean> $this$hide)
  {
    Intrinsics.checkParameterIsNotNull($this$hide, "$this$hide");
    $this$hide.setValue(Boolean.valueOf(false));
  }

  /**
   * Unwraps the data of a successful response; for a failed status it throws the mapped exception,
   * which RxJava delivers as onError.
   */
  static final class DataUnwrapper<T, R> implements Function<T, R> {
    public static final RemoteResponseExtensions.DataUnwrapper INSTANCE = new RemoteResponseExtensions.DataUnwrapper<>();

    @Override
    public final Object apply(Object o) {
      try {
        RemoteResponse response = (RemoteResponse)o;
        Intrinsics.checkParameterIsNotNull(response, "response");
        Throwable exception = toException(response);
        if(exception != null) {
          throw exception;
        }
        return response.data;
      } catch (Throwable thrown) {
        // rethrow never returns; the throw around it only tells the compiler this path ends.
        throw rethrow(thrown);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      // The cast to E is erased at runtime, so the original throwable, checked or not, leaves
      // unchanged and unwrapped.
      throw (E) thrown;
    }
  }

  /**
   * Runs the same check as DataUnwrapper but passes the response itself downstream.
   */
  static final class ResponseUnwrapper<T, R> implements Function<T, R> {
    public static final RemoteResponseExtensions.ResponseUnwrapper INSTANCE = new RemoteResponseExtensions.ResponseUnwrapper<>();

    @Override
    public final Object apply(Object o) {
      try {
        RemoteResponse response = (RemoteResponse)o;
        Intrinsics.checkParameterIsNotNull(response, "response");
        Throwable exception = toException(response);
        if(exception != null) {
          throw exception;
        }
        return response;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
    }
  }
}
