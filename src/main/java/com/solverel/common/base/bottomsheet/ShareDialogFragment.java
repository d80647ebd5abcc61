/*
 * Shows a bottom-sheet share menu with entries for the WEIXIN, WEIXIN_CIRCLE, QQ and QZONE
 * platforms, plus copy-link and cancel. Each share tap logs a Umeng analytics event, passes the
 * platform to onShare, calls the optional onClicks consumer with an empty string, and dismisses
 * the sheet. onShare prefers a ShareEventListener set by the caller. Only when none is set does it
 * send the ShareAction given through setShareAction, using the caller's UMShareListener or this
 * fragment as the callback. When this fragment is the callback, it shows toast messages for
 * success, failure and cancel.
 */
package com.solverel.common.base.bottomsheet;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

public class ShareDialogFragment extends BasePresenterBottomSheetDialogFragment implements UMShareListener {

    @BindView(R.id.lin_wxhy)
    LinearLayout llWechat;
    @BindView(R.id.lin_wxpyq)
    LinearLayout llMoment;
    @BindView(R.id.lin_qqhy)
    LinearLayout llQq;
    @BindView(R.id.lin_qqkj)
    LinearLayout llQqzone;
    @BindView(R.id.lin_cancel)
    LinearLayout lincancel;
    @BindView(R.id.lin_fzlj)
    LinearLayout llFzlj;
    /**
     * Optional and set by onClicks; called with "" after every menu tap except cancel, before the
     * sheet closes, whatever the share outcome.
     */
    private Consumer<String> consumer;


    public static ShareDialogFragment newInstance() {


        return new ShareDialogFragment();
    }


    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for layout params but not attached, since the dialog adds
        // the view itself.
        View view = inflater.inflate(R.layout.pupopwindow_shar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Cancel only closes the sheet: no event, no share and no consumer call.
        RxView.clicks(lincancel).subscribe(o -> {
            dismiss();
        }, throwable -> {
            Log.e(TAG, "error", throwable);
        });
        // Each share entry logs its event, starts the share, calls the consumer, then dismisses,
        // in that order.
        RxView.clicks(llWechat).subscribe(o -> {
            MobclickAgent.onEvent(getActivity(),"share_wx");
            this.onShare(SHARE_MEDIA.WEIXIN);
            if (null != consumer) {
                consumer.accept("");
            }
            dismiss();
        }, throwable -> showError(throwable));
        RxView.clicks(llMoment).subscribe(o -> {
            MobclickAgent.onEvent(getActivity(),"share_wx_circle");
            this.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            if (null != consumer) {
                consumer.accept("");
            }
            dismiss();
        }, throwable -> showError(throwable));
        RxView.clicks(llQq).subscribe(o -> {
            MobclickAgent.onEvent(getActivity(),"share_qq");
            this.onShare(SHARE_MEDIA.QQ);
            if (null != consumer) {
                consumer.accept("");
            }
            dismiss();
        }, throwable -> showError(throwable));
        RxView.clicks(llQqzone).subscribe(o -> {
            MobclickAgent.onEvent(getActivity(),"share_QZONE");
            this.onShare(SHARE_MEDIA.QZONE);
            if (null != consumer) {
                consumer.accept("");
            }
            dismiss();
        }, throwable -> showError(throwable));
        // Copy link bypasses onShare. It needs mShareAction with media content, because a null
        // action or null media throws here and the error handler only logs it.
        RxView.clicks(llFzlj).subscribe(o -> {
            MobclickAgent.onEvent(getActivity(),"share_FZLJ");
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(mShareAction.getShareContent().mMedia.toUrl());
            cm.getText();
            ToastUtil.show("复制成功");
            if (null != consumer) {
                consumer.accept("");
            }
            dismiss();
        }, throwable -> showError(throwable));
        return view;
    }

    public void setShareAction(ShareAction action) {
        mShareAction = action;
    }

    /**
     * Used by onShare and by the copy-link entry; it must be set through setShareAction before any
     * tap.
     */
    private ShareAction mShareAction;
    /**
     * When null, share() uses this fragment as the callback, so its toast handlers run.
     */
    private UMShareListener mUMShareListener;

    public void setUMShareListener(UMShareListener listener) {
        mUMShareListener = listener;
    }

    private void showError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    /**
     * A set ShareEventListener takes over completely and the ShareAction is left unsent. If
     * neither is set, the tap still logs, calls the consumer and closes the sheet.
     */
    private void onShare(SHARE_MEDIA platform) {
        if (null != shareEventListener) {
            shareEventListener.onShare(platform);
        } else if (null != mShareAction) {
            mShareAction.setPlatform(platform);
            share(mShareAction, mUMShareListener);
        }

    }

    /**
     * Sets the callback before share() so the result reaches either the given listener or this
     * fragment's onResult, onError and onCancel.
     */
    public void share(ShareAction shareAction, UMShareListener listener) {
        if (listener == null) {
            shareAction.setCallback(this);
        } else {
            shareAction.setCallback(listener);
        }
        shareAction.share();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    public void setShareEventListener(ShareEventListener shareEventListener) {
        this.shareEventListener = shareEventListener;
    }

    private ShareEventListener shareEventListener;

    /**
     * Lets a caller handle the chosen platform itself instead of the built-in ShareAction.
     */
    public interface ShareEventListener {
        void onShare(SHARE_MEDIA platform);
    }

    /**
     * Compares the enum name as text; WEIXIN_FAVORITE gets the saved message and every other
     * platform gets the shared message.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (share_media.name().equals("WEIXIN_FAVORITE")) {
            ToastUtil.show("收藏成功");
        } else {
            ToastUtil.show("分享成功");
        }

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.show("分享失败");
        Log.e(TAG, "error", throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.show("分享取消");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Replaces any consumer set earlier; only one is kept.
     */
    public void onClicks(Consumer<String> consumer) {
        this.consumer = consumer;
    }
}
