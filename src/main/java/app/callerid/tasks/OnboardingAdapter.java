/*
 * Feeds a two-page onboarding pager in which each page inflates the same item layout. The first
 * page also shows privacy policy text with a clickable span, which PrivacyPolicySpan opens through
 * a view intent.
 */
package app.callerid.tasks;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolin.who_calls.R;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import ui.holders.ImageTextHolder;

public final class OnboardingAdapter extends RecyclerView.Adapter {
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OnboardingViewHolder holder2 = (OnboardingViewHolder) holder;
    ImageTextHolder binding = holder2.getBinding();
    // Position 0 gets the first image and every other position the second.
    binding.imageView.setImageResource(position == 0 ? R.drawable.ic_onboarding_content_first : R.drawable.ic_onboarding_content_second);
    TextView privacyPolicy = binding.textView;
    if (position == 0) {
      Intrinsics.checkNotNullExpressionValue(privacyPolicy, "privacyPolicy");
      privacyPolicy.setVisibility(0);
      SpannableString spannableString = new SpannableString(holder2.getBinding().layout.getContext().getString(R.string.protector_privacy_policy_text));
      PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(holder2);
      // Characters 46 to 74 of the localized text become the link, so the string must be at least
      // 74 characters long or setSpan throws. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
      // inserted at either edge is not linked.
      spannableString.setSpan(privacyPolicySpan, 46, 74, 33);
      privacyPolicy.setText(spannableString);
      // LinkMovementMethod lets the TextView pass taps to the span; highlight color 0 hides the
      // press highlight.
      privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
      privacyPolicy.setHighlightColor(0);
      return;
    }
    Intrinsics.checkNotNullExpressionValue(privacyPolicy, "privacyPolicy");
    // Holders are reused between positions, so the second page must hide text that a holder from
    // the first page left visible.
    privacyPolicy.setVisibility(8);
  }

  @Override
  public final int getItemCount() {
    // The page count is fixed at two, which matches onBindViewHolder handling only positions 0 and
    // 1.
    return 2;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    int layoutId = R.layout.protector_onboarding_item_view;
    View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new OnboardingViewHolder(inflate);
  }
}
