/*
 * Lists sales names for the manufacturer, vehicle name and model year passed in the launching
 * intent, then turns a chosen sales name into a car query. Both requests are sent as a GET with a
 * parameter map or as a JSON POST body, depending on the isSolverel flag. Exactly one match opens
 * VinDetailsActivity with its mikey. Several matches are copied into VinMikeyModel items and
 * passed as a BaseListVin to VinMikeyListActivity. An EventBusCar event closes the screen.
 */
package com.calnora.vin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.CApiService;
import com.calnora.vin.eventbus.EventBusCar;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinSelectCarNameAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.BaseListVin;
import com.calnora.vin.entity.VinCarNameModel;
import com.calnora.vin.entity.VinMikeyModel;
import com.calnora.vin.entity.VinVehicleTypeDetailsModel;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.MultiStateView;
import com.calnora.vin.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

public class VinSelectCarNameActivity extends VinBaseActivity{

    /**
     * Empty list handed to the adapter when it is created; results later go through the adapter's
     * setData, not this field.
     */
    private List<VinCarNameModel> listModels=new ArrayList<>();

    /**
     * 上次点击的时间
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between accepted clicks. Example: a click accepted at 10000
     * makes one at 11500 ignored (1500 is not over 2000), while one at 12001 is accepted and
     * becomes the new mark. With mLastClickTime starting at 0, the first click is always accepted.
     */
    public static final long TIME_INTERVAL = 2000L;
    private String manufactureCn;
    private String vehicleNameCn;
    private String vehicleOfYear;
    /**
     * Taken from the tapped item just before getQueryCar, which sends it as a parameter.
     */
    private String nameOfSales;
    TextView toolbarTitle;
    ImageView imgLogo;
    TextView tvCarName;
    RecyclerView recylerList;
    VinSelectCarNameAdapter vinSelectCarNameAdapter;
    MultiStateView multiStateView;
    private String carIcon;
    private String serachString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here in onCreate and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_select_car_name;
    }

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
    protected void initInjector() {

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        tvCarName = (TextView) findViewById(R.id.tv_car_name);
        recylerList = (RecyclerView) findViewById(R.id.recyler_list);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        // Missing extras stay null and flow as they are into the request parameters and the header
        // text.
        manufactureCn = getIntent().getStringExtra("manufactureCn");
        vehicleNameCn = getIntent().getStringExtra("vehicleNameCn");
        vehicleOfYear = getIntent().getStringExtra("vehicleOfYear");
        carIcon = getIntent().getStringExtra("carIcon");
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("选择销售名称");
        Glide.with(this)
                .load(carIcon)
                .placeholder(R.mipmap.icon_default_brand)
                .into(imgLogo);
        // Example: manufacturer and vehicle name joined with no separator, then a space, the year
        // and "年". A null part shows as "null" through string concatenation.
        tvCarName.setText(manufactureCn+vehicleNameCn+" "+vehicleOfYear+"年");
        // View 1 is the state set when getCarName fails, so tapping it retries.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarName();
            }
        });
        getCarName();


    }

    @Override
    protected void updateViews() {
        // getCarName's success callback fills the adapter created here, so this must run before
        // the first response arrives.
        recylerList.setLayoutManager(new LinearLayoutManager(this));
        vinSelectCarNameAdapter=new VinSelectCarNameAdapter(this,listModels);
        recylerList.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL,1, getResources().getColor(R.color.vin_appThemeBackgroundColor2)));

        recylerList.setAdapter(vinSelectCarNameAdapter);
        vinSelectCarNameAdapter.setOnitemclicklistener(new VinSelectCarNameAdapter.Onitemclicklistener() {
            @Override
            public void click(int position, VinCarNameModel details) {

                long currentTime = System.currentTimeMillis();
                // Taps within TIME_INTERVAL of the last accepted one are dropped. This stops
                // repeated taps from starting duplicate queries and opening the next screen more
                // than once.
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    nameOfSales=details.getNameOfSales();
                    getQueryCar();
                }
            }
        });

    }

