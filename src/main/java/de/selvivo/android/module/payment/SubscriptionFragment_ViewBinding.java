/*
 * Connects a SubscriptionFragment to the views of its inflated layout through Butter Knife. The
 * constructor looks up each required view by id in source and stores five of them in the
 * fragment's fields. It wires four other views to click handlers on the fragment; this object
 * keeps those four only so unbind() can detach their listeners. unbind() may be called once, after
 * which both the fragment fields and this object's references are null.
 */
package de.selvivo.android.module.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  private View arrowDownImageView;

  private View viewOrganizationMailAddressView;

  private View termsOfUseTextView;

  private View privacyPolicyTextView;

  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.secondBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container_second, "field 'secondBottomContainer'", LinearLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
    target.subscriptionsGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'subscriptionsGridView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.arrow_down_image_view, "method 'onArrowDownClick'");
    arrowDownImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap calls onArrowDownClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_organization_mail_address, "method 'onEmailClick'");
    viewOrganizationMailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_use_text_view, "method 'openTermsOfUse'");
    termsOfUseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsOfUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_text_view, "method 'openPrivacyPolicy'");
    privacyPolicyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionFragment target = this.target;
    // A second unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.bottomContainer = null;
    target.secondBottomContainer = null;
    target.topContainer = null;
    target.subscriptionsGridView = null;

    // Removing each listener drops the anonymous class that captures target, so the view no longer
    // holds a reference to the fragment.
    arrowDownImageView.setOnClickListener(null);
    arrowDownImageView = null;
    viewOrganizationMailAddressView.setOnClickListener(null);
    viewOrganizationMailAddressView = null;
    termsOfUseTextView.setOnClickListener(null);
    termsOfUseTextView = null;
    privacyPolicyTextView.setOnClickListener(null);
    privacyPolicyTextView = null;
  }
}
