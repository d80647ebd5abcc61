/*
 * Lets the user pick a province, then a city, then an area from server lists, shown one level at a
 * time in a single ListView, and returns the choice to the caller. The flag field holds the
 * current level (0, 1 or 2), and MyAdapter reads the matching list for both counts and rows. The
 * item click handler loads the next level through AddressPresenter and raises flag on success.
 * Picking an area packs the ids and names into the result intent, while the top back button lowers
 * flag and redisplays the level above without reloading.
 */
package com.solverel.ui.registerlogin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.AddressItemBean;
import com.solverel.common.okhttp.formvp.presenter.AddressPresenter;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.TStatusView;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorActivity extends BasePresenterActivity {

    private ListView lv_address_province;
    AddressPresenter addressPresenter;
    TStatusView status_view;
    MyAdapter adapter;
    String provinceId;
    String cityId;
    String areaId;
    String province = "";
    String city = "";
    String area = "";
    /**
     * Current level: 0 for provinces, 1 for cities, 2 for areas. The adapter and both the click
     * and back handlers branch on it, so each change must be followed by notifyDataSetChanged.
     */
    int flag = 0;
    /**
     * One list per level. Each is replaced with the server result on success and kept when moving
     * back, so earlier levels reappear without a new request.
     */
    List<AddressItemBean> recordsListOne = new ArrayList<>();
    List<AddressItemBean> recordsListTwo = new ArrayList<>();
    List<AddressItemBean> recordsListThree = new ArrayList<>();
    /**
     * False while a city or area request is in flight, so further taps are ignored until the
     * request's callback sets it back to true.
     */
    Boolean click = true;
    int isfrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_selector);
        // The caller must supply "isfrom" as a numeric string; a missing or non-numeric value
        // makes Integer.parseInt throw, so onCreate fails. The parsed value becomes the result
        // code.
        isfrom = Integer.parseInt(getIntent().getStringExtra("isfrom"));
        WindowsUtil.setTitleCompat(this, "选择地址");
        WindowsUtil.setTopLeftClick(this);
        addressPresenter = new AddressPresenter(this);
        initView();
        // The adapter is attached before the province request, so the list fills in when
        // notifyDataSetChanged runs in the callback.
        adapter = new MyAdapter();
        lv_address_province.setAdapter(adapter);
        getProvinceAddress();
    }

    private void getProvinceAddress() {
        status_view.showLoading();
        // On success the province list replaces recordsListOne; flag is still 0, so the adapter
        // shows it.
        addressPresenter.getProvinceAddress(response -> {
            status_view.finish();
            if (response.isSuccess()) {
                recordsListOne = response.getResult();
                adapter.notifyDataSetChanged();
            }


        }, throwable -> {
            Log.d("TAG", "throwable");
        });
    }

    private void initView() {
        lv_address_province = (ListView) findViewById(R.id.lv_address_province);
        status_view = (TStatusView) findViewById(R.id.status_view);
        lv_address_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // click is cleared first so taps made during the request are dropped; both the
                // success and failure callbacks restore it.
                if (click) {
                    click = false;
                    if (flag == 0) {
                        status_view.showLoading();
                        //占响应省份数据
                        province = recordsListOne.get(position).getName();
                        // position indexes the list of the level on screen, because the adapter's
                        // row count came from that same list.
                        provinceId = recordsListOne.get(position).getId();
                        //调到市级网络请求
                        recordsListTwo.clear();
                        addressPresenter.getCityAddress(provinceId, response -> {
                            status_view.finish();
                            if (response.isSuccess()) {
                                // flag rises only on success, so an unsuccessful response leaves
                                // the user on the province level to try again.
                                flag = 1;
                                recordsListTwo = response.getResult();
                                adapter.notifyDataSetChanged();
                            }
                            click = true;


                        }, throwable -> {
                            Log.d("TAG", "throwable");
                            status_view.finish();
                            click = true;
                        });
                    } else if (flag == 1) {
                        status_view.showLoading();
                        cityId = recordsListTwo.get(position).getId();
                        city = recordsListTwo.get(position).getName();
                        //调到县级网络请求
                        recordsListThree.clear();
                        // Areas come from the same getCityAddress call, keyed by the chosen city
                        // id instead of the province id.
                        addressPresenter.getCityAddress(cityId, response -> {
                            status_view.finish();
                            if (response.isSuccess()) {
                                flag = 2;
                                recordsListThree = response.getResult();
                                adapter.notifyDataSetChanged();
                            }
                            click = true;


                        }, throwable -> {
                            Log.d("TAG", "throwable");
                            status_view.finish();
                            click = true;
                        });
                    } else if (flag == 2) {
                        // The last level sends no request; click stays false because the activity
                        // finishes here.
                        areaId = recordsListThree.get(position).getId();
                        area = recordsListThree.get(position).getName();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Ids are written as strings by concatenation and names as they are
                        // stored; the whole bundle goes back with isfrom as the result code.
                        bundle.putString("provinceId", provinceId + "");
                        bundle.putString("cityId", cityId + "");
                        bundle.putString("areaId", areaId + "");
                        bundle.putString("province", province);
                        bundle.putString("city", city);
                        bundle.putString("area", area);
                        intent.putExtras(bundle);
                        setResult(isfrom, intent);
                        finish();
                }


            }
        }
        });

        // Back moves up one level without clearing any list, for example from areas (flag 2) to
        // the city list of the chosen province. At flag 0 it closes the activity without setting a
        // result.
        findViewById(R.id.top_back).setOnClickListener(v -> {
            if (flag == 0) {
                finish();
            } else if (flag == 1) {
                flag = 0;
                adapter.notifyDataSetChanged();
            } else if (flag == 2) {
                flag = 1;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Serves rows from whichever list flag selects. getItem and getItemId return null and 0; the
     * click handler reads the lists directly by position instead.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (flag == 0) {
                return recordsListOne.size();
            } else if (flag == 1) {
                return recordsListTwo.size();
            } else if (flag == 2) {
                return recordsListThree.size();
            }
            // Any flag outside 0 to 2 shows an empty list.
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is given. Both branches then set
            // the text from the current level's list, so recycled rows always show the current
            // names.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_province, null);
                TextView tv_item_province = (TextView) convertView.findViewById(R.id.tv_item_province);
                if (flag == 0) {
                    tv_item_province.setText(recordsListOne.get(position).getName());
                } else if (flag == 1) {
                    tv_item_province.setText(recordsListTwo.get(position).getName());
                } else if (flag == 2) {
                    tv_item_province.setText(recordsListThree.get(position).getName());
                }
            } else {
                TextView tv_item_province = (TextView) convertView.findViewById(R.id.tv_item_province);
                if (flag == 0) {
                    tv_item_province.setText(recordsListOne.get(position).getName());
                } else if (flag == 1) {
                    tv_item_province.setText(recordsListTwo.get(position).getName());
                } else if (flag == 2) {
                    tv_item_province.setText(recordsListThree.get(position).getName());
                }
            }

            return convertView;
        }
    }

}
