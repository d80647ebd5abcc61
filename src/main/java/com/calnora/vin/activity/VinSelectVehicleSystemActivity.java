/*
 * Shows the vehicle names for the brand passed in the launching Intent, fetches them from a remote
 * service and hands the chosen entry on to the year-selection screen. initInjector binds the
 * views, reads the carBrand and carIcon extras and registers with EventBus. initViews starts the
 * first fetch, and updateViews builds the adapter that the fetch's success callback fills.
 * getVehicleName moves the MultiStateView through loading, content, empty or error, and it runs
 * again from the search icon or a tap on the error view. Any EventBusCar event closes the screen
 * until onDestroy drops the subscription.
 */
package com.calnora.vin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinSelectVehicleSystemAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.VehicleNameListModel;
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

public class VinSelectVehicleSystemActivity extends VinBaseActivity {
    TextView toolbarTitle;
    EditText etSearch;
    ImageView imgSearch;
    RecyclerView recylerList;
    /**
     * Only the starting backing list handed to the adapter when it is built; fetched results reach
     * the adapter through setData rather than being added here.
     */
    private List<VehicleNameListModel> listModels = new ArrayList<>();
    VinSelectVehicleSystemAdapter vinSelectVehicleSystemAdapter;

    /**
     * Starts empty, so the first fetch sends an empty search term; retries from the error view
     * reuse whatever term was last submitted with the search icon.
     */
    private String serachString="";
    private String  carBrand;
    private String  carIcon;
    MultiStateView multiStateView;

    @Override
    protected void initInjector() {
        toolbarTitle = (TextView)findViewById(R.id.toolbar_title);
        etSearch = (EditText)findViewById(R.id.et_search);
        imgSearch = (ImageView)findViewById(R.id.img_search);
        recylerList = (RecyclerView)findViewById(R.id.recyler_list);
        multiStateView = (MultiStateView)findViewById(R.id.multiStateView);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The term is read only on this tap, so text typed but not submitted never reaches
                // a request.
                serachString = etSearch.getText().toString();
                getVehicleName();
            }
        });
        // carBrand is sent as a filter in every request, while carIcon is only forwarded to the
        // next screen; a missing extra yields null, which then goes into the request map as a null
        // value.
        carBrand = getIntent().getStringExtra("carBrand");
        carIcon = getIntent().getStringExtra("carIcon");
        // Paired with the unregister in onDestroy, so the subscription lasts for the activity's
        // whole life.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusCar event) {
        // The event's contents are ignored: any EventBusCar posted while this screen is registered
        // closes it, letting a later step dismiss the whole selection chain at once.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_select_vehicle_system;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("选择车型");
        // 1 = error state view: tap to retry
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVehicleName();
            }
        });
        // The success callback writes to the adapter created in updateViews, so that adapter must
        // exist by the time the response arrives.
        getVehicleName();
    }
    @Override
    protected void updateViews() {
        recylerList.setLayoutManager(new LinearLayoutManager(this));
        vinSelectVehicleSystemAdapter = new VinSelectVehicleSystemAdapter(this, listModels);
        recylerList.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.vin_appThemeBackgroundColor2)));
        recylerList.setAdapter(vinSelectVehicleSystemAdapter);

        // Both item listeners open the year screen with the same extras: the chosen model's two
        // names, plus carIcon and isSolverel, so the next screen queries the same backend.
        vinSelectVehicleSystemAdapter.setOnitemclicklistener2(new VinSelectVehicleSystemAdapter.Onitemclicklistener2() {
            @Override
            public void click(int posit, VehicleNameListModel model) {

                startActivity(new Intent(VinSelectVehicleSystemActivity.this, VinSelectYearActivity.class).
                        putExtra("vehicleNameCn",model.getVehicleNameCn()).
                        putExtra("manufactureCn",model.getManufactureCn()).
                        putExtra("carIcon",carIcon).
                        putExtra("isSolverel",isSolverel));
            }
        });
        vinSelectVehicleSystemAdapter.setOnitemclicklistener1(new VinSelectVehicleSystemAdapter.Onitemclicklistener1() {
            @Override
            public void click(int posit, VehicleNameListModel model) {
                startActivity(new Intent(VinSelectVehicleSystemActivity.this, VinSelectYearActivity.class).
                        putExtra("vehicleNameCn",model.getVehicleNameCn()).
                        putExtra("manufactureCn",model.getManufactureCn()).
                        putExtra("carIcon",carIcon).
                        putExtra("isSolverel",isSolverel));
            }
        });

    }

    private void getVehicleName() {
        // view states: 0 content, 1 error, 2 empty, 3 loading
        multiStateView.setViewState(3);
        Call<JSONObject> call = null;
        HashMap<String, String> maps = new HashMap<>();
        // vin 请求区分路径
        maps.put("carBrand",carBrand);     //品牌
        maps.put("search",serachString);

        // isSolverel picks the request form: a GET with the map as parameters, or a JSON POST to a
        // different service.
        if(isSolverel){
             call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_SELECTCARCEHICLENAME_SOLVEREL,maps);
        }else{
            // The non-Solverel path serializes the map as a JSON body; brand X with no search
            // gives an object holding carBrand X and search set to an empty string, with the empty
            // key kept rather than dropped.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
             call = Api.createApiServiceForCVINJson().getVin(VinUrl.VIN_OE_SELECTCARCEHICLENAME, body);
        }
        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this,isSolverel) {
            @Override
            public void onPostSuccess(String responseInfo) {
                // The response text is parsed as a JSON array; an empty array "[]" gives a list of
                // size 0 and falls into the toast-plus-empty-state branch.
                List<VehicleNameListModel> list  = new Gson().fromJson(responseInfo, new TypeToken<List<VehicleNameListModel>>(){}.getType());
                if(list != null&&list.size()>0){
                    multiStateView.setViewState(0);
                    vinSelectVehicleSystemAdapter.setData(list);
                }else{
                    VinUtils.ShowToastMessage(VinSelectVehicleSystemActivity.this,getResources().getString(R.string.vin_no_result));
                    multiStateView.setViewState(2);
                }
            }
            @Override
            protected void onPostError(String codeMsg) {
                // The base handling runs first, then the error view is shown, and tapping it
                // repeats the fetch.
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
