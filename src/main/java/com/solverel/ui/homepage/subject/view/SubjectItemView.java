/*
 * Builds one row of the subject list: a cover image, discount, title, time, an expired label and a
 * split line. init inflates the row layout, binds the fields through ButterKnife, gives the row
 * full-width wrap-content layout params and reserves cover height. The setters then fill each part
 * and toggle the label and the split line, and each of them needs init to have bound its view
 * first.
 */
package com.solverel.ui.homepage.subject.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.utils.ImageUtil;

/**
 * 专题列表item
 */
public class SubjectItemView extends FrameLayout {
  @BindView(R.id.iv_cover)
  AppCompatImageView ivCover;
  @BindView(R.id.tv_discount)
  TextView tvDiscount;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_expired)
  TextView tvExpired;
  @BindView(R.id.v_split)
  View vSplit;


  public SubjectItemView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public SubjectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SubjectItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public SubjectItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  protected void init(Context context) {
    inflate(context, R.layout.view_subject_item, this);
    ButterKnife.bind(this);
    // Giving the view its own params means a row built in code spans the parent's width; a parent
    // that adds it with other params replaces these.
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setLayoutParams(lp);

    //设置封面预览图的宽高比例
    this.ivCover.setMinimumHeight(SolveRelApp.getInstanse().getHeightInScale(2.15f));
  }

  public void setDiscount(String discount) {
    tvDiscount.setText(discount);
  }

  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  public void setTime(String time) {
    tvTime.setText(time);
  }

  /**
   * A true argument hides the expired label and false shows it.
   */
  public void setExpired(boolean isStart) {
    tvExpired.setVisibility(isStart ? GONE : VISIBLE);
  }

  /**
   * Unlike the header, this ImageUtil.displayImage call passes no context, only the url and the
   * target view.
   */
  public void setImageUri(String url) {
    ImageUtil.displayImage(url, this.ivCover);
  }

  /**
   * GONE, rather than INVISIBLE, also frees the line's space when it is hidden.
   */
  public void showSplit(boolean show) {
    vSplit.setVisibility(show ? VISIBLE : GONE);
  }
}
