/*
 * Shows one vehicle's details as two linked lists: a left list of six category names and a right
 * list that flattens every category into one header row followed by its field rows. setData fills
 * both lists from the first entry of a VinDetailsModel and wires them together. A tap on a
 * category goes through startMove, which turns the category index into a row index of the flat
 * list and scrolls there, then through moveToCenter. Scrolling the right list makes
 * ItemHeaderDecoration report a category back through its check listener, which highlights that
 * category on the left. A scroll whose target lies below the screen ends in two steps:
 * moveToPosition sets move and mToPosition, and RecyclerViewListener finishes the job on a later
 * scroll event.
 */
package com.calnora.vin.frament;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.calnora.vin.R;
import com.calnora.vin.adapter.VinMaintainLevelFristAdapter;
import com.calnora.vin.adapter.VinMaintainSecondAdapter;
import com.calnora.vin.base.VinBaseFragment;
import com.calnora.vin.entity.MaintainFristModel;
import com.calnora.vin.entity.MaintainListModel;
import com.calnora.vin.entity.VinDetailsModel;
import com.calnora.vin.listener.CheckListener;
import com.calnora.vin.listener.ItemClickListener;
import com.calnora.vin.widget.ItemHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The views are looked up in initInjector and the scroll listener is added in initViews, so
 * setData can only run after both, once the views exist.
 */
public class MaintainFragment extends VinBaseFragment {

    /**
     * Right-hand flat list of header and field rows. Its layout manager is linearLayoutManager.
     */
    RecyclerView recylerList;
    RecyclerView recylerListSecond;

    /**
     * linearLayoutManager drives the right list and linearLayoutManager0 drives the left list;
     * moveToPosition reads only the first and moveToCenter only the second.
     */
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager0;
    /**
     * Six category models, each holding its own field rows. Index i here is group i of the flat
     * list.
     */
    private List<MaintainFristModel> listFirst = new ArrayList<>();
    /**
     * Flattened rows: for each group, one header row and then that group's field rows, in
     * listFirst order.
     */
    private List<MaintainListModel> listSecond = new ArrayList<>();
    private VinMaintainLevelFristAdapter vinMaintainLevelFristAdapter;
    private VinMaintainSecondAdapter vinMaintainSecondAdapter;
    private int fristPosition;
    /**
     * Set when the last category is tapped, and cleared by the next check callback, which it also
     * skips.
     */
    private boolean lastPosition;// 是否点击列表最后一个item
    private int moveCounts;
    /**
     * Right-list row that moveToPosition could only bring onto the screen. The scroll listener
     * later aligns it to the top.
     */
    private int mToPosition;// 被点击item的position
    /**
     * Set when the target row was below the screen. The scroll listener clears it on its first
     * handled event, so the second alignment happens only once.
     */
    public boolean move = false;// 记录是否需要执行二次跳转的动作

    @Override
    protected int attachLayoutRes() {
        // Layout resource inflated for this fragment; the two RecyclerView ids below must exist in
        // it.
        return R.layout.fragment_maintain;
    }

    @Override
    protected void initInjector() {

        // initViews reads recylerListSecond, so these lookups must have run before it.
        recylerList = (RecyclerView) mRootView.findViewById(R.id.recyler_list);
        recylerListSecond = (RecyclerView) mRootView.findViewById(R.id.recyler_list_second);
    }

    @Override
    protected void initViews() {
        // Added before any adapter exists. It acts only while move is true, and only
        // moveToPosition sets move.
        recylerListSecond.addOnScrollListener(new RecyclerViewListener());

    }

    @Override
    protected void updateViews() {

    }

