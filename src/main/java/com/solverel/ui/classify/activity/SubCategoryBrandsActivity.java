/*
 * Shows a four-column grid of brands taken from a SubCategoriesResponse passed as a Parcelable
 * intent extra, with no network load. The title is the subcategory name from the intent, or a
 * fixed fallback when that name is empty. The adapter receives the brand list together with the
 * subcategory id and name. The message view opens the action menu with share hidden, as in the
 * subcategory screen.
 */
package com.solverel.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.ui.classify.adapters.CategoryBrandAdapter;
import com.solverel.ui.classify.itemdecoration.CategoriesDecoration;

public class SubCategoryBrandsActivity extends BasePresenterActivity{



    private CategoryBrandAdapter adapter;


    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerViewWithStatusView  swipeRecyclerView;
    @BindView(R.id.message)
    MessageMoreView message;
    private ActionMenuDialogFragment dialogFragment;

    private String tyreSubCategoryId = "";
    private String tyreSubCategoryName = "";
    private SubCategoriesResponse item;
    /**
     * Checks none of its arguments. The new-task flag lets a context that is not an activity start
     * this screen, and item is read back with getParcelableExtra in onCreate.
     */
    public static void open(Context context,SubCategoriesResponse item, String tyreSubCategoryId, String tyreSubCategoryName)
    {
        Intent intent = new Intent(context,SubCategoryBrandsActivity.class);
        intent.putExtra("tyreSubCategoryId",tyreSubCategoryId);
        intent.putExtra("tyreSubCategoryName",tyreSubCategoryName);
        intent.putExtra("item",item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        ButterKnife.bind(this);
        tyreSubCategoryId = getIntent().getStringExtra("tyreSubCategoryId");
        tyreSubCategoryName = getIntent().getStringExtra("tyreSubCategoryName");
        // Read here and used at once to build the adapter; a missing extra leaves item null before
        // getBrandList is called.
        item = getIntent().getParcelableExtra("item");

        message.setVisibility(View.VISIBLE);
        RxView.clicks(message).subscribe(aVoid ->{
                    showActionMenu();
                } ,
                throwable -> Log.e(TAG,"error",throwable));
        message.reloadCount();

        if( TextUtils.isEmpty(tyreSubCategoryName)){
            WindowsUtil.setTitleCompat(this,"品牌");
        }
        else{
            WindowsUtil.setTitleCompat(this,tyreSubCategoryName);
        }
        WindowsUtil.setTopLeftClick(this);

        // The brand list arrives already filled, so loading, empty and error states are never
        // shown on this screen.
        adapter = new CategoryBrandAdapter(item.getBrandList(),tyreSubCategoryId,tyreSubCategoryName);
        GridLayoutManager manager = new GridLayoutManager(this,4);
        swipeRecyclerView.setLayoutManager(manager);
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.White);

        CategoriesDecoration itemDecoration = new CategoriesDecoration();
        swipeRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);


    }
    /**
     * Builds a new menu fragment on each click and overwrites the field.
     */
    private void showActionMenu() {
        dialogFragment = ActionMenuDialogFragment.newInstance();
        dialogFragment.hideMenu("share");
        dialogFragment.show(this);
    }
}
