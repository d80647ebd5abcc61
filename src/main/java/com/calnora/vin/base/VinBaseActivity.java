/*
 * Base screen that sets its theme from an intent flag, inflates the subclass layout, and prepares
 * the status bar, the loading dialog and the toolbar before handing control to subclass hooks.
 * onCreate calls attachLayoutRes first, then initInjector, initViews and updateViews in that
 * order, each once per creation. The toolbar, the title views and the isSolverel flag are public
 * so that hosted fragments can read them and reuse showBack and isShowBacking.
 */
package com.calnora.vin.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.widget.MyLoadView;

import solverel.statusbar.StatusBarHelper;

/**
 * describe 基类
 */
public abstract class VinBaseActivity extends AppCompatActivity {

    /**
     * Simple name of the concrete subclass, for use as a log tag.
     */
    protected final String TAG = getClass().getSimpleName();

    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public TextView mToolbarSubTitle;
    /**
     * Read from the launching intent in onCreate; it is false when the extra is absent.
     */
    public boolean isSolverel;

    /**
     * Built by setmLoadView during onCreate with isCancel true; subclasses decide when to show it.
     */
    protected MyLoadView mLoadView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取传递的信息
        this.isSolverel = getIntent().getBooleanExtra("isSolverel", false);

        // The theme must be set before setContentView so the inflated layout and setStatusBar's
        // attribute lookup use it. The flag comes from the "isSolverel" extra and defaults to false.
        if (isSolverel) {
            setTheme(R.style.BaseAppThemeSolverel);
        } else {
            setTheme(R.style.BaseAppTheme);
        }

        // The toolbar setup below looks up the ids toolbar, toolbar_title and toolbar_subtitle in
        // this layout; any that are missing come back null and their steps are skipped.
        setContentView(this.attachLayoutRes());

        /**
         * 状态栏
         */
        setStatusBar();
         /*加载框*/
        setmLoadView(true);
        /**
         * toolbar
         */
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        /**
         * titlebar title
         */
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbarSubTitle = (TextView) findViewById(R.id.toolbar_subtitle);

        if (this.mToolbar != null) {
            //将Toolbar显示到界面
            setSupportActionBar(this.mToolbar);
        }
        if (this.mToolbarTitle != null) {
            mToolbarTitle.setText(getTitle());
            // 由于已经设置了toolbar的title,为了避免重复,将activity的label设置为空
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The back arrow is added only when a toolbar exists and isShowBacking allows it.
        if (this.mToolbar != null) {
            if(isShowBacking()){
                showBack();
            }
        }

        // Subclass hooks run last, after the layout, the loading dialog and the toolbar exist, so
        // they can use them.
        initInjector();
        initViews();
        updateViews();
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public TextView getSubTitle() {
        return mToolbarSubTitle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置布局资源文件
     *
     * @return
     */
    @LayoutRes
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


    /**
     * 设置默认按钮
     */
    public void showBack() {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.mipmap.icon_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // peekDecorView returns null when the window has no decor yet; otherwise the
                    // soft keyboard is hidden before the back navigation runs.
                    View vie = getWindow().peekDecorView();
                    if (vie != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(vie.getWindowToken(), 0);
                    }
                    onBackPressed();
                }
            });
        }

    }

    protected void setStatusBar() {
        // Looks up vin_AppThemeBg in the theme set in onCreate and falls back to vin_white; the
        // TypedArray is recycled once the int color has been read out.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{com.solverel.R.attr.vin_AppThemeBg});
        int color = typedArray.getColor(0,getResources().getColor(com.solverel.R.color.vin_white));
        typedArray.recycle();
        StatusBarHelper.translucent(this, color);
        StatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * 加载视图
     * @param isCancel
     */

    public void setmLoadView(boolean isCancel) {
        // Each call replaces the previous dialog object; the text is fixed and isCancel is passed
        // straight through.
        mLoadView = new MyLoadView(VinBaseActivity.this, "数据加载中",isCancel);
    }

    /**
     * 是否显示返回
     */
    protected boolean isShowBacking() {
        // Subclasses return false to keep the toolbar without a back arrow.
        return true;
    }
}
