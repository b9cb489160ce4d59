/*
 * Stateless function object that turns a MatchResult.Destructured, such as the one
 * MatchResultToGroups builds, into a Pair of its first and second capture groups.
 */
package app.regex;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroupsToPair extends Lambda implements Function1 {
  /**
   * Shared single instance; the class holds no state, so one object serves every call.
   */
  public static final MatchGroupsToPair INSTANCE = new MatchGroupsToPair();

  public MatchGroupsToPair() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    MatchResult.Destructured destructured = (MatchResult.Destructured) it;
    Intrinsics.checkNotNullParameter(destructured, "<name for destructuring parameter 0>");
    MatchResult match = destructured.getMatch();

    List<String> groupValues = match.getGroupValues();
    Intrinsics.checkNotNull(groupValues);
    // Group 0 is the whole match, so indices 1 and 2 are the first two capture groups. For
    // example, regex "(\w+)=(\w+)" on "a=b" gives Pair("a", "b"); a regex with fewer than two
    // groups makes get throw IndexOutOfBoundsException.
    String first = (String) groupValues.get(1);
    List<String> groupValues2 = match.getGroupValues();
    Intrinsics.checkNotNull(groupValues2);
    String second = (String) groupValues2.get(2);
    return new Pair(first, second);
  }
}
