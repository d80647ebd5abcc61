/*
 * Shows a three-column grid of the subcategories under the category id passed in the intent,
 * fetched once through the presenter when the screen is created. Tapping a cell wraps the tapped
 * bean and its children in a SubCategoriesResponse and opens either the general goods filter
 * screen or the tyre goods filter screen, chosen by a type tag on the clicked view. The message
 * view in the top bar opens an action menu with its share entry hidden. The presenter must exist
 * before loadData runs, and the list shows its loading state until the load callback replaces it.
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
import com.solverel.common.entity.responses.category.SubCategoryBean;
import com.solverel.common.okhttp.formvp.presentaion.CategoriesPresentation;
import com.solverel.common.okhttp.formvp.presenter.CategoriesPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;
import com.solverel.ui.classify.adapters.SubCategoriesAdapter;
import com.solverel.ui.classify.itemdecoration.CategoriesDecoration;

public class SubCategoriesActivity extends BasePresenterActivity{

    /**
     * Created in onCreate before loadData is called; loadData would fail on a null presenter if
     * that order changed.
     */
    private CategoriesPresentation.Presenter presenter;
    private SubCategoriesAdapter adapter;
    /**
     * Starts empty but is replaced in onCreate by the intent extra, which is null if the extra is
     * absent.
     */
    private String categoryId = "";

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    @BindView(R.id.message)
    MessageMoreView message;

    private ActionMenuDialogFragment dialogFragment;



    /**
     * Starts nothing and only logs when categoryId is null or empty; a missing categoryName is
     * allowed and makes onCreate fall back to a fixed title.
     */
    public static void open(Context context, String categoryId,String categoryName)
    {
        if( TextUtils.isEmpty(categoryId)){
            Log.e("SubCategoriesActivity","参数错误");
            return;
        }
        Intent intent = new Intent(context,SubCategoriesActivity.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("categoryName",categoryName);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        ButterKnife.bind(this);
        // Read before loadData, which sends this id to the presenter.
        categoryId = getIntent().getStringExtra("categoryId");
        presenter = new CategoriesPresenter(this);

        message.setVisibility(View.VISIBLE);
        // Each click on the message view builds and shows a new action menu; the second consumer
        // logs any error in the click stream so it does not go unhandled.
        RxView.clicks(message).subscribe(aVoid ->{
                    showActionMenu();
                } ,
                throwable -> Log.e(TAG,"error",throwable));
        message.reloadCount();

        String categoryName = getIntent().getStringExtra("categoryName");
        // A null or empty name from the intent falls back to a fixed title string.
        if( TextUtils.isEmpty(categoryName)){
            WindowsUtil.setTitleCompat(this,"分类");
        }
        else{
            WindowsUtil.setTitleCompat(this,categoryName);
        }
        WindowsUtil.setTopLeftClick(this);

        adapter = new SubCategoriesAdapter();
        GridLayoutManager manager = new GridLayoutManager(this,3);
        swipeRecyclerView.setLayoutManager(manager);
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.getRecyclerView().setBackgroundResource(R.color.White);

        // Reads the bean and its type from tags on the clicked view; a cell with no bean tag does
        // nothing.
        adapter.setCategoryOnClickListener(v -> {
            SubCategoryBean item = (SubCategoryBean)v.getTag(R.string.tag_obj);
            // The cast unboxes the tag, so the view must carry an Integer under this key. Type 0
            // goes to the general filter screen, and any other value goes to the tyre screen.
            int catType = (int)v.getTag(R.string.tag_cattype);
            if( item!= null){
                SubCategoriesResponse subCategoriesResponse = new SubCategoriesResponse();
                subCategoriesResponse.setCategory(item);
                subCategoriesResponse.setSubCategories(item.getSubCategories());

                if(catType == 0){
                    // With children, the first child is preselected; for example, a bean with
                    // three children passes the child at index 0. With none, null is passed and
                    // the whole response is still handed over.
                    if(subCategoriesResponse.getSubCategories().size() > 0) {
                        CategoriesGoodsFilterActivity.open(this, subCategoriesResponse.getSubCategories().get(0), subCategoriesResponse, "20503");
                    }
                    else{
                        CategoriesGoodsFilterActivity.open(this, null, subCategoriesResponse, "20503");
                    }
                }
                else{
                    //轮胎类目
                    FastData.setTyreSubCategoryId(subCategoriesResponse.getCategory().getId());
                    // Stores the tapped id as the tyre subcategory and empties the stored brand
                    // id, so no brand picked earlier carries over.
                    FastData.setTyreSubBrandId("");
                    // Passes the tapped category id and name, with an empty string for the brand
                    // argument.
                    TyreCategoriesGoodsFilterActivity.open(v.getContext(),subCategoriesResponse.getCategory().getId(),"","20503",subCategoriesResponse.getCategory().getName());

                }
            }
        });

        CategoriesDecoration itemDecoration = new CategoriesDecoration();
        swipeRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);
        // Shows the loading state first; loadData's callback later replaces it with the list, the
        // empty state or the error state.
        swipeRecyclerView.showLoading();
        loadData();


    }

    /**
     * Replaces the field with a fresh fragment on each call rather than reusing the earlier one.
     */
    private void showActionMenu() {
        dialogFragment = ActionMenuDialogFragment.newInstance();
        dialogFragment.hideMenu("share");
        dialogFragment.show(this);
    }

    /**
     * Has four outcomes. A success with results ends loading and hands the list to the adapter. A
     * success with no results shows the empty state with empty text. A failed response shows an
     * error built from its message. A thrown error is shown and logged.
     */
    private void loadData(){
        presenter.loadSubCategories(categoryId,response -> {
                    if(response.isSuccess()){
                        if( response.getResult().size() > 0){
                            swipeRecyclerView.finishLoading();
                            adapter.addSubCategories(response.getResult());
                        }
                        else{
                            swipeRecyclerView.showEmpty("");
                        }
                    }
                    else{
                        swipeRecyclerView.showError(new Exception(response.getMsg()));
                    }
                }
                , throwable -> {
                    swipeRecyclerView.showError(throwable);
                    Log.e(TAG,"error",throwable);
                });
    }
}
