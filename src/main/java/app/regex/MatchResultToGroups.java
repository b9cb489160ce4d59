/*
 * Stateless function object that wraps a MatchResult in MatchResult.Destructured, the input type
 * that MatchGroupsToPair reads its capture groups back from through getMatch.
 */
package app.regex;

import kotlin.jvm.functions.Function1;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResultToGroups extends Lambda implements Function1 {
  public static final MatchResultToGroups INSTANCE = new MatchResultToGroups();

  public MatchResultToGroups() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    MatchResult matchResult = (MatchResult) it;
    Intrinsics.checkNotNullParameter(matchResult, "it");
    MatchResult matcherResult = (MatchResult) matchResult;
    return new MatchResult.Destructured(matcherResult);
  }
}
