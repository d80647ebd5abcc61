/*
 * Shows a car brand picker. It fetches the manufacturer list from one of two endpoints, chosen by
 * the isSolverel flag, and gives each brand an uppercase initial. It then sorts the brands and
 * interleaves letter header entries into one list that feeds the adapter, the sticky header
 * decoration and the letter sidebar. Touching a sidebar letter scrolls that letter's first row to
 * the top; when the target starts below the screen, the scroll listener finishes the move later.
 * Picking a brand opens the vehicle system screen, and an EventBusCar event closes this screen.
 */
package com.calnora.vin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.CApiService;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinCarBrandAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.VinCarbrandModel;
import com.calnora.vin.eventbus.EventBusCar;
import com.calnora.vin.listener.ItemClickListener;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.ItemHeaderDecoration;
import com.calnora.vin.widget.MultiStateView;
import com.calnora.vin.widget.RecyclerSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

public class VinSelectCarBrandActivity extends VinBaseActivity  {

   

    TextView toolbarTitle;
    RecyclerView recylerList;
    MultiStateView multiStateView;
    RecyclerSideBar rvsPickBrandSidebar;
    TextView tvLetter;

    /**
     * Combined display list: two fixed leading entries, then letter headers and brands in sorted
     * order. Adapter positions, the header decoration and brand clicks all index into this same
     * list.
     */
    private List<VinCarbrandModel> list=new ArrayList<>();
    /**
     * Brands flagged hot, kept in the order the server returned them, before any sorting.
     */
    private List<VinCarbrandModel> listHot=new ArrayList<>();
    private VinCarBrandAdapter vinCarBrandAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by moveToPosition when the target lay below the visible rows. RecyclerViewListener reads
     * it, clears it and aligns mToPosition to the top.
     */
    public boolean move = false;
    private int mToPosition;


    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void open(Context context) {
        ((Activity) context).startActivity(new Intent(context, VinSelectCarBrandActivity.class));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_select_car_brand;
    }

    @Override
    protected void initInjector() {

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        recylerList = (RecyclerView) findViewById(R.id.recyler_list);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        rvsPickBrandSidebar = (RecyclerSideBar) findViewById(R.id.rvs_pick_brand_sidebar);
        tvLetter = (TextView) findViewById(R.id.tv_letter);
        // Registered here and unregistered in onDestroy, so the subscription lasts until the
        // activity is destroyed.
        EventBus.getDefault().register(this);


    }

