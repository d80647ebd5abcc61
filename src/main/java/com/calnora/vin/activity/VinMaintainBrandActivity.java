/*
 * Shows the parts for one maintenance category of a vehicle passed in as a VinTransmintModel
 * intent extra. initInjector reads that extra and looks up the views. updateViews fills the header
 * from the extra and requests the category's OE entry and products using mikey and category_id. On
 * success the first OE entry fills the name, OE number and price lines, and the products fill a
 * vertical RecyclerView; an empty product list switches to the empty view.
 */
package com.calnora.vin.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.CApiService;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinMaintenaceDetailsAdapter;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.VinMAintenacePartsDetailsModel;
import com.calnora.vin.entity.VinTransmintModel;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.MultiStateView;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class VinMaintainBrandActivity extends VinBaseActivity {

    private ImageView imgCarLogo;
    private TextView tvCarVehicleType;
    private TextView tvCarVin;
    private RecyclerView recylerList;
    private TextView tvPartsName;
    private TextView tvPoeCode;
    private TextView tvPrace;
    private LinearLayout linearCarLogo;
    private MultiStateView multiStateView;
    private VinTransmintModel vinTransmintModel;


    @Override
    protected void initInjector() {
        // Read here, before updateViews, which dereferences it without a check, so the starting
        // intent must carry "vinTransmintModel".
        vinTransmintModel = (VinTransmintModel) getIntent().getSerializableExtra("vinTransmintModel");
        imgCarLogo = (ImageView) findViewById(R.id.img_car_logo);
        tvCarVehicleType = (TextView) findViewById(R.id.tv_car_vehicle_type);
        tvCarVin = (TextView) findViewById(R.id.tv_car_vin);
        recylerList = (RecyclerView) findViewById(R.id.recyler_list);
        tvPartsName = (TextView) findViewById(R.id.tv_parts_name);
        tvPoeCode = (TextView) findViewById(R.id.tv_poe_code);
        tvPrace = (TextView) findViewById(R.id.tv_prace);
        linearCarLogo = (LinearLayout) findViewById(R.id.linear_car_logo);
        multiStateView = (MultiStateView) findViewById(R.id.multi_stateView);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_parameter;
    }

    @Override
    protected void initViews() {
        mToolbarTitle.setText("保养件");

    }

    @Override
    protected void updateViews() {
        tvCarVehicleType.setText(vinTransmintModel.getName_of_sales());
        tvCarVin.setText(vinTransmintModel.getVin());
        Glide.with(this).load("https://car-img.example/car_icon/" + vinTransmintModel.getCar_icon()).into(imgCarLogo);
        getQueryPrductOfCategory();
    }

    /**
     * The endpoint and request form follow isSolverel. There is no onPostError override, so
     * failures are left to the base callback and the view state is not changed here.
     */
    private void getQueryPrductOfCategory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mikey", vinTransmintModel.getMikey());
        params.put("category_id", vinTransmintModel.getCategory_id());
        Call<JSONObject> call;
        // Same split as VinDetailsActivity: GET query parameters for isSolverel, otherwise a JSON
        // POST body.
        if (isSolverel) {
            call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_QUERYPRDUCTOFCATEGORY_SOLVEREL, params);
        } else {
            CApiService apiService = Api.createApiServiceForCJson();
            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
            call = apiService.getVin(VinUrl.VIN_OE_QUERYPRDUCTOFCATEGORY, body);
        }
        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(this, isSolverel) {
            @Override
            public void onPostSuccess(String requestResult) {
                VinMAintenacePartsDetailsModel model = new Gson().fromJson(requestResult, new TypeToken<VinMAintenacePartsDetailsModel>() {
                }.getType());
                // Only the first OE entry is shown, and each line is set only when its value is
                // non-empty, so missing values leave the layout's own text.
                if (model.getOes() != null && model.getOes().size() > 0) {
                    if (!VinUtils.isEmpty(model.getOes().get(0).getOe_numbers())) {
                        tvPoeCode.setText("OE号：" + model.getOes().get(0).getOe_numbers());
                    }
                    if (!VinUtils.isEmpty(model.getOes().get(0).getPrice())) {
                        tvPrace.setText("参考价：¥" + model.getOes().get(0).getPrice());
                    }
                    if (!VinUtils.isEmpty(model.getOes().get(0).getCategory_name())) {
                        tvPartsName.setText(model.getOes().get(0).getCategory_name());
                    }
                }
                // The OE lines and the product list are filled independently. A response with an
                // OE entry but no products still fills the OE lines, then switches to the empty
                // view (state 2).
                if (model.getProducts() != null && model.getProducts().size() > 0) {
                    VinMaintenaceDetailsAdapter adapter = new VinMaintenaceDetailsAdapter(VinMaintainBrandActivity.this, model.getProducts());
                    // The layout manager and adapter are replaced on every successful response,
                    // not updated.
                    recylerList.setLayoutManager(new LinearLayoutManager(VinMaintainBrandActivity.this));
                    recylerList.setAdapter(adapter);
                } else {
                    // 2: empty view
                    if (multiStateView.getViewState() != 2) {
                        multiStateView.setViewState(2);
                    }
                }

            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
