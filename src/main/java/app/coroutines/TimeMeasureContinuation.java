/*
 * Continuation state for SensitiveDataMasker.mask. Its fields keep a time source plus start and
 * elapsed times between resumptions. invokeSuspend stores the resumed value, sets the sign bit of
 * separatorContentDescription, and calls mask again with zeros, null and this object.
 */
package app.coroutines;

import ru.telvolin.analytics.sdk.core.datetime.TimeSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.masking.SensitiveDataMasker;

public final class TimeMeasureContinuation extends ContinuationImpl {
  public long elapsedTime;

  public Object result;

  public long startTime;

  public TimeSource timeSource;

  public int separatorContentDescription;

  protected TimeMeasureContinuation() {
    super(null);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.separatorContentDescription |= Integer.MIN_VALUE;
    return SensitiveDataMasker.mask(0, 0, null, TimeMeasureContinuation.this);
  }
}