    /**
     * Any EventBusCar that is posted is delivered on the main thread and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusCar eventBusCar) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("选择品牌");
       // View 1 is the state set on request error, so tapping it reruns the brand request.
       multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               getCarMainEngineFactory();
           }
       });
       getCarMainEngineFactory();

    }

    @Override
    protected void updateViews() {

    }

    public void setAdapter()
    {
        // This ItemClickListener does nothing; brand taps are handled by the Onitemclicklistener
        // set right after.
        vinCarBrandAdapter= new VinCarBrandAdapter(this, isSolverel,list, listHot, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                

            }

        });
        vinCarBrandAdapter.setOnitemclicklistener(new VinCarBrandAdapter.Onitemclicklistener() {
            @Override
            public void click(int position, VinCarbrandModel catename) {
                // position indexes the combined list, headers included, so the brand and icon are
                // read from the same list the adapter displays.
                VinSelectCarBrandActivity.this.startActivity(new Intent(VinSelectCarBrandActivity.this,VinSelectVehicleSystemActivity.class)
                        .putExtra("carBrand",list.get(position).getCarBrand())
                        .putExtra("carIcon", list.get(position).getCarIcon())
                        .putExtra("isSolverel", isSolverel));
            }
        });
        rvsPickBrandSidebar.setOnTouchingLetterChangedListener(new RecyclerSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = vinCarBrandAdapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, and the list stays where it is.
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
        rvsPickBrandSidebar.setTextView(tvLetter);
        ItemHeaderDecoration itemHeaderDecoration = new ItemHeaderDecoration(this, list) {
            @Override
            public View getTitleView(int position, RecyclerView recyclerView) {
                View titleView = LayoutInflater.from(VinSelectCarBrandActivity.this)
                        .inflate(R.layout.item_vin_maintain_second_header_level, recyclerView, false);

                TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
                // Entries whose initial is "#" get the hot brands title instead of a letter. These
                // are brands whose pinyin starts with a non A-Z character, plus the fixed leading
                // entries.
                if("#".equals(list.get(position).getFirstLetter())){
                    tvTitle.setText("热门品牌");
                }else {
                    tvTitle.setText(list.get(position).getFirstLetter());
                }

                return titleView;
            }
        };
        itemHeaderDecoration.setData(list);

        recylerList.addItemDecoration(itemHeaderDecoration);
        linearLayoutManager=new LinearLayoutManager(this);
        recylerList.setLayoutManager(linearLayoutManager);
        recylerList.addOnScrollListener(new RecyclerViewListener());

        recylerList.setAdapter(vinCarBrandAdapter);

        // The sidebar letters come from the adapter, which is built on list. So setAdapter only
        // runs from the success callback, after list is filled.
        rvsPickBrandSidebar.setSortLetter(vinCarBrandAdapter.getArraySortLetters());
        rvsPickBrandSidebar.setMaxHeight(20.0F);
    }

    /**
     * Finishes a jump that moveToPosition started for a target below the screen. scrollToPosition
     * only brings that row into view at the bottom, so on the next callback the row's child index
     * is found and the list is scrolled by its top offset. Example: mToPosition 40 with first
     * visible 34 gives child 6; if its top is 520 px, scrollBy(0, 520) moves it to the top.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                int n = mToPosition - linearLayoutManager.findFirstVisibleItemPosition();
                // If the row is not among the laid-out children, nothing is scrolled, and move is
                // already cleared, so the correction is not retried.
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Same correction as onScrolled, for when scrolling settles while the flag is still
            // set.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mToPosition - linearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }

    private void moveToPosition(int position) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // Target above the first visible row: scrollToPosition alone puts it at the top.
        if (position < firstItem) {
            recylerList.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recylerList.getChildAt(position - firstItem).getTop();
            recylerList.scrollBy(0, top);
        } else {
            // Target below: the jump only makes it visible at the bottom, so the final alignment
            // is left to RecyclerViewListener through mToPosition and move.
            recylerList.scrollToPosition(position);
            mToPosition = position;
            move = true;
        }
    }

private void getCarMainEngineFactory()
{
    // The request moves multiStateView through these states: 3 before sending, 0 when brands
    // arrive, 2 on an empty result and 1 on error.
    multiStateView.setViewState(3);
    HashMap<String, String> params=new HashMap<>();
    Call<JSONObject> Call;
    // When the flag is true, a GET is sent with an empty search parameter. Otherwise the empty
    // params map is posted as the JSON body "{}".
    if (isSolverel){
        params.put("search","");
         Call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_SELECTCARMANUFACTURE_SOLVEREL,params);

    }else {
        CApiService apiService = Api.createApiServiceForCVINJson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
         Call = apiService.getVin(VinUrl.VIN_OE_SELECTCARMANUFACTURE,body);
    }
    Call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel){

        @Override
        public void onPostSuccess(String json) {
            Gson gson = new Gson();
            List<VinCarbrandModel> cars =gson.fromJson(json,new TypeToken<List<VinCarbrandModel> >() {}.getType());

            // Gson returns null for empty input, so a null result and an empty array both take the
            // no-result branch.
            if (cars!=null&&cars.size()>0)
            {
               multiStateView.setViewState(0);

                for(int j=0;j<cars.size();j++)
                {
                    // Brands with a null or empty pinyin get no initial, no item type and no hot
                    // check; they keep whatever firstLetter they arrived with.
                    if (cars.get(j).getCarBrandPY()!=null&&cars.get(j).getCarBrandPY().length()>0)
                    {
                        // 首字母不是A-Z时归入#
                        String c = cars.get(j).getCarBrandPY().substring(0, 1).toUpperCase();

                        // Initials outside A-Z, such as a digit, are grouped under "#".
                        if (c.matches("[A-Z]")) {

                            cars.get(j).setFirstLetter(c);
                        } else {

                            cars.get(j).setFirstLetter("#");
                        }
                        cars.get(j).setItemType(1);

                        if (cars.get(j).isHot())
                        {
                            listHot.add(cars.get(j));
                        }
                    }
                }
                // Sorted by VinCarbrandModel's own ordering, so brands with the same initial
                // become adjacent, which the header insertion below relies on.
                Collections.sort(cars);
                int tag = 0;

                if (cars.size()>0) {
                    // Two fixed entries lead the list, ahead of the first letter header.
                    VinCarbrandModel p0=new VinCarbrandModel(0, "0", "#");
                    list.add(p0);
                    VinCarbrandModel p2=new VinCarbrandModel(2, "0", "#");
                    list.add(p2);

                    // Header for the first brand's initial, with tag 0. Each change of initial
                    // below adds another header and increments tag, and every brand gets its
                    // group's tag. Example: initials A, A, B give header A(0), two A brands,
                    // header B(1), then the B brand.
                    VinCarbrandModel p1=new VinCarbrandModel(0, tag+"", cars.get(0).getFirstLetter());
                    list.add(p1);

                    for (int i = 0; i < cars.size(); i++) {
                        // A null initial inserts no header for that row, but the row still gets
                        // the current tag and is added.
                        if (cars.get(i).getFirstLetter() != null) {

                            if (i > 0 && !cars.get(i).getFirstLetter().equals( cars.get(i - 1).getFirstLetter())) {
                                tag++;
                                VinCarbrandModel pTmp=new VinCarbrandModel(0, tag+"", cars.get(i).getFirstLetter());
                                list.add(pTmp);
                            }
                        }

                        cars.get(i).setTag(tag+"");
                        list.add(cars.get(i));
                    }
                }

                setAdapter();
            }
            else {
                VinUtils.ShowToastMessage(VinSelectCarBrandActivity.this,getResources().getString(R.string.vin_no_result));
                multiStateView.setViewState(2);
            }

        }

        @Override
        protected void onPostError(String error) {
            // The base callback runs first; then state 1 shows the error view, whose tap retries
            // the request.
            super.onPostError(error);
            multiStateView.setViewState(1);

        }

    });

}

}
