package com.obvobex.adapter;

import android.view.View;

import com.solverel.common.utils.ToastUtil;

/**
 * Confirm handler that deletes the collected article at the position captured at bind time. The
 * listener is told only after a successful response.
 */
class MyNewsCollectAdapter$1 implements View.OnClickListener {
  final MyNewsCollectAdapter adapter;

  final int position;

  MyNewsCollectAdapter$1(MyNewsCollectAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    this.adapter.presenter.deleteNewsCollect(this.adapter.listViewData.get(position).getArticleId(),
    response -> {
      if (response.isSuccess()) {
        ToastUtil.show("取消收藏成功！");
        adapter.onDeleteListener.OnDelete(position);
      } else ToastUtil.show("取消收藏失败！");
    }, error -> ToastUtil.show("取消收藏失败！"));
  }
}
