/*
 * Displays one vehicle's header and a grid of its parameter categories. Both models arrive as
 * serializable intent extras read in initViews: vinTransmintModel supplies the sales name, VIN and
 * icon, and the categorys of vinParameterModel fill the grid.
 */
package com.calnora.vin.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinParameterAdapter;
import com.calnora.vin.base.VinBaseActivity;
import com.calnora.vin.entity.VinParameterModel;
import com.calnora.vin.entity.VinTransmintModel;
import com.calnora.vin.widget.NoScrollRecyclerView;

public class VinParameterDetailsActivity extends VinBaseActivity {
    ImageView imgCarLogo;
    TextView tvCarVehicleType;
    TextView tvCarVin;
    EditText etOeCode;
    TextView btConfirm;
    NoScrollRecyclerView recylerList;
    TextView tvOfficialManual;
    private VinParameterModel vinParameterModel;

    private VinTransmintModel vinTransmintModel;

    @Override
    protected void initInjector() {
        imgCarLogo = findViewById(R.id.img_car_logo);
        tvCarVehicleType = findViewById(R.id.tv_car_vehicle_type);
        tvCarVin = findViewById(R.id.tv_car_vin);
        etOeCode = findViewById(R.id.et_oe_code);
        btConfirm = findViewById(R.id.bt_confirm);
        recylerList = findViewById(R.id.recyler_list);
        tvOfficialManual = findViewById(R.id.tv_official_manual);
    }

    @Override
    protected void initViews() {
        vinParameterModel = (VinParameterModel) getIntent().getSerializableExtra("vinParameterModel");
        vinTransmintModel = (VinTransmintModel) getIntent().getSerializableExtra("vinTransmintModel");
        // The sales name is set only when it is present, while the VIN and the icon below are set
        // in every case.
        if(tvCarVehicleType != null && vinTransmintModel.getName_of_sales() != null){
            tvCarVehicleType.setText(vinTransmintModel.getName_of_sales());
        }

        tvCarVin.setText(vinTransmintModel.getVin());
        // The icon file name from the model is appended to a fixed image path and loaded into the
        // logo view by Glide.
        Glide.with(this).load("https://partsco-car-img.example/car_icon/" + vinTransmintModel.getCar_icon()).into(imgCarLogo);



        VinParameterAdapter vinMikeyAdapter = new VinParameterAdapter(this, vinParameterModel.getCategorys());

        // A span count of 3 lays the categories out three per row; for example, 7 categories give
        // rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recylerList.setLayoutManager(layoutManager);
        recylerList.setAdapter(vinMikeyAdapter);
    }

    @Override
    protected void updateViews() {
        mToolbarTitle.setText("保养记录");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vin_parameter_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
