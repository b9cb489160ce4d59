package app.regex;

import app.click.ClickListenerHolder;

import kotlin.text.f_2;
import kotlin.text.h_2;
import kotlin.text.i_2;

import app.design.ref.Lambda;

import app.result.CertificateResource;

import app.design.kotlinintrinsics.Intrinsics;

/**
 * Builds a CertificateResource from capture groups 1 and 2 of the wrapped match.
 */
public final class MatchGroupsToPair extends Lambda implements ClickListenerHolder {
  public static final MatchGroupsToPair INSTANCE = new MatchGroupsToPair();

  public MatchGroupsToPair() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    f_2 destructured = (f_2) it;
    Intrinsics.checkNotNullParameter(destructured, "<name for destructuring parameter 0>");
    i_2 match = (i_2) destructured.a;
    // group values are created lazily on first access
    if (match.c == null) {
      match.c = new h_2(match);
    }

    // The group values stay cached on the match, so later reads reuse this object.
    h_2 groupValues = match.c;
    Intrinsics.checkNotNull(groupValues);
    // Group 0, the whole match, is skipped; group 1 becomes the first element and group 2 the
    // second.
    String first = (String) groupValues.get(1);
    if (match.c == null) {
      match.c = new h_2(match);
    }

    h_2 groupValues2 = match.c;
    Intrinsics.checkNotNull(groupValues2);
    String second = (String) groupValues2.get(2);
    return new CertificateResource(first, second);
  }
}
