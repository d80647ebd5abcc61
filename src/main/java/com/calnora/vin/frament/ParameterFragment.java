/*
 * Lets the user pick a mileage and a year-month for the vehicle supplied by the host activity,
 * then fetches maintenance data for that vehicle and opens a details screen with the result.
 * Tapping the mileage label downloads the mileage options, caches them in list and shows them in a
 * popup whose selection fills mileage. Tapping the date label opens a year-month picker that
 * rewrites the label. The confirm button requires a mileage, then sends the vehicle key, the
 * mileage and the date label text in one request, to one of two backends chosen by isSolverel.
 */
package com.calnora.vin.frament;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.solverel.Api;
import com.calnora.CApiService;
import com.calnora.vin.R;
import com.calnora.vin.activity.VinDetailsActivity;
import com.calnora.vin.activity.VinParameterDetailsActivity;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.base.VinBaseFragment;
import com.calnora.vin.entity.VinMileagesModel;
import com.calnora.vin.entity.VinParameterModel;
import com.calnora.vin.entity.VinTransmintModel;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.VinMileagesWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class ParameterFragment extends VinBaseFragment {

    TextView tvCurrentMileage;
    TextView tvCarVehicleType;
    TextView tvCarId;
    EditText etCarId;
    TextView btConfirm;
    TextView tvTime;
    private VinTransmintModel vinTransmintModel;
    /**
     * Built on first display with the list held at that moment, then reused for every later
     * display.
     */
    private VinMileagesWindow vinMileagesWindow;
    /**
     * Mileage options from the last fetch; empty until getMileages succeeds, and null if the
     * response parses to null, which makes the next tap fetch again.
     */
    private List<VinMileagesModel> list = new ArrayList<>();

    /**
     * Created lazily on the first tap of the date label and kept for the life of the fragment.
     */
    private TimePickerDialog mDialogAll;

    /**
     * Sent as the mileage parameter; stays null until a popup selection, and confirm refuses to
     * run while it is null or empty.
     */
    private String mileage;

    @Override
    protected void initInjector() {
        // Requires the fragment to be hosted by VinDetailsActivity; any other host throws
        // ClassCastException here.
        vinTransmintModel = ((VinDetailsActivity) getActivity()).getVinTransmintModel();
        // Looks views up in mRootView, so the layout from attachLayoutRes must already be
        // inflated.
        tvCurrentMileage = (TextView) mRootView.findViewById(R.id.tv_current_mileage);
        tvCarVehicleType = (TextView) mRootView.findViewById(R.id.tv_car_vehicle_type);
        tvCarId = (TextView) mRootView.findViewById(R.id.tv_car_id);
        etCarId = (EditText) mRootView.findViewById(R.id.et_car_id);
        btConfirm = (TextView) mRootView.findViewById(R.id.bt_confirm);
        tvTime = (TextView) mRootView.findViewById(R.id.tv_time);
    }

    @Override
    protected void initViews() {
        // The date label starts at the current month, so confirm works without the picker ever
        // being opened.
        tvTime.setText(VinUtils.formatTimeDifferenceYearMouth(System.currentTimeMillis()));
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mileage)){
                    VinUtils.ShowToastMessage(getActivity(), "请选择里程数");
                    return;
                }
                getParrameter();
            }
        });
        tvCurrentMileage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached options when present and only hits the network when there are
                // none, so the list is downloaded at most once per successful fetch.
                if (list != null && list.size() != 0) {
                    showSelectMileages();
                } else {
                    getMileages();
                }
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void updateViews() {

    }

    private void showTime() {
        if(mDialogAll == null){
            // Reads the theme's vin_AppThemeBg color for the picker, falling back to vin_white;
            // the TypedArray must be recycled after use.
            TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(new int[]
                    {com.solverel.R.attr.vin_AppThemeBg});
            int color = typedArray.getColor(0, getResources().getColor(com.solverel.R.color.vin_white));
            typedArray.recycle();

            // Bounds are computed only here, on first creation, so they stay fixed while the
            // dialog lives. The range is twenty years back from now: 20*365*24*60*60 is
            // 630,720,000 seconds, which still fits in an int before the 1000L widens it to
            // 630,720,000,000 ms; the wheel starts ten years back.
            mDialogAll = new TimePickerDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            tvTime.setText(VinUtils.formatTimeDifferenceYearMouth(millseconds));
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("选择时间")
                    .setYearText("年")
                    .setMonthText("月")
                    .setCyclic(false)
                    .setMinMillseconds(System.currentTimeMillis() - (20 * 365 * 24 * 60 * 60  * 1000L))
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis() - 10 * 365 * 24 * 60 * 60 * 1000L)
                    .setThemeColor(color)
                    .setType(Type.YEAR_MONTH)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.vin_TextColor666666))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.vin_BtColore94f4f))
                    .setWheelItemTextSize(12)
                    .build();
        }

        // Shown again on every tap under the tag year_month through the child fragment manager.
        mDialogAll.show(getChildFragmentManager(), "year_month");
    }

    /**
     * isSolverel picks the backend. One sends the map as GET parameters, the other posts it as a
     * JSON body. The keys are the same either way.
     */
    private void getParrameter() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("mikey", vinTransmintModel.getMikey());
        maps.put("mileage", mileage);
        // The date is sent as whatever text the label shows, so the label's format is the
        // request's time format.
        maps.put("time", tvTime.getText().toString());

        Call<JSONObject> call;
        if (isSolverel) {
            call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_MCFORMIKEY_SOLVEREL, maps);
        }else {
            Gson gsonFilter = new Gson();
            CApiService apiService = Api.createApiServiceForCJson();
            RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonFilter.toJson(maps));
            call = apiService.getVin(VinUrl.VIN_OE_MCFORMIKEY, bodys);
        }

        // The callback also receives isSolverel and hands the response payload to onPostSuccess as
        // a string.
        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(getActivity(), isSolverel) {
            @Override
            public void onPostSuccess(String data2) {
                VinParameterModel vinParameterModel = new Gson().fromJson(data2, new TypeToken<VinParameterModel>() {
                }.getType());
                // Opens the details screen only when recode is 0 and at least one category came
                // back; any other reply shows the no-result toast.
                if (vinParameterModel.getRecode() == 0 && vinParameterModel.getCategorys() != null && vinParameterModel.getCategorys().size() > 0) {
                    startActivity(new Intent(getActivity(), VinParameterDetailsActivity.class)
                            .putExtra("vinParameterModel", vinParameterModel)
                            .putExtra("vinTransmintModel", vinTransmintModel)
                            .putExtra("isSolverel", isSolverel));
                } else {
                    VinUtils.ShowToastMessage(getActivity(), getActivity().getResources().getString(R.string.vin_no_result));
                }
            }
        });
    }


    /**
     * Same two-backend split as getParrameter, but the request carries only mikey.
     */
    private void getMileages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mikey", vinTransmintModel.getMikey());
        Call<JSONObject> call = null;
        if (isSolverel) {
            call = Api.createApiServiceJson().getVinGet(VinUrl.VIN_OE_GETMILEAGES_SOLVEREL, params);
        }else {
            Gson gsonFilter = new Gson();
            CApiService apiService = Api.createApiServiceForCJson();
            RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonFilter.toJson(params));
            call = apiService.getVin(VinUrl.VIN_OE_GETMILEAGES, bodys);
        }

        call.enqueue(new VinCustomSolverelCallBack<JSONObject>(getActivity(), isSolverel) {
            @Override
            public void onPostSuccess(String data2) {
                // Replaces the cached list with the parsed reply; a non-empty result is shown at
                // once, an empty or null one shows the not-supported toast.
                list = new Gson().fromJson(data2, new TypeToken<List<VinMileagesModel>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    showSelectMileages();
                } else {
                    VinUtils.ShowToastMessage(getActivity(), getActivity().getResources().getString(R.string.vin_no_support));
                }
            }
        });
    }

    /**
     * Only called when list is non-empty, so the popup is never built from an empty list.
     */
    public void showSelectMileages() {
        if (vinMileagesWindow == null) {
            vinMileagesWindow = new VinMileagesWindow(getActivity(), list);
            vinMileagesWindow.setOnSelectMileagesClick(new VinMileagesWindow.OnSelectMileagesClick() {
                @Override
                public void onMileages(int position) {
                    // The click position is unused; the label and mileage are read from the
                    // window's own current selection.
                    tvCurrentMileage.setText(vinMileagesWindow.getSectionText());
                    mileage = vinMileagesWindow.getMileageText();
                }
            });
        }
        vinMileagesWindow.showData(getActivity(), 0f, 0f);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_parameter;
    }
}
