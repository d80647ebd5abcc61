/*
 * Shows a paged list of subjects in a pull-to-refresh recycler view, loading pages of ten through
 * SubjectPresenter and opening SubjectInfoActivity when an item is tapped. onCreate wires the
 * views, starts the first load and registers refresh and next-page listeners. Both listeners set
 * pageNumber and call loadData, whose callbacks update pageCount, the adapter and the share data.
 * pageNumber is raised before a next-page load and lowered again if that load fails. The share
 * button in the title bar builds a web share from the last loaded shareBean.
 */
package com.solverel.ui.homepage.subject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.entity.responses.share.ShareBean;
import com.solverel.common.entity.responses.subject.SubjectResponse;
import com.solverel.common.okhttp.formvp.presentaion.SubjectPresentation;
import com.solverel.common.okhttp.formvp.presenter.SubjectPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.divider.ItemSpaceDecoration;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.homepage.subject.adapter.SubjectListAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 专题列表页面
 */
public class SubjectListActivity extends BasePresenterActivity {
  private SubjectListAdapter adapter;
  private SubjectPresentation.Presenter presenter;

  @BindView(R.id.swipe_recycler_view)
  PullRecyclerViewWithStatusView swipeRecyclerView;
  @BindView(R.id.message)
  MessageMoreView messageMoreView;

  /**
   * The page to request next, starting at 1. A refresh resets it to 1, and a failed later page
   * steps it back by one.
   */
  private int pageNumber = 1;
  private int pageSize = 10;
  /**
   * Total pages reported by the last successful response; next-page requests stop once pageNumber
   * reaches it. It starts at 1, so no second page is asked for before the first answer arrives.
   */
  private int pageCount = 1;
  /**
   * Share data from the last successful non-empty load. It stays null until then, and shareClicked
   * does nothing while it is null.
   */
  private ShareBean shareBean = null;
  private ActionMenuDialogFragment dialogFragment;

  public static void open(Context sender) {
    Intent intent = new Intent(sender, SubjectListActivity.class);
    sender.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_content_with_recycler);
    ButterKnife.bind(this);
    WindowsUtil.setTitleCompat(this, "活动专区");
    WindowsUtil.setTopLeftClick(this);
    setRightImg(R.drawable.share_wing_icon);
    TextView topRight = this.findViewById(R.id.top_right);
    // These sizes are in dp, converted to pixels for the current screen density.
    topRight.getLayoutParams().width = ConnecStatusUtils.dpToPx(getResources(), 26);
    topRight.getLayoutParams().height = ConnecStatusUtils.dpToPx(getResources(), 24);
    messageMoreView.setVisibility(View.GONE);
    this.adapter = new SubjectListAdapter();
    swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    swipeRecyclerView.setAdapter(adapter);
    swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.Background);
    swipeRecyclerView.getRecyclerView().addItemDecoration(new ItemSpaceDecoration(new Rect(0, 0, 0, ConnecStatusUtils.dpToPx(getResources(), 5))));
    presenter = new SubjectPresenter(this);
    loadData();
    swipeRecyclerView.showLoading();
    // A pull to refresh restarts at page 1, so the success branch clears the adapter before adding
    // the new items.
    swipeRecyclerView.setOnRefreshListener(swipeRefreshLayout -> {
      this.pageNumber = 1;
      loadData();
    });
    // Example: with pageCount 3, scrolls at pages 1 and 2 raise pageNumber to 2 and then 3 and
    // load those pages. At page 3 the load-more footer is only finished and no request is made.
    swipeRecyclerView.setNextPageListener(view -> {
      if (pageNumber < pageCount){
        pageNumber++;
        loadData();
      }else{
        swipeRecyclerView.finishLoadmore();
      }
    });
    // The tapped item's SubjectResponse is read from the view's tag under R.string.tag_obj, and a
    // view without that tag is ignored.
    adapter.setOnClickListener((view) -> {
      MobclickAgent.onEvent(this,"subject_click_list");
      SubjectResponse subject = (SubjectResponse)view.getTag(R.string.tag_obj);
      if (subject != null){
        SubjectInfoActivity.open(this, subject.getMemo(), subject.getSubjectId());
      }
    });
    // Taps on the title bar's right view go straight to shareClicked, and errors from the click
    // stream are only logged.
    RxView.clicks(right).subscribe((o)->{
        shareClicked();
    },(e)->{
      Log.e(TAG, "error", e);
    });
  }

  private void showActionMenu() {
    dialogFragment = ActionMenuDialogFragment.newInstance();
    dialogFragment.hideMenu("share");
    dialogFragment.setShareAction((view) -> {
      shareClicked();
    });
    dialogFragment.show(this);
  }

  /**
   * Builds the share from shareBean: the memo is both the share text and the link description, the
   * path gives the thumbnail and the url the link target. The click event is logged before the
   * null check, so it counts even when no share data has loaded.
   */
  public void shareClicked(){
    MobclickAgent.onEvent(this,"subject_click_share");
    if (shareBean == null){
      return;
    }
    ShareAction share = new ShareAction(this);
    share.withText(shareBean.getMemo());
    UMWeb web = new UMWeb(shareBean.getUrl());
    web.setThumb(new UMImage(this, shareBean.getPath()));
    web.setTitle(shareBean.getTitle());
    web.setDescription(shareBean.getMemo());
    share.withMedia(web);
    ShareDialogFragment shareDialog = ShareDialogFragment.newInstance();
    shareDialog.setShareAction(share);
    shareDialog.show(getSupportFragmentManager(), "shareDialog");
  }

  /**
   * Requests page pageNumber with pageSize items. On success pageCount is updated before the empty
   * check; then page 1 replaces the adapter's contents while later pages append to them.
   */
  private void loadData() {
    presenter.loadSubjectList(pageNumber, pageSize, (response) -> {
      swipeRecyclerView.finishRefresh();
      if (response.isSuccess()) {
        pageCount = response.getResult().getSize();
        // An empty subject list on any page shows the empty state and returns before the adapter
        // or shareBean change.
        if (response.getResult().getSubjects().size() < 1) {
          swipeRecyclerView.showEmpty("");
          return;
        }
        if (pageNumber == 1) {
          adapter.clear();
        }
        adapter.addData(response.getResult().getSubjects());
        // shareBean is replaced on every successful non-empty page, so it follows the latest
        // response.
        shareBean = response.getResult().getShare();
        swipeRecyclerView.finishLoading();
      } else {
        // A failed first page is shown as an error carrying the server's message. A failed later
        // page keeps the list and is retried on the next scroll.
        if (pageNumber > 1) {
          pageNumber--;
        } else {
          swipeRecyclerView.showError(new Exception(response.getMsg()));
        }
      }
    }, (e) -> {
      // On a request error, a later page is stepped back and only the refresh indicator is
      // stopped, so the list stays as it was. The first page shows the error state instead.
      if (pageNumber > 1) {
        pageNumber--;
        swipeRecyclerView.finishRefresh();
      } else {
        swipeRecyclerView.showError(e);
      }
      Log.e(TAG, "error", e);
    });
  }

  /**
   * Passes activity results on to UMShareAPI so share flows started from shareClicked receive
   * them.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
