/*
 * Carries the nonce for a token request; both constructor arguments must be non-null.
 */
package integrity;

import com.google.android.gms.common.internal.Preconditions;

public final class IntegrityNonce {

  public IntegrityNonce(String nonce, String  tokenProvider) {
    Preconditions.checkNotNull(nonce);
    Preconditions.checkNotNull(tokenProvider);

    this.nonce = nonce;
  }

  public final String nonce;
}
