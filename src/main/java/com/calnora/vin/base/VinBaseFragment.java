/*
 * Base fragment that inflates its layout once, caches it in mRootView and hands back that same
 * view each time the fragment's view is recreated. On the first inflation it creates a loading
 * dialog, wires its own toolbar into the host activity's action bar, copies isSolverel from the
 * host, and runs initInjector and then initViews. updateViews waits until the fragment is both set
 * up and visible to the user. The mIsMulti flag, once set, keeps updateViews from running again.
 */
package com.calnora.vin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.common.utils.WindowsUtil;
import com.calnora.vin.R;
import com.calnora.vin.activity.VinDetailsActivity;
import com.calnora.vin.widget.MyLoadView;

/**
 * describe 基类Fragment
 */
public abstract class VinBaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public TextView mToolbarSubTitle;
    public boolean isSolverel;
    /**
     * Inflated once and kept across onCreateView calls, so the state set up in initViews survives
     * view recreation.
     */
    public View mRootView;
    /**
     * Set true once updateViews has run; nothing in this class clears it.
     */
    public boolean mIsMulti=false;
    protected MyLoadView mLoadView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and initializes; later calls go straight to returning the
        // cached view.
        if (mRootView == null) {
            /**绑定视图*/
            mRootView = inflater.inflate(attachLayoutRes(), null);
            /*加载框*/
            setmLoadView(true);
            /**toolbar*/
            mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
            /**titlebar title*/
            mToolbarTitle = (TextView) mRootView.findViewById(R.id.toolbar_title);
            mToolbarSubTitle = (TextView) mRootView.findViewById(R.id.toolbar_subtitle);

            // The host must be a VinDetailsActivity, and a VinBaseActivity for the casts below, or
            // these casts throw ClassCastException.
            this.isSolverel = ((VinDetailsActivity)getActivity()).isSolverel;

            // The fragment's toolbar replaces the host's support action bar.
            if (mToolbar != null) {
                ((VinBaseActivity) getActivity()).setSupportActionBar(mToolbar);
            }
            if (mToolbarTitle != null) {
                mToolbarTitle.setText(getActivity().getTitle());
                // 由于已经设置了toolbar的title,为了避免重复,将activity的label设置为空
                ((VinBaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            if (mToolbar != null) {
                // Back-arrow handling is delegated to the host activity's isShowBacking and
                // showBack.
                if(((VinBaseActivity) getActivity()).isShowBacking()){
                    ((VinBaseActivity) getActivity()).showBack();
                }
            }

            initInjector();
            initViews();
        }

        /**
         * 父布局
         */
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A cached view still attached to an earlier container is detached first, because Android
        // rejects adding a view that already has a parent.
        if (parent != null) {
            parent.removeView(mRootView);
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment whose visibility hint is already true when it is created; inflation
        // has finished by this point.
        if (getUserVisibleHint() && mRootView != null && !mIsMulti) {
            mIsMulti = true;
            updateViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Covers a fragment made visible later. isVisible and mRootView rule out a hint that
        // arrives before the view exists, a case onActivityCreated handles instead. Both branches
        // pass the hint on to super.
        if (isVisibleToUser && isVisible() && mRootView != null && !mIsMulti) {
            super.setUserVisibleHint(isVisibleToUser);
            mIsMulti = true;
            updateViews();
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public TextView getSubTitle() {
        return mToolbarSubTitle;
    }

    /**
     * 设置布局资源文件
     *
     * @return
     */
    protected abstract int attachLayoutRes();

    /**
     * 初始化注入
     */
    protected abstract void initInjector();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 更新视图
     */
    protected abstract void updateViews();


    protected void setStatusBar() {
        // The status bar is styled on the host activity through WindowsUtil.setStatusBar.
        getActivity().getTheme().obtainStyledAttributes(new int[]{com.solverel.R.attr.vin_AppThemeBg}).getColor(0, getResources().getColor(com.solverel.R.color.vin_white));
        WindowsUtil.setStatusBar(getActivity());
    }

    /**
     * 加载视图
     * @param isCancel
     */
    public void setmLoadView(boolean isCancel) {
        // Called from onCreateView, where getActivity is non-null because the fragment is
        // attached.
        mLoadView = new MyLoadView(getActivity(), "数据加载中",isCancel);
    }

}
