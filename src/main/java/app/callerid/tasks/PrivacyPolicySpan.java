/*
 * Makes the privacy policy words in the onboarding text open the policy link from string resources
 * through an ACTION_VIEW intent, drawn without an underline.
 */
package app.callerid.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telvolin.who_calls.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {
  public PrivacyPolicySpan(OnboardingViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View textView) {
    Intrinsics.checkNotNullParameter(textView, "textView");
    OnboardingViewHolder holder = this.holder;
    Context context = holder.getBinding().layout.getContext();
    Intent intent = new Intent("android.intent.action.VIEW");
    String privacyPolicyLink = holder.getBinding().layout.getContext().getString(R.string.protector_privacy_policy_link);
    intent.setData(Uri.parse(privacyPolicyLink));
    // startActivity throws ActivityNotFoundException when no installed app can handle the link.
    context.startActivity(intent);
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "ds");
    // super applies the default link color and underline; only the underline is then turned off.
    super.updateDrawState(textPaint);
    textPaint.setUnderlineText(false);
  }

  public final OnboardingViewHolder holder;
}