    /**
     * Builds both lists and both adapters, then links the two lists in each direction. listFirst
     * and listSecond are only appended to here, so a second call adds another six groups after the
     * first.
     */
    public void setData(final VinDetailsModel vinDetailsModel) {
        //构建数据集
        MaintainFristModel maintainFristModel = new MaintainFristModel("车型概括");
        MaintainFristModel maintainFristModel1 = new MaintainFristModel("车身配置");
        MaintainFristModel maintainFristModel2 = new MaintainFristModel("外观配置");
        MaintainFristModel maintainFristModel3 = new MaintainFristModel("发动机配置");
        MaintainFristModel maintainFristModel4 = new MaintainFristModel("变速箱配置");
        MaintainFristModel maintainFristModel5 = new MaintainFristModel("轮胎配置");

        listFirst.add(maintainFristModel);
        listFirst.add(maintainFristModel1);
        listFirst.add(maintainFristModel2);
        listFirst.add(maintainFristModel3);
        listFirst.add(maintainFristModel4);
        listFirst.add(maintainFristModel5);

        // Only the first entry of getList() is shown. If the list is empty, get(0) throws
        // IndexOutOfBoundsException.
        VinDetailsModel.ListBean listBean = vinDetailsModel.getList().get(0);
        List<MaintainListModel> maintainListModels = new ArrayList<>();
        List<MaintainListModel> maintainListModels1 = new ArrayList<>();
        List<MaintainListModel> maintainListModels2 = new ArrayList<>();
        List<MaintainListModel> maintainListModels3 = new ArrayList<>();
        List<MaintainListModel> maintainListModels4 = new ArrayList<>();
        List<MaintainListModel> maintainListModels5 = new ArrayList<>();

        // Each row pairs a fixed label with the matching getter value. This first group has 16
        // rows.
        MaintainListModel maintainListModel1 = new MaintainListModel("车型识别码", listBean.getMikey());
        MaintainListModel maintainListModel2 = new MaintainListModel("主机厂", listBean.getManufacture_CN());
        MaintainListModel maintainListModel3 = new MaintainListModel("车型", listBean.getVehicle_Name_CN());
        MaintainListModel maintainListModel4 = new MaintainListModel("销售名称", listBean.getName_of_sales());
        MaintainListModel maintainListModel5 = new MaintainListModel("年款", listBean.getVehicle_of_year());
        MaintainListModel maintainListModel6 = new MaintainListModel("排放标准", listBean.getEmission_standards());
        MaintainListModel maintainListModel7 = new MaintainListModel("生产年份", listBean.getYear_of_production());
        MaintainListModel maintainListModel8 = new MaintainListModel("国产合资进口", listBean.getDomestic_joint_venture_imported());
        MaintainListModel maintainListModel9 = new MaintainListModel("发动机型号", listBean.getEngine_Code());
        MaintainListModel maintainListModel10 = new MaintainListModel("进气形式", listBean.getAir_intake_form());
        MaintainListModel maintainListModel11 = new MaintainListModel("燃油类型", listBean.getFuel_Type());
        MaintainListModel maintainListModel12 = new MaintainListModel("发动机描述", listBean.getEngine_description());
        MaintainListModel maintainListModel13 = new MaintainListModel("厂商指导价格(万元)", listBean.getGuide_price());
        MaintainListModel maintainListModel14 = new MaintainListModel("底盘号", listBean.getChassisNumber());
        MaintainListModel maintainListModel15 = new MaintainListModel("车辆类型", listBean.getVehicle_body_type());
        MaintainListModel maintainListModel16 = new MaintainListModel("发动机位置", listBean.getEngine_location());

        maintainListModels.add(maintainListModel1);
        maintainListModels.add(maintainListModel2);
        maintainListModels.add(maintainListModel3);
        maintainListModels.add(maintainListModel4);
        maintainListModels.add(maintainListModel5);
        maintainListModels.add(maintainListModel6);
        maintainListModels.add(maintainListModel7);
        maintainListModels.add(maintainListModel8);
        maintainListModels.add(maintainListModel9);
        maintainListModels.add(maintainListModel10);
        maintainListModels.add(maintainListModel11);
        maintainListModels.add(maintainListModel12);
        maintainListModels.add(maintainListModel13);
        maintainListModels.add(maintainListModel14);
        maintainListModels.add(maintainListModel15);
        maintainListModels.add(maintainListModel16);


        // Second group, 18 rows. The group sizes feed the offset sum in startMove.
        MaintainListModel maintainListModel17 = new MaintainListModel("长(mm)", listBean.getL());
        MaintainListModel maintainListModel18 = new MaintainListModel("宽(mm)", listBean.getW());
        MaintainListModel maintainListModel19 = new MaintainListModel("高(mm)", listBean.getH());
        MaintainListModel maintainListModel20 = new MaintainListModel("整备质量(Kg)", listBean.getCurb_weight());
        MaintainListModel maintainListModel21 = new MaintainListModel("最大载重质量(kg)", listBean.getMaximum_load());
        MaintainListModel maintainListModel22 = new MaintainListModel("前制动器类型", listBean.getFront_brake_type());
        MaintainListModel maintainListModel23 = new MaintainListModel("后制动器类型", listBean.getAfter_brake_type());
        MaintainListModel maintainListModel24 = new MaintainListModel("前悬挂类型", listBean.getFront_suspension_type());
        MaintainListModel maintainListModel25 = new MaintainListModel("后悬挂类型", listBean.getAfter_suspension_type());
        MaintainListModel maintainListModel26
            = new MaintainListModel("驱动方式", listBean.getDrive_type());
        MaintainListModel maintainListModel27 = new MaintainListModel("车身型式", listBean.getVehicle_body_type2());
        MaintainListModel maintainListModel28 = new MaintainListModel("行李厢容积(L)", listBean.getCompartment_volume());
        MaintainListModel maintainListModel29
            = new MaintainListModel("油箱容积(L)", listBean.getFuel_tank_capacity());
        MaintainListModel maintainListModel30 = new MaintainListModel("座位数(个)", listBean.getSeating());
        MaintainListModel maintainListModel31 = new MaintainListModel("最小离地间隙(mm)", listBean.getMinimum_ground_clearance());
        MaintainListModel maintainListModel32 = new MaintainListModel("最小转弯半径", listBean.getMinimum_bending_radius());
        MaintainListModel maintainListModel33 = new MaintainListModel("离去角", listBean.getDeparture_angle());
        MaintainListModel maintainListModel34 = new MaintainListModel("接近角", listBean.getApproach_angle());


        maintainListModels1.add(maintainListModel17);
        maintainListModels1.add(maintainListModel18);
        maintainListModels1.add(maintainListModel19);
        maintainListModels1.add(maintainListModel20);
        maintainListModels1.add(maintainListModel21);
        maintainListModels1.add(maintainListModel22);
        maintainListModels1.add(maintainListModel23);
        maintainListModels1.add(maintainListModel24);
        maintainListModels1.add(maintainListModel25);
        maintainListModels1.add(maintainListModel26);
        maintainListModels1.add(maintainListModel27);
        maintainListModels1.add(maintainListModel28);
        maintainListModels1.add(maintainListModel29);
        maintainListModels1.add(maintainListModel30);
        maintainListModels1.add(maintainListModel31);
        maintainListModels1.add(maintainListModel32);
        maintainListModels1.add(maintainListModel33);
        maintainListModels1.add(maintainListModel34);


        // Third group, 13 rows.
        MaintainListModel maintainListModel35 = new MaintainListModel("电动天窗", listBean.getPower_sunroof());
        MaintainListModel maintainListModel36 = new MaintainListModel("全景天窗", listBean.getPanoramic_sunroof());
        MaintainListModel maintainListModel37 = new MaintainListModel("氙气大灯", listBean.getXenon_headlamps());
        MaintainListModel maintainListModel38 = new MaintainListModel("前雾灯", listBean.getFront_fog_lamps());
        MaintainListModel maintainListModel39 = new MaintainListModel("后雨刷", listBean.getRear_wiper());
        MaintainListModel maintainListModel40 = new MaintainListModel("空调", listBean.getAir_conditioner());
        MaintainListModel maintainListModel41 = new MaintainListModel("自动空调", listBean.getAutomatic_air_conditioner());
        MaintainListModel maintainListModel42 = new MaintainListModel("车门数", listBean.getThe_door_number());
        MaintainListModel maintainListModel43 = new MaintainListModel("车篷型式", listBean.getVehicle_hood_type());
        MaintainListModel maintainListModel44 = new MaintainListModel("车顶型式", listBean.getVehicle_roof_type());
        MaintainListModel maintainListModel45
            = new MaintainListModel("轴距(mm)", listBean.getWheelbase());
        MaintainListModel maintainListModel46 = new MaintainListModel("前轮距(mm)", listBean.getFront_gauge());
        MaintainListModel maintainListModel47 = new MaintainListModel("后轮距(mm)", listBean.getRear_track());
        maintainListModels2.add(maintainListModel35);
        maintainListModels2.add(maintainListModel36);
        maintainListModels2.add(maintainListModel37);
        maintainListModels2.add(maintainListModel38);
        maintainListModels2.add(maintainListModel39);
        maintainListModels2.add(maintainListModel40);
        maintainListModels2.add(maintainListModel41);
        maintainListModels2.add(maintainListModel42);
        maintainListModels2.add(maintainListModel43);
        maintainListModels2.add(maintainListModel44);
        maintainListModels2.add(maintainListModel45);
        maintainListModels2.add(maintainListModel46);
        maintainListModels2.add(maintainListModel47);



        // Fourth group, 14 rows.
        MaintainListModel maintainListModel48 = new MaintainListModel("发动机特有技术", listBean.getEngine_technology());
        MaintainListModel maintainListModel49 = new MaintainListModel("驱动形式", listBean.getDrive_form());
        MaintainListModel maintainListModel50 = new MaintainListModel("最大功率转速(rpm)", listBean.getMaximum_power_speed());
        MaintainListModel maintainListModel51 = new MaintainListModel("最大扭矩转速(rpm)", listBean.getMaximum_torque_speed());
        MaintainListModel maintainListModel52 = new MaintainListModel("气缸排列形式", listBean.getCylinder_arrangement());
        MaintainListModel maintainListModel53 = new MaintainListModel("气缸数(个)", listBean.getNumber_of_cylinder());
        MaintainListModel maintainListModel54 = new MaintainListModel("气缸容积", listBean.getCapacity_ml());
        MaintainListModel maintainListModel55 = new MaintainListModel("每缸气门数(个)", listBean.getNumber_of_valves_per_cylinder());
        MaintainListModel maintainListModel56 = new MaintainListModel("缸径", listBean.getCylinder_diameter());
        MaintainListModel maintainListModel57 = new MaintainListModel("冷却方式", listBean.getCooling_way());
        MaintainListModel maintainListModel58
            = new MaintainListModel("最大马力(Ps)", listBean.getHP());
        MaintainListModel maintainListModel59 = new MaintainListModel("最大功率(kW)", listBean.getKW());
        MaintainListModel maintainListModel60 = new MaintainListModel("供油方式", listBean.getInjection_type());
        MaintainListModel maintainListModel61 = new MaintainListModel("压缩比", listBean.getCompression_ratio());


        maintainListModels3.add(maintainListModel48);
        maintainListModels3.add(maintainListModel49);
        maintainListModels3.add(maintainListModel50);
        maintainListModels3.add(maintainListModel51);
        maintainListModels3.add(maintainListModel52);
        maintainListModels3.add(maintainListModel53);
        maintainListModels3.add(maintainListModel54);
        maintainListModels3.add(maintainListModel55);
        maintainListModels3.add(maintainListModel56);
        maintainListModels3.add(maintainListModel57);
        maintainListModels3.add(maintainListModel58);
        maintainListModels3.add(maintainListModel59);
        maintainListModels3.add(maintainListModel60);
        maintainListModels3.add(maintainListModel61);


        // Fifth group, 10 rows.
        MaintainListModel maintainListModel62 = new MaintainListModel("助力类型", listBean.getPower_type());
        MaintainListModel maintainListModel63 = new MaintainListModel("变速器描述", listBean.getTransmission_description());
        MaintainListModel maintainListModel64 = new MaintainListModel("档位数", listBean.getNumber_of_gear());
        MaintainListModel maintainListModel65 = new MaintainListModel("变速箱品牌", listBean.getTransmission_brand());
        MaintainListModel maintainListModel66 = new MaintainListModel("波箱型号", listBean.getWave_box_type());
        MaintainListModel maintainListModel67 = new MaintainListModel("建议使用油品", listBean.getRecommended_use_of_oil());
        MaintainListModel maintainListModel68 = new MaintainListModel("原厂初装用量", listBean.getThe_original_installation_amount());
        MaintainListModel maintainListModel69 = new MaintainListModel("重力更换推荐用量", listBean.getRecommended_gravity_change());
        MaintainListModel maintainListModel70 = new MaintainListModel("机器循环清洗更换推荐用量", listBean.getMachine_cycle_cleaning());
        MaintainListModel maintainListModel71 = new MaintainListModel("变速箱类型", listBean.getTransmission_type());


        maintainListModels4.add(maintainListModel62);
        maintainListModels4.add(maintainListModel63);
        maintainListModels4.add(maintainListModel64);
        maintainListModels4.add(maintainListModel65);
        maintainListModels4.add(maintainListModel66);
        maintainListModels4.add(maintainListModel67);
        maintainListModels4.add(maintainListModel68);
        maintainListModels4.add(maintainListModel69);
        maintainListModels4.add(maintainListModel70);
        maintainListModels4.add(maintainListModel71);


        // Sixth group, 6 rows.
        MaintainListModel maintainListModel72 = new MaintainListModel("前轮胎规格", listBean.getFront_tire_type());
        MaintainListModel maintainListModel73 = new MaintainListModel("后轮胎规格", listBean.getAfter_tire_type());
        MaintainListModel maintainListModel74 = new MaintainListModel("前轮毂规格", listBean.getFront_wheel_hub_type());
        MaintainListModel maintainListModel75 = new MaintainListModel("后轮毂规格", listBean.getAfter_wheel_hub_type());
        MaintainListModel maintainListModel76 = new MaintainListModel("轮毂材料", listBean.getWheel_hub_material());
        MaintainListModel maintainListModel77 = new MaintainListModel("备胎规格", listBean.getSpare_tire_type());


        maintainListModels5.add(maintainListModel72);
        maintainListModels5.add(maintainListModel73);
        maintainListModels5.add(maintainListModel74);
        maintainListModels5.add(maintainListModel75);
        maintainListModels5.add(maintainListModel76);
        maintainListModels5.add(maintainListModel77);

        // Attaches each field list to its category by index, so the category at index k owns field
        // list k.
        listFirst.get(0).setList(maintainListModels);
        listFirst.get(1).setList(maintainListModels1);
        listFirst.get(2).setList(maintainListModels2);
        listFirst.get(3).setList(maintainListModels3);
        listFirst.get(4).setList(maintainListModels4);
        listFirst.get(5).setList(maintainListModels5);

        vinMaintainLevelFristAdapter = new VinMaintainLevelFristAdapter(getActivity(), listFirst);
        // A tap scrolls the right list to the tapped group and tries to centre the tapped category
        // in the left list.
        vinMaintainLevelFristAdapter.setOnitemclicklistener(new VinMaintainLevelFristAdapter.Onitemclicklistener() {
            @Override
            public void click(int postion, MaintainFristModel maintainFristModel) {
                // Tapping the last category raises lastPosition, so the first check callback after
                // it returns early and the selection set by the tap stays.
                fristPosition = postion;
                if (fristPosition == listFirst.size() - 1) {
                    lastPosition = true;
                }

                // Passes checkable as true, so startMove always scrolls the right list for a tap
                // instead of only recording the tag.
                startMove(postion, true);
                moveToCenter(postion);

            }

        });
        // moveToCenter needs this manager to turn an adapter position into a child index of
        // recylerList.
        linearLayoutManager0 = new LinearLayoutManager(getActivity());
        recylerList.setLayoutManager(linearLayoutManager0);
        recylerList.setAdapter(vinMaintainLevelFristAdapter);

        // Builds the flat list. With the sizes above, the headers land at 0, 17, 36, 50, 65 and
        // 76, and the list holds 83 rows.
        for (int i = 0; i < listFirst.size(); i++) {

            // Header row: the group title with an empty value, marked by setFristTitle(true).
            MaintainListModel maintainListModel = new MaintainListModel(listFirst.get(i).getTitle(), "");
            maintainListModel.setFristTitle(true);
            // Header and field rows of group i all get tag i as a string, and the same head title.
            // startMove uses this tag for setCurrentTag.
            maintainListModel.setTag(String.valueOf(i));
            maintainListModel.setHeadTitle(listFirst.get(i).getTitle());
            listSecond.add(maintainListModel);
            for (int j = 0; j < listFirst.get(i).getList().size(); j++) {
                // These are the same objects held in listFirst's groups, so the tag and title set
                // here are also visible through listFirst.
                listFirst.get(i).getList().get(j).setTag(String.valueOf(i));
                listFirst.get(i).getList().get(j).setHeadTitle(listFirst.get(i).getTitle());
                listSecond.add(listFirst.get(i).getList().get(j));
            }

        }

        // The row-click callback only calls view.getId() and discards the result, so a tap on a
        // right-hand row does nothing here.
        vinMaintainSecondAdapter =
            new VinMaintainSecondAdapter(getActivity(), listSecond, new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    view.getId();
                }
            });
        // The decoration gets the same flat list that the adapter shows, so its row indices line
        // up with the adapter positions.
        ItemHeaderDecoration<MaintainListModel> itemHeaderDecoration =
            new ItemHeaderDecoration<>(getActivity(), listSecond);
        itemHeaderDecoration.setData(listSecond);// 设置悬停索引条目所需的item信息
        recylerListSecond.addItemDecoration(itemHeaderDecoration);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recylerListSecond.setLayoutManager(linearLayoutManager);
        // The decoration reports a group index and a flag. startMove either scrolls the list or
        // only records the tag, and in both cases highlights that group on the left.
        itemHeaderDecoration.setCheckListener(new CheckListener() {
            @Override
            public void check(int position, boolean checkable) {
                // Swallows exactly one callback after the last category was tapped, and clears the
                // flag so that later callbacks act normally.
                if (lastPosition) {
                    lastPosition = false;
                    return;
                }
                startMove(position, checkable);
                moveToCenter(position);

            }
        });

        recylerListSecond.setAdapter(vinMaintainSecondAdapter);

    }

    /**
     * Maps a group index to its header row in listSecond: the sum of the sizes of all earlier
     * groups, plus one header row for each earlier group. For group 2: 16 + 18 = 34, plus 2 = 36.
     */
    private void startMove(int position, boolean checkable) {
        int number = 0;// 当前分组之前所有分组的条目数
        // If position is equal to or greater than listFirst.size(), get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < position; i++) {
            number += listFirst.get(i).getList().size();
        }

        // When checkable is true the right list scrolls to the header row; when it is false only
        // the current group tag is stored.
        if (checkable) {
            moveToPosition(number+position);
        } else {

            // setCurrentTag is called on the class itself, not on the decoration instance that was
            // created in setData.
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));// 记录当前的分组索引
        }

        // Runs in both branches, so the left list always highlights the given group.
        vinMaintainLevelFristAdapter.setSelectionPosition(position);

    }

    /**
     * Scrolls the left list so that the category row's top edge moves to the vertical middle of
     * the list. It acts only when that row is on the screen and is not the first visible row.
     */
    public void moveToCenter(int postion) {
        // 参数是要居中的item position
        int itemPosition = postion - linearLayoutManager0.findFirstVisibleItemPosition();
        // The bound excludes index 0, so a category that is the first visible row is never moved.
        // Rows off the screen are skipped, because they have no child view.
        if (itemPosition > 0 && itemPosition < linearLayoutManager0.getChildCount()) {
            View childView = recylerList.getChildAt(postion - linearLayoutManager0.findFirstVisibleItemPosition());
            Log.i("<<<<<<",postion - linearLayoutManager0.findFirstVisibleItemPosition()+"");
            // Distance from the row's top edge to the middle of the list. With a top of 600 and a
            // height of 800 this gives 600 - 400 = 200, so the list scrolls 200 px down and the
            // row's top ends up at 400. A row above the middle gives a negative value and scrolls
            // up.
            int y = (childView.getTop()) - (recylerList.getHeight() / 2);
            Log.i("<<<<<<",childView.getTop()+"ssssss");
            Log.i("<<<<<<",y+"");
            recylerList.smoothScrollBy(0,y);
        }
    }


    /**
     * 滑动到指定位置
     *
     * @param position
     */
    private void moveToPosition(int position) {
        // Only rows that are laid out have child views, so the three cases below depend on where
        // the target lies relative to the visible range.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (position < firstItem) {
            // Target above the screen: scrollToPosition brings it into view, and for a row above
            // the visible range it ends up at the top.
            recylerListSecond.scrollToPosition(position);
        } else if (position <= lastItem) {
            // Target already on the screen: its child index is its offset from the first visible
            // row. Scrolling by its top edge puts it flush with the top of the list.
            int top = recylerListSecond.getChildAt(position - firstItem).getTop();
            recylerListSecond.scrollBy(0, top);
        } else {
            // Target below the screen: scrollToPosition only brings it into view at the bottom, so
            // the row is saved and the listener makes a second scroll that brings it to the top.
            recylerListSecond.scrollToPosition(position);
            mToPosition = position;
            move = true;
        }

    }

    /**
     * Finishes a scroll that moveToPosition started toward a row below the screen. Each callback
     * clears move before it scrolls, so only one of the two ever applies the correction.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Handles the first scroll event after the jump. scrollBy here triggers onScrolled
            // again, but move is already false by then, so the correction does not repeat.
            if (move) {
                move = false;
                int n = mToPosition - linearLayoutManager.findFirstVisibleItemPosition();
                // If the target row is still not laid out, the correction is dropped, and since
                // move is already cleared it is not retried.
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs the same correction once the list comes to rest, in case onScrolled had not
            // handled it yet.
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
}
