/*
 * Binds PaymentFragment's five view fields to views looked up by id in a given root view, and
 * clears them on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails at bind time
 * if the id is absent or the view has another type. The quoted field name is used in that error
 * message.
 */
package de.selvivo.android.module.discover;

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

    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.tabsViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'tabsViewPager'", ViewPager.class);
    // The TabHost is found by the platform id android.R.id.tabhost rather than an app R id.
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.coursePriceButton = Utils.findRequiredViewAsType(source, R.id.action_buy, "field 'coursePriceButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // unbind works once: the first call nulls target, so any later call throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTitleView = null;
    target.tabsViewPager = null;
    target.tabHostView = null;
    target.ctaButton = null;
    target.coursePriceButton = null;
  }
}