private void getCarName()
{
    // Same state sequence as the brand screen: 3 before sending, 0 with data, 2 on an empty result
    // and 1 on error.
    multiStateView.setViewState(3);
    HashMap<String, String> params=new HashMap<>();
    params.put("manufactureCn",manufactureCn);
    params.put("vehicleNameCn",vehicleNameCn);
    params.put("vehicleOfYear",vehicleOfYear);
    // The empty search entry is sent in both branches; in the POST branch the whole map becomes
    // the JSON body.
    params.put("search","");

    Call<JSONObject> Call;
    if (isSolverel){
        Call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_SELECTCARNAMEOFSALES_SOLVEREL,params);

    }else {
        CApiService apiService = Api.createApiServiceForCVINJson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call = apiService.getVin(VinUrl.VIN_OE_SELECTCARNAMEOFSALES,body);
    }
    Call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel){

        @Override
        public void onPostSuccess(String json) {
            Gson gson = new Gson();
            List<VinCarNameModel> listModel = gson.fromJson(json,new TypeToken<List<VinCarNameModel> >() {}.getType());

            if (listModel!=null&&listModel.size()>0)
            {
                multiStateView.setViewState(0);
                // Results go straight to the adapter through setData, and listModels is left
                // untouched.
                vinSelectCarNameAdapter.setData(listModel);
            }
           else {
                VinUtils.ShowToastMessage(VinSelectCarNameActivity.this,getResources().getString(R.string.vin_no_result));
                multiStateView.setViewState(2);
            }
        }

        @Override
        protected void onPostError(String error) {
            super.onPostError(error);
            multiStateView.setViewState(1);
        }
    });
}


private void getQueryCar()
{
    // Unlike getCarName, this does not change the view state, so the sales list stays visible
    // during the query; the click throttle is the only guard against repeats.
    HashMap<String,String> params=new HashMap<>();
    params.put("vehicleOfYear",vehicleOfYear);
    params.put("manufactureCn",manufactureCn);
    params.put("vehicleNameCn",vehicleNameCn);
    params.put("nameOfSales",nameOfSales);
    Call<JSONObject> Call;
    if (isSolverel){
        Call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_QUERYCAR_SOLVEREL,params);

    }else {
        CApiService apiService = Api.createApiServiceForCVINJson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call = apiService.getVin(VinUrl.VIN_OE_QUERYCAR,body);
    }
    Call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel){

        @Override
        public void onPostSuccess(String json) {
            Gson gson = new Gson();
            List<VinVehicleTypeDetailsModel> listModel = gson.fromJson(json,new TypeToken<List<VinVehicleTypeDetailsModel> >() {}.getType());
            if (listModel!=null&&listModel.size()>0)
            {

                // A single match skips the list screen and opens the details screen directly.
                if(listModel.size()==1)
                {
                    VinSelectCarNameActivity.this.startActivity(new Intent(VinSelectCarNameActivity.this,VinDetailsActivity.class)
                            .putExtra("mikey",listModel.get(0).getMikey())
                            .putExtra("isSolverel",isSolverel));
                }
                else {
                    // Each match is copied field by field in server order, so the list screen
                    // receives only the mikey, manufacturer, production year, sales name and
                    // engine code.
                    List<VinMikeyModel> vinMikeyList=new ArrayList<>();
                    VinMikeyModel model;
                    for (int i=0;i<listModel.size();i++)
                    {
                        model=new VinMikeyModel();
                        model.setMikey(listModel.get(i).getMikey());
                        model.setManufacture_CN(listModel.get(i).getManufactureCn());
                        model.setYear_of_production(listModel.get(i).getYearOfProduction());
                        model.setName_of_sales(listModel.get(i).getNameOfSales());
                        model.setEngine_Code(listModel.get(i).getEngineCode());
                        vinMikeyList.add(model);
                    }
                    BaseListVin baseListVin=new BaseListVin();
                    baseListVin.setList(vinMikeyList);
                    // isHideSearch true tells the list screen to hide its search for this
                    // pre-filtered result.
                    VinSelectCarNameActivity.this.startActivity(new Intent(VinSelectCarNameActivity.this,VinMikeyListActivity.class)
                            .putExtra("mikeyList", baseListVin)
                            .putExtra("isHideSearch",true)
                            .putExtra("isSolverel",isSolverel));
                }
            }
            else {
                // No match only shows a toast; the view state is not changed, so the sales list
                // stays usable.
                VinUtils.ShowToastMessage(VinSelectCarNameActivity.this,getResources().getString(R.string.vin_no_result));
            }
        }

        @Override
        protected void onPostError(String error) {
            // Errors get only the base callback's handling, with no view state change here.
            super.onPostError(error);
        }
    });
}
}
