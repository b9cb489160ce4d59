package app.regex;

import app.click.ClickListenerHolder;

import kotlin.text.f_2;
import kotlin.text.g_2;
import kotlin.text.i_2;

import app.design.ref.Lambda;

import app.design.kotlinintrinsics.Intrinsics;

public final class MatchResultToGroups extends Lambda implements ClickListenerHolder {
  /**
   * Shared stateless instance.
   */
  public static final MatchResultToGroups INSTANCE = new MatchResultToGroups();

  public MatchResultToGroups() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    g_2 matchResult = (g_2) it;
    Intrinsics.checkNotNullParameter(matchResult, "it");
    i_2 matcherResult = (i_2) matchResult;
    return new f_2(matcherResult);
  }
}
