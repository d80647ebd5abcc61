/*
 * Lists the goods categories of one store and opens that store's product search for the tapped
 * row. onCreate reads storeId, wires the row click and starts loadData. loadData asks
 * ShopPresenter for the store's details and fills both the categories field and the row texts,
 * with an "all goods" row put in front. The click handler indexes into the same categories list,
 * so rows and indices line up because both come from the same load.
 */
package com.solverel.ui.shopdetail.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.shop.GoodsCategoryBean;
import com.solverel.common.okhttp.formvp.presenter.ShopPresenter;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.sqlite.GreenDaoManager;
import com.solverel.ui.homepage.search.activity.Search_ProductActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类: the goods categories of the store in the "storeId" extra, from its details. A row
 * opens the store's goods search for that category; the first row for all of them.
 */
public class ShopClassActivity extends BasePresenterActivity {

    /**
     * Sent both with the detail request and with every click; it is null when the extra is
     * missing.
     */
    private String storeId;
    private ListView lv_shop_class;
    /**
     * Cleared and refilled on each successful load; no rows exist to click before the first
     * adapter is set.
     */
    private final List<GoodsCategoryBean> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class);
        WindowsUtil.setTitleCompat(this, "商品分类");
        WindowsUtil.setTopLeftClick(this);
        storeId = getIntent().getStringExtra("storeId");
        lv_shop_class = findViewById(R.id.lv_shop_class);
        lv_shop_class.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 is all goods, so category i sits at row i + 1.
            String categoryId = position == 0 ? "" : categories.get(position - 1).getId();
            // For the all-goods row the click is recorded with an empty category id, and the
            // search gets that same empty id.
            DataStatisticsUtil.saveDataClick(storeId, "list_category", categoryId, GreenDaoManager.getInstance().StoreClick);
            Search_ProductActivity.open(this, storeId, categoryId, "", "2", "", "");
        });
        loadData();
    }

    private void loadData() {
        new ShopPresenter(this).loadDetail(storeId, "", response -> {
            // A response that failed or has no result shows its message; an error of the request
            // itself is only logged.
            if (response.isSuccess() && response.getResult() != null) {
                categories.clear();
                categories.addAll(response.getResult().getGoodsCategories());
                List<String> rows = new ArrayList<>();
                rows.add("全部商品");
                for (GoodsCategoryBean category : categories) {
                    // Each row reads as the name followed by the goods count in full-width
                    // brackets; for example, a category named Oil with 12 goods shows Oil（12）.
                    rows.add(category.getName() + "（" + category.getGoodsCnt() + "）");
                }
                // A new adapter is built on each load from rows, not from categories, so row i + 1
                // holds category i.
                lv_shop_class.setAdapter(new ArrayAdapter<>(this, R.layout.item_shop_class, R.id.tv_name, rows));
            } else {
                ToastUtil.show(this, response.getMsg());
            }
        }, throwable -> Log.e(TAG, "error", throwable));
    }
}
