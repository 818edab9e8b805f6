/*
 * Looks up PaymentFragment's five views in an inflated layout and stores them on the fragment. On
 * unbind it clears those references, so the fragment does not keep the view tree alive after the
 * views are gone.
 */
package de.selvivo.android.module.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all five ids.
    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.tabsViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'tabsViewPager'", ViewPager.class);
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.coursePriceButton = Utils.findRequiredViewAsType(source, R.id.action_buy, "field 'coursePriceButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTitleView = null;
    target.tabsViewPager = null;
    target.tabHostView = null;
    target.ctaButton = null;
    target.coursePriceButton = null;
  }
}
