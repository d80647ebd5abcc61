/*
 * Shows the model years for one manufacturer and vehicle name chosen on the previous screen and
 * passes the chosen year on to the car-name screen. The Intent extras fill the header (logo
 * through Glide, combined name) and the request. getVehicleName fetches the years with the same
 * GET-or-JSON-POST split keyed on isSolverel and moves the MultiStateView through loading,
 * content, empty or error. Tapping the error view repeats the fetch, and any EventBusCar event
 * finishes the screen until onDestroy unregisters it.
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
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinSelectYearAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.VinCarYearModel;
import com.calnora.vin.eventbus.EventBusCar;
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

public class VinSelectYearActivity extends VinBaseActivity {


    TextView toolbarTitle;
    ImageView imgLogo;
    TextView tvCarName;
    RecyclerView recylerList;
    MultiStateView multiStateView;
    VinSelectYearAdapter vinSelectYearAdapter;
    private String manufactureCn;
    private String vehicleNameCn;
    private String carIcon;

    private List<VinCarYearModel> listModels = new ArrayList<>();

    private String serachString;

    @Override
    protected void initInjector() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        tvCarName = (TextView) findViewById(R.id.tv_car_name);
        recylerList = (RecyclerView) findViewById(R.id.recyler_list);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);

        // Both names are sent as request filters and joined for the header; if either extra is
        // absent it is null, and string concatenation shows the literal text null.
        manufactureCn = getIntent().getStringExtra("manufactureCn");
        vehicleNameCn = getIntent().getStringExtra("vehicleNameCn");
        carIcon = getIntent().getStringExtra("carIcon");
        // Registered for the whole life of the activity; a single EventBusCar post closes this
        // screen together with the vehicle-name screen, which subscribes the same way.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusCar event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_select_year;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("选择年份");
        // The placeholder brand icon shows until the image at carIcon has loaded.
        Glide.with(this).
                load(carIcon).
                placeholder(R.mipmap.icon_default_brand).
                into(imgLogo);
        // The names are joined with no separator, so manufacturer A and vehicle B display as AB.
        tvCarName.setText(manufactureCn+vehicleNameCn);

        // 1 = error state view: tap to retry
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVehicleName();
            }
        });
        getVehicleName();
    }

    @Override
    protected void updateViews() {
        recylerList.setLayoutManager(new LinearLayoutManager(this));
        vinSelectYearAdapter = new VinSelectYearAdapter(this, listModels);
        recylerList.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.vin_appThemeBackgroundColor2)));
        recylerList.setAdapter(vinSelectYearAdapter);
        vinSelectYearAdapter.setOnitemclicklistener(new VinSelectYearAdapter.Onitemclicklistener() {
            @Override
            public void click(int posit, VinCarYearModel model) {
                // Every extra received is passed on, plus the chosen year, so the car-name screen
                // has the full selection and uses the same backend flag.
                startActivity(new Intent(VinSelectYearActivity.this, VinSelectCarNameActivity.class).
                        putExtra("vehicleNameCn",vehicleNameCn).
                        putExtra("isSolverel",isSolverel).
                        putExtra("manufactureCn",manufactureCn).
                        putExtra("carIcon",carIcon).
                        putExtra("vehicleOfYear",model.getVehicleOfYear()));
            }
        });
    }

    private void getVehicleName() {
        // view states: 0 content, 1 error, 2 empty, 3 loading
        multiStateView.setViewState(3);
        Call<JSONObject> call = null;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("manufactureCn",manufactureCn);
        maps.put("vehicleNameCn",vehicleNameCn);
        // The search term here is always an empty string, so the year request carries no free-text
        // filter.
        maps.put("search","");

        // isSolverel picks a GET with the map as parameters or a JSON POST to a different service,
        // the same split as the previous screen.
        if(isSolverel){
             // Uses the Solverel years endpoint as a GET with the map as its parameters; the other
             // branch posts the same map as JSON to a different service.
             call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_SELECTYEARS_SOLVEREL,maps);
        }else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
             call = Api.createApiServiceForCVINJson().getVin(VinUrl.VIN_OE_SELECTYEARS, body);
        }
        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel) {
            @Override
            public void onPostSuccess(String responseInfo) {

                // Parsed as a JSON array of years; "[]" gives size 0, which leads to a toast and
                // the empty state, while a non-empty list goes to the adapter created in
                // updateViews.
                List<VinCarYearModel> list  = new Gson().fromJson(responseInfo, new TypeToken<List<VinCarYearModel>>(){}.getType());
                 if(list != null&&list.size()>0){
                        multiStateView.setViewState(0);
                        vinSelectYearAdapter.setData(list);
                    }else{
                     VinUtils.ShowToastMessage(VinSelectYearActivity.this,getResources().getString(R.string.vin_no_result));
                     multiStateView.setViewState(2);
                    }
            }

            @Override
            protected void onPostError(String codeMsg) {
                // The base error handling runs first, then the error view whose tap calls
                // getVehicleName again.
                super.onPostError(codeMsg);
                multiStateView.setViewState(1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
