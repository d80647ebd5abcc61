package com.solverel.ui.mine.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.utils.ConnecStatusUtils;

public class CouponDialogFragment  extends BasePresenterBottomSheetDialogFragment {
    /**
     * Static, so it is shared by all instances. Used only when the arguments carry no store id.
     */
    static String storeId="";
    Unbinder unbinder;
    public static CouponDialogFragment newInstance(String storeid) {
        storeId = storeid;
        CouponDialogFragment fragment = new CouponDialogFragment();
        Bundle args = new Bundle();
        args.putString("storeId", storeid);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.dialog_fragment_sheet, null);
        unbinder = ButterKnife.bind(this, inflateView);



        QueryCouponFragment queryCouponFragment = new QueryCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId",getArguments() != null ? getArguments().getString("storeId", storeId) : storeId);
        queryCouponFragment.setArguments(bundle);

        // Adds the coupon list to this dialog's child fragment manager, into a container inside this
        // sheet. State loss is allowed, so a commit after the state is saved does not throw.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_coupon_sheet_dialog,queryCouponFragment).show(queryCouponFragment).commitAllowingStateLoss();

        return inflateView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the sheet's own container transparent so the inflated layout's background shows
        // instead.
        View mBottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        mBottomSheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        if (mBottomSheetBehavior != null) {
            // A 600 dp peek height opens the sheet mostly or fully raised.
            mBottomSheetBehavior.setPeekHeight(ConnecStatusUtils.dpToPx(getResources(), 600));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
