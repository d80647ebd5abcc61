/*
 * Shows the tyre area. It loads tyre brand data once through SubjectPresenter, hands the result to
 * TyreSubjectItemAdapter and shows the search bar only when a result arrives. The category id and
 * name from that result are kept in fields and passed to SearchTyreActivity when the search text
 * is tapped. Every other outcome resets them to empty strings and hides the search bar. The back
 * button finishes the activity.
 */
package com.solverel.ui.homepage.subject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.okhttp.formvp.presentaion.SubjectPresentation;
import com.solverel.common.okhttp.formvp.presenter.SubjectPresenter;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.ui.homepage.search.activity.SearchTyreActivity;
import com.solverel.ui.homepage.subject.adapter.TyreSubjectItemAdapter;
import com.umeng.socialize.UMShareAPI;

/**
 * 轮胎专区
 */
public class TyreSubjectInfoActivity extends BasePresenterActivity {
  private SubjectPresentation.Presenter presenter;
  @BindView(R.id.top_back)
  RelativeLayout topBack;
  @BindView(R.id.top_title)
  TextView topTitle;
  @BindView(R.id.top_right_image)
  AppCompatImageView topRightImage;
  @BindView(R.id.top_right)
  TextView topRight;
  @BindView(R.id.top_rel_right)
  RelativeLayout topRelRight;
  @BindView(R.id.message)
  MessageMoreView message;
  @BindView(R.id.swipe_refresh_status_view)
  SwipeRecyclerViewWithStatusView swipeRefreshStatusView;
  @BindView(R.id.tv_search_product)
  TextView tv_search_product;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;

  /**
   * Created in onCreate, but attached to the recycler view only after a successful load that
   * returns a result.
   */
  private TyreSubjectItemAdapter tyreSubjectItemAdapter;

  /**
   * The category passed to the tyre search. It is empty until a load returns a result and is reset
   * to empty on every failed or empty load, so a search opened before then gets empty strings.
   */
  private String categoryId ="";
  private String categoryName = "";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tyre_subject);
    ButterKnife.bind(this);
    topTitle.setText("轮胎专区");
    topBack.setOnClickListener(view -> {
      finish();
    });

    tv_search_product.setHint("请输入要查找的轮胎品牌/规格");

    // Opens the search with whatever category is current when tapped, not when this listener was
    // set.
    tv_search_product.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SearchTyreActivity.open(TyreSubjectInfoActivity.this, categoryId, categoryName);
      }
    });
    presenter = new SubjectPresenter(this);
    tyreSubjectItemAdapter = new TyreSubjectItemAdapter(this);
    swipeRefreshStatusView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    loadData();
  }

  /**
   * Four outcomes: a result fills the list and shows the search bar; a successful response with no
   * result just ends loading with the bar hidden; a failed response shows the server message as
   * the empty state; a request error shows the error state. The last three all clear the category.
   */
  private void loadData() {
    swipeRefreshStatusView.showLoading();
    presenter.getVisitorTyreBrands((response) -> {
      if (response.isSuccess()) {
        swipeRefreshStatusView.finishLoading();
        if (response.getResult() != null) {
          llSearch.setVisibility(View.VISIBLE);
          // The adapter is set here only on success with a result, so the list has no adapter when
          // no result comes back.
          swipeRefreshStatusView.setAdapter(tyreSubjectItemAdapter);
          tyreSubjectItemAdapter.setTyreSubjectItem(response.getResult());
          tyreSubjectItemAdapter.notifyDataSetChanged();
          categoryId = response.getResult().getCategoryId();
          categoryName = response.getResult().getCategoryName();
        } else {
          categoryId = "";
          categoryName = "";
          llSearch.setVisibility(View.GONE);
          swipeRefreshStatusView.finishLoading();
        }
      } else {
        categoryId = "";
        categoryName = "";
        llSearch.setVisibility(View.GONE);
        swipeRefreshStatusView.showEmpty(response.getMsg(), "search");
      }
    }, (e) -> {
      categoryId = "";
      categoryName = "";
      llSearch.setVisibility(View.GONE);
      swipeRefreshStatusView.showError(e);
      Log.e(TAG, "error", e);
    });
  }

  public static void open(Context sender) {
    Intent intent = new Intent(sender, TyreSubjectInfoActivity.class);
    sender.startActivity(intent);
  }

  /**
   * Forwards activity results to UMShareAPI, as SubjectListActivity does.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
