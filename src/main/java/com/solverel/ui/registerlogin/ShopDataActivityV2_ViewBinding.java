/*
 * Connects the ShopDataActivityV2 layout to the activity. The constructor looks up seventeen views
 * by id, casts each to its expected widget type and stores it on the target's fields. Taps on nine
 * of those views go to the activity's single onClick method, and those nine are also kept in
 * private fields so unbind can detach their listeners later. The binding must be built after the
 * activity's content view exists, and unbind may run only once; after it, every bound field on the
 * activity is null.
 */
package com.solverel.ui.registerlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solverel.R;

public class ShopDataActivityV2_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private ShopDataActivityV2 target;

    /**
     * The nine views that got click listeners, held here only so unbind can remove those
     * listeners; views bound without a listener need no such field.
     */
    private View view7f0907e0;
    private View view7f090509;
    private View view7f090504;
    private View view7f090508;
    private View view7f090507;
    private View view7f090505;
    private View view7f090973;
    private View view7f090976;
    private View view7f0900b2;

    /**
     * Searches the whole window, so it works only after setContentView has run; before that the
     * required lookups fail.
     */
    @UiThread
    public ShopDataActivityV2_ViewBinding(ShopDataActivityV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDataActivityV2_ViewBinding(final ShopDataActivityV2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text after the id only
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onClick'");
        // castView checks the found view against RelativeLayout, so changing the widget type in
        // the layout without changing the field makes binding fail when the screen opens.
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        view7f0907e0 = view;
        // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before the
        // main thread re-enables clicks, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine views call the same target.onClick with the tapped view, so the
                // activity must tell them apart by view id.
                target.onClick(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // call and needs no private field.
        target.tvShopMobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile, "field 'tvShopMobile'", TextView.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        // Bound as an EditText, so the layout element with this id must be an EditText or a
        // subclass.
        target.tvShopUserName = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_name, "field 'tvShopUserName'", EditText.class);
        target.tvPicTwo = Utils.findRequiredViewAsType(source, R.id.tv_pic_two, "field 'tvPicTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_photo, "field 'llShopPhoto' and method 'onClick'");
        target.llShopPhoto = Utils.castView(view, R.id.ll_shop_photo, "field 'llShopPhoto'", LinearLayout.class);
        view7f090509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_address, "field 'llShopAddress' and method 'onClick'");
        target.llShopAddress = Utils.castView(view, R.id.ll_shop_address, "field 'llShopAddress'", LinearLayout.class);
        view7f090504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShopManageScope = Utils.findRequiredViewAsType(source, R.id.tv_shop_manage_scope, "field 'tvShopManageScope'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_manage_scope, "field 'llShopManageScope' and method 'onClick'");
        target.llShopManageScope = Utils.castView(view, R.id.ll_shop_manage_scope, "field 'llShopManageScope'", LinearLayout.class);
        view7f090508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPicThree = Utils.findRequiredViewAsType(source, R.id.tv_pic_three, "field 'tvPicThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_license, "field 'llShopLicense' and method 'onClick'");
        target.llShopLicense = Utils.castView(view, R.id.ll_shop_license, "field 'llShopLicense'", LinearLayout.class);
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_describe, "field 'llShopDescribe' and method 'onClick'");
        target.llShopDescribe = Utils.castView(view, R.id.ll_shop_describe, "field 'llShopDescribe'", LinearLayout.class);
        view7f090505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain TextViews can be clickable too; this one and tvShopSize follow the same find,
        // cast, store and listen steps as the layouts above.
        view = Utils.findRequiredView(source, R.id.tv_shop_person_number, "field 'tvShopPersonNumber' and method 'onClick'");
        target.tvShopPersonNumber = Utils.castView(view, R.id.tv_shop_person_number, "field 'tvShopPersonNumber'", TextView.class);
        view7f090973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_size, "field 'tvShopSize' and method 'onClick'");
        target.tvShopSize = Utils.castView(view, R.id.tv_shop_size, "field 'tvShopSize'", TextView.class);
        view7f090976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_update_shop_data, "field 'btUpdateShopData' and method 'onClick'");
        target.btUpdateShopData = Utils.castView(view, R.id.bt_update_shop_data, "field 'btUpdateShopData'", Button.class);
        view7f0900b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the work below, so a repeated call
        // hits the null check and throws instead of touching the views again.
        ShopDataActivityV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding views after the binding is
        // released.
        target.topBack = null;
        target.tvShopMobile = null;
        target.etShopName = null;
        target.tvShopUserName = null;
        target.tvPicTwo = null;
        target.llShopPhoto = null;
        target.tvShopAddress = null;
        target.llShopAddress = null;
        target.tvShopManageScope = null;
        target.llShopManageScope = null;
        target.tvPicThree = null;
        target.llShopLicense = null;
        target.tvShopDescribe = null;
        target.llShopDescribe = null;
        target.tvShopPersonNumber = null;
        target.tvShopSize = null;
        target.btUpdateShopData = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // calling onClick on an activity that has been unbound; the stored view reference is then
        // dropped.
        view7f0907e0.setOnClickListener(null);
        view7f0907e0 = null;
        view7f090509.setOnClickListener(null);
        view7f090509 = null;
        view7f090504.setOnClickListener(null);
        view7f090504 = null;
        view7f090508.setOnClickListener(null);
        view7f090508 = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
        view7f090505.setOnClickListener(null);
        view7f090505 = null;
        view7f090973.setOnClickListener(null);
        view7f090973 = null;
        view7f090976.setOnClickListener(null);
        view7f090976 = null;
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;
    }
}
