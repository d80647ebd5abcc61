/*
 * Collects a recharge amount and up to three proof pictures, then submits them through the user
 * presenter. The photo adapter's add button opens a chooser dialog limited to the free slots, and
 * picked images come back through onActivityResult into selImageList. Tapping a shown picture
 * moves it from selImageList into delImageList. The adapter, the result handler and the submit
 * step all work on these same two lists. On a successful save the records screen is opened, an
 * ApplyRechargeEvent is posted on the default EventBus and this screen finishes.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.base.progress.TProgressDialogFragment;
import com.solverel.common.entity.event.ApplyRechargeEvent;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.views.money.MoneyEditText;
import com.solverel.ui.mine.balance.adapter.ApplyRechargePhotoAdapter;
import com.solverel.ui.mine.balance.fragment.ChoosePhotoDialogFragment;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyRechargeActivity extends BasePresenterActivity implements View.OnClickListener, IEventBus {
    /**
     * Results with this request code replace the whole selection, while request code 1001 appends
     * to it.
     */
    public static final int REQUEST_CODE_RECHARGE = 1;
    @BindView(R.id.apply_recharge_photo_recyclerview)
    RecyclerView applyRechargePhotoRecyclerView;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.input_recharge_num)
    MoneyEditText inputChargeNum;
    private ApplyRechargePhotoAdapter adapter;
    /**
     * The adapter is handed this same list instance, so each change is followed by setDataList to
     * redraw the strip.
     */
    public ArrayList<ImageItem> selImageList = new ArrayList<>();//当前选中的图片
    /**
     * Grows as pictures are removed and is sent with every save request; only onDestroy empties
     * it.
     */
    private List<ImageItem> delImageList = new ArrayList<>();//待删除的图片
    private ChoosePhotoDialogFragment choosePhotoDialogFragment;
    /**
     * Starts at 1, but the add-photo handler sets it to 3 before it is first used as a limit.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * One dialog instance is reused for every save, which is why saveRechargeInfo dismisses it
     * first if it is still added.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    private UserPresentation.Presenter presenter;

    public static void open(Context context) {
        context.startActivity(new Intent(context, ApplyRechargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_recharge);
        // Binding must come before initView, which uses the bound button and recycler view.
        ButterKnife.bind(this);
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
        presenter = new UserPresenter(this);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_whitetop_title)).setText("申请充值");
        findViewById(R.id.rl_whitetop_left).setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        applyRechargePhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ApplyRechargePhotoAdapter(this);
        adapter.setDataList(selImageList);
        // Each tap caps the picker at the free slots: with one picture selected, 3 - 1 = 2 more
        // may be picked. With three selected, nothing opens.
        adapter.setOnSelectPhoto((v) -> {
            maxImgCount = 3;
            if (selImageList.size() < 3) {
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                choosePhotoDialogFragment.setHead(false);
                choosePhotoDialogFragment.setCrop(false);
                choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
            }
        });
        //选中相片，删除
        adapter.getItemClickListener((position) -> {
            //添加到待删除
            ImageItem imageItem = selImageList.get(position);
            // The picture is recorded as deleted before it leaves the selection, so the save
            // request can report it.
            delImageList.add(imageItem);
            selImageList.remove(position);
            adapter.setDataList(selImageList);
        });
        applyRechargePhotoRecyclerView.setAdapter(adapter);
        applyRechargePhotoRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                saveRechargeInfo();
                break;
            case R.id.rl_whitetop_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks that the amount is not empty and parses above zero, each failure showing a toast and
     * returning. It then sends the amount formatted to two decimals (for example "12.5" becomes
     * "12.50") along with both picture lists.
     */
    private void saveRechargeInfo() {
        if (TextUtils.isEmpty(inputChargeNum.getText().toString())) {
            ToastUtil.show(this, "请输入充值金额！");
            return;
        }
        if (Float.valueOf(inputChargeNum.getText().toString()) <= 0) {
            ToastUtil.show(this, "充值金额必须大于0！");
            return;
        }
        if (progressDialogFragment.isAdded()) {
            progressDialogFragment.dismiss();
        }

        progressDialogFragment.show(this);
        presenter.saveRechargeInfo(String.format("%.2f", Float.valueOf(inputChargeNum.getText().toString())), selImageList, delImageList, response -> {
            progressDialogFragment.dismiss();
            if (response.isSuccess()) {
                ToastUtil.show("保存成功");
                // The records screen is opened before finishing, and the event tells any
                // subscribers that a new application exists.
                ApplyRechargeNoteActivity.open(this.getCurrentActivity());
                EventBus.getDefault().post(new ApplyRechargeEvent());
                finish();
            } else {
                ToastUtil.show(response.getMsg());
            }
        }, e -> {
            // On error a toast is shown to the user, and the screen stays open for another try.
            progressDialogFragment.dismiss();
            ToastUtil.show("保存失败，请重试");
            Log.e(TAG, "error", e);
        });
    }

    /**
     * Empties both picture lists so nothing carries over from this screen.
     */
    @Override
    protected void onDestroy() {
        selImageList.clear();
        delImageList.clear();
        super.onDestroy();
    }

    //相机返回重写
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For either request code, a null data intent leaves the selection unchanged.
        switch (requestCode) {
            // Deleted pictures in "delimagelist" are appended to delImageList.
            // "extra_result_items" then replaces the whole selection, and a missing or empty list
            // clears it.
            case REQUEST_CODE_RECHARGE: {
                if (data == null) {
                    return;
                }
                // 本地选择相片、删除相片
                List<ImageItem> delImages = (ArrayList<ImageItem>) data.getSerializableExtra("delimagelist");//删除后的相片
                if (delImages != null && delImages.size() > 0) {
                    delImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("delimagelist"));
                }
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//全部相片
                if (images != null && images.size() > 0) {
                    selImageList.clear();
                    selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                    adapter.setDataList(selImageList);
                } else {
                    //删除选中相片
                    selImageList.clear();
                    adapter.setDataList(selImageList);
                }
            }
            break;
            // Picked images are added after the current selection; a missing or empty result
            // changes nothing.
            case 1001: {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        selImageList.addAll(images);
                        adapter.setDataList(selImageList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            break;
            default:
                break;
        }
    }
}
