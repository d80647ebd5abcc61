package com.obvobex.adapter;

import android.view.View;

/**
 * Cancel handler that performs no action of its own.
 */
class MyNewsCollectAdapter$2 implements View.OnClickListener {
  final MyNewsCollectAdapter adapter;

  MyNewsCollectAdapter$2(MyNewsCollectAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {

  }
}
