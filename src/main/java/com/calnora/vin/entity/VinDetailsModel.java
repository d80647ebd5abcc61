/*
 * Holds one vehicle lookup result as plain mutable data: a message, two int values, a boolean flag
 * and a list of nested ListBean records, each a flat set of String attributes reached through
 * getter and setter pairs. No method validates, converts or computes anything. Getters return the
 * stored field and setters overwrite it, so unset fields keep Java defaults (null, 0, false). The
 * outer class and ListBean both implement Serializable, which lets serialization of a
 * VinDetailsModel also write the ListBean records held in its list as part of the same object
 * graph.
 */
package com.calnora.vin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and bytes written
 * before the change then fail to read back with InvalidClassException. Weigh this before editing
 * fields if instances are ever stored or sent through Java serialization.
 */
public class VinDetailsModel implements Serializable {

    /**
     * Free text, null until setMsg runs; nothing here checks it against recode.
     */
    private String msg;
    /**
     * Primitive int, so a fresh instance reports 0 here until setRecode is called. A 0 read back
     * cannot tell whether it was set to 0 or never set at all.
     */
    private int recode;
    /**
     * Follows the same default rule as recode: 0 until setFrequency runs. No method here compares
     * it with checkFrequency or limits its range, so any int, including a negative one, is stored
     * as given.
     */
    private int frequency;
    /**
     * Primitive boolean, false until set. The JavaBeans conventions accept the "is" prefix of
     * isCheckFrequency as a property reader only for primitive boolean. Changing the type to
     * Boolean would leave that getter unrecognised by strict introspection unless it is renamed as
     * well.
     */
    private boolean checkFrequency;
    /**
     * Declared as the List interface, which is not itself Serializable. Serializing this object
     * only succeeds when the list assigned here is a serializable implementation such as ArrayList
     * and its elements are serializable. Null until setList runs.
     */
    private List<ListBean> list;



    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites any earlier message; null is stored as is, so getMsg can still return null after
     * a call.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRecode() {
        return recode;
    }

    public void setRecode(int recode) {
        this.recode = recode;
    }
    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
    public boolean isCheckFrequency() {
        return checkFrequency;
    }

    public void setCheckFrequency(boolean checkFrequency) {
        this.checkFrequency = checkFrequency;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the returned reference changes this model's contents. It returns null when setList was never
     * called, so callers that iterate it need a null check.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as given, so later edits the caller makes to that list
     * show up here too. Null is accepted and clears the field.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so a record needs no enclosing VinDetailsModel and can be built as new
     * VinDetailsModel.ListBean(). It must be Serializable because serializing the outer object
     * reaches these instances through list; otherwise that write throws NotSerializableException.
     * It also declares no serialVersionUID, so the same field-change rule as the outer class
     * applies.
     */
    public static class ListBean implements Serializable{
        /**
         * Along with stroke, car_icon and car_img, this is one of the few field names starting in
         * lower case. For these, the field name and the JavaBeans property name derived from the
         * getter coincide: getMikey gives "mikey".
         */
        private String mikey;

        /**
         * Capitalised field names differ from the property names derived from their getters.
         * getAfter_brake_type gives the JavaBeans property "after_brake_type" (first letter
         * lowered), while anything reading fields directly sees "After_brake_type". Renaming
         * either the field or its getter therefore changes a name that binding code using that
         * route depends on, even though Java callers of the getter are unaffected.
         */
        private String After_brake_type;
        private String After_tire_type;
        private String After_wheel_hub_type;
        private String Air_conditioner;
        private String Automatic_air_conditioner;
        private String Air_intake_form;
        /**
         * Capacity and Capacity_ml are independent strings. Setting one never updates the other,
         * so code that fills one must fill the other itself if both are read later.
         */
        private String Capacity;
        private String Capacity_ml;
        private String Curb_weight;
        private String Maximum_load;
        private String Cylinder_arrangement;
        private String Drive_type;
        private String Drive_form;
        private String Emission_standards;
        private String EOP_Year;
        /**
         * Under the JavaBeans decapitalisation rule, a name whose first two letters are both upper
         * case keeps its case. So getEOP_Year yields the property "EOP_Year" rather than
         * "eOP_Year", unlike most fields here; the setter's parameter name has no effect on this.
         */
        private String Engine_technology;
        private String Three_yuan_catalysts;
        private String Number_of_valves_per_cylinder;
        private String Compression_ratio;
        private String Injection_type;
        /**
         * Introspection lowers only the first letter here, because the second letter is already
         * lower case: getMiIT_integrated_fuel_consumption yields
         * "miIT_integrated_fuel_consumption".
         */
        private String MiIT_integrated_fuel_consumption;
        private String Front_brake_type;
        private String Front_suspension_type;
        private String After_suspension_type;
        private String Front_gauge;
        private String Front_tire_type;
        private String Front_wheel_hub_type;
        private String Wheel_hub_material;
        private String Fuel_Type;
        private String Fuel_tank_capacity;
        private String Compartment_volume;
        private String H;
        /**
         * Launch_month and Launch_year are separate strings with no parsing or range check, so a
         * value such as "13" or an empty string is stored unchanged. Any date arithmetic has to
         * parse both itself.
         */
        private String Launch_month;
        private String Launch_year;
        private String Transmission_type;
        private String Machine_cycle_cleaning;
        private String Maximum_torque_speed;
        private String Minimum_bending_radius;
        private String Number_of_cylinder;
        private String Number_of_gear;
        private String Peak_torque;
        private String Power_type;
        private String Production_status;
        private String Recommended_use_of_oil;
        private String Rear_wiper;
        private String Sales_status;
        private String Seating;
        private String Country;
        private String Suburban_district_Fuel_consumption;
        private String City_Fuel_consumption;
        /**
         * Like EOP_Year, these names begin with two capitals and keep their case under
         * introspection: getKW and getHP give the properties "KW" and "HP".
         */
        private String KW;
        private String HP;
        private String L;
        private String Spare_tire_type;
        private String Steering_machine_form;
        private String Fuel_label;
        private String Rear_track;
        private String W;
        private String Wheelbase;
        private String Xenon_headlamps;
        private String Domestic_joint_venture_imported;
        private String Vehicle_Series_Name_CN;
        private String Name_of_sales;
        private String Manufactor;
        private String CarBrand;
        /**
         * Stored as a plain string with no length or character check, so setChassisNumber accepts
         * any text, including null or empty.
         */
        private String ChassisNumber;
        private String Sales_version;
        private String Vehicle_of_year;
        private String Vehicle_body_type;
        private String Vehicle_level;
        /**
         * Kept as text with no parsing here, so callers that need arithmetic must convert it
         * themselves and handle empty or non-numeric values.
         */
        private String Guide_price;
        private String Vehicle_roof_type;
        private String Vehicle_hood_type;
        private String The_door_number;
        /**
         * This is a separate field from Vehicle_body_type; neither setter touches the other.
         */
        private String Vehicle_body_type2;
        private String Vehicle_Name_CN;
        private String Year_of_production;
        private String Manufacture_CN;
        /**
         * car_icon and car_img use lower-case names, and their setters assign through this.
         * because each parameter has exactly the field's name.
         */
        private String car_icon;
        private String car_img;
        private String Acceleration_time;
        private String Top_speed;

        private String Panoramic_sunroof;
        private String Front_fog_lamps;
        private String The_original_installation_amount;

        private String Recommended_gravity_change;
        private String Departure_angle;
        private String Approach_angle;
        private String Engine_Code;
        private String Engine_description;
        private String Transmission_description ;
        private String Cooling_way;

        private String Cylinder_diameter;
        private String stroke;
        private String Power_sunroof;
        private String Maximum_power_speed;

        private String Transmission_brand;
        private String Wave_box_type;
        private String Minimum_ground_clearance;
        private String Engine_location;

        /**
         * Accessor names keep the field's underscores and capitals after "get" or "set"
         * (getAfter_brake_type, not a camel-case form), so code that looks them up by name must
         * use these exact spellings.
         */
        public String getMikey() {
            return mikey;
        }

        public void setMikey(String mikey) {
            this.mikey = mikey;
        }

        public String getManufacture_CN() {
            return Manufacture_CN;
        }

        /**
         * The parameter manufacture_CN differs from the field Manufacture_CN only in the case of
         * its first letter, and Java treats that as a different name, so this bare assignment
         * reaches the field. Renaming the parameter to exactly Manufacture_CN would make the line
         * assign the parameter to itself and leave the field unchanged. That is why setMikey,
         * setStroke, setCar_icon and setCar_img, whose parameters do share the field's exact name,
         * need this.
         */
        public void setManufacture_CN(String manufacture_CN) {
            Manufacture_CN = manufacture_CN;
        }

        public String getVehicle_Series_Name_CN() {
            return Vehicle_Series_Name_CN;
        }

        public void setVehicle_Series_Name_CN(String vehicle_Series_Name_CN) {
            Vehicle_Series_Name_CN = vehicle_Series_Name_CN;
        }

        public String getVehicle_Name_CN() {
            return Vehicle_Name_CN;
        }

        public void setVehicle_Name_CN(String vehicle_Name_CN) {
            Vehicle_Name_CN = vehicle_Name_CN;
        }

        public String getName_of_sales() {
            return Name_of_sales;
        }

        public void setName_of_sales(String name_of_sales) {
            Name_of_sales = name_of_sales;
        }

        public String getManufactor() {
            return Manufactor;
        }

        public void setManufactor(String manufactor) {
            Manufactor = manufactor;
        }

        public String getCarBrand() {
            return CarBrand;
        }

        public void setCarBrand(String carBrand) {
            CarBrand = carBrand;
        }

        public String getChassisNumber() {
            return ChassisNumber;
        }

        public void setChassisNumber(String chassisNumber) {
            ChassisNumber = chassisNumber;
        }

        public String getSales_version() {
            return Sales_version;
        }

        public void setSales_version(String sales_version) {
            Sales_version = sales_version;
        }

        public String getVehicle_of_year() {
            return Vehicle_of_year;
        }

        public void setVehicle_of_year(String vehicle_of_year) {
            Vehicle_of_year = vehicle_of_year;
        }

        public String getEmission_standards() {
            return Emission_standards;
        }

        public void setEmission_standards(String emission_standards) {
            Emission_standards = emission_standards;
        }

        public String getVehicle_body_type() {
            return Vehicle_body_type;
        }

        public void setVehicle_body_type(String vehicle_body_type) {
            Vehicle_body_type = vehicle_body_type;
        }

        public String getVehicle_level() {
            return Vehicle_level;
        }

        public void setVehicle_level(String vehicle_level) {
            Vehicle_level = vehicle_level;
        }

        public String getGuide_price() {
            return Guide_price;
        }

        public void setGuide_price(String guide_price) {
            Guide_price = guide_price;
        }

        public String getLaunch_year() {
            return Launch_year;
        }

        public void setLaunch_year(String launch_year) {
            Launch_year = launch_year;
        }

        public String getLaunch_month() {
            return Launch_month;
        }

        public void setLaunch_month(String launch_month) {
            Launch_month = launch_month;
        }

        public String getYear_of_production() {
            return Year_of_production;
        }

        public void setYear_of_production(String year_of_production) {
            Year_of_production = year_of_production;
        }

        public String getEOP_Year() {
            return EOP_Year;
        }

        /**
         * eOP_Year and EOP_Year differ only in the first letter, so this assignment writes the
         * field under the same case rule as the other capitalised setters.
         */
        public void setEOP_Year(String eOP_Year) {
            EOP_Year = eOP_Year;
        }

        public String getProduction_status() {
            return Production_status;
        }

        public void setProduction_status(String production_status) {
            Production_status = production_status;
        }

        public String getSales_status() {
            return Sales_status;
        }

        public void setSales_status(String sales_status) {
            Sales_status = sales_status;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getDomestic_joint_venture_imported() {
            return Domestic_joint_venture_imported;
        }

        public void setDomestic_joint_venture_imported(String domestic_joint_venture_imported) {
            Domestic_joint_venture_imported = domestic_joint_venture_imported;
        }

        public String getEngine_Code() {
            return Engine_Code;
        }

        public void setEngine_Code(String engine_Code) {
            Engine_Code = engine_Code;
        }

        public String getCapacity_ml() {
            return Capacity_ml;
        }

        public void setCapacity_ml(String capacity_ml) {
            Capacity_ml = capacity_ml;
        }

        public String getCapacity() {
            return Capacity;
        }

        public void setCapacity(String capacity) {
            Capacity = capacity;
        }

        public String getAir_intake_form() {
            return Air_intake_form;
        }

        public void setAir_intake_form(String air_intake_form) {
            Air_intake_form = air_intake_form;
        }

        public String getFuel_Type() {
            return Fuel_Type;
        }

        public void setFuel_Type(String fuel_Type) {
            Fuel_Type = fuel_Type;
        }

        public String getFuel_label() {
            return Fuel_label;
        }

        public void setFuel_label(String fuel_label) {
            Fuel_label = fuel_label;
        }

        public String getHP() {
            return HP;
        }

        /**
         * hP and HP are distinct identifiers here too, so the assignment writes the field.
         */
        public void setHP(String hP) {
            HP = hP;
        }

        public String getKW() {
            return KW;
        }

        public void setKW(String kW) {
            KW = kW;
        }

        public String getMaximum_power_speed() {
            return Maximum_power_speed;
        }

        public void setMaximum_power_speed(String maximum_power_speed) {
            Maximum_power_speed = maximum_power_speed;
        }

        public String getPeak_torque() {
            return Peak_torque;
        }

        public void setPeak_torque(String peak_torque) {
            Peak_torque = peak_torque;
        }

        public String getMaximum_torque_speed() {
            return Maximum_torque_speed;
        }

        public void setMaximum_torque_speed(String maximum_torque_speed) {
            Maximum_torque_speed = maximum_torque_speed;
        }

        public String getCylinder_arrangement() {
            return Cylinder_arrangement;
        }

        public void setCylinder_arrangement(String cylinder_arrangement) {
            Cylinder_arrangement = cylinder_arrangement;
        }

        public String getNumber_of_cylinder() {
            return Number_of_cylinder;
        }

        public void setNumber_of_cylinder(String number_of_cylinder) {
            Number_of_cylinder = number_of_cylinder;
        }

        public String getNumber_of_valves_per_cylinder() {
            return Number_of_valves_per_cylinder;
        }

        public void setNumber_of_valves_per_cylinder(String number_of_valves_per_cylinder) {
            Number_of_valves_per_cylinder = number_of_valves_per_cylinder;
        }

        public String getCompression_ratio() {
            return Compression_ratio;
        }

        public void setCompression_ratio(String compression_ratio) {
            Compression_ratio = compression_ratio;
        }

        public String getInjection_type() {
            return Injection_type;
        }

        public void setInjection_type(String injection_type) {
            Injection_type = injection_type;
        }

        public String getMiIT_integrated_fuel_consumption() {
            return MiIT_integrated_fuel_consumption;
        }

        public void setMiIT_integrated_fuel_consumption(String miIT_integrated_fuel_consumption) {
            MiIT_integrated_fuel_consumption = miIT_integrated_fuel_consumption;
        }

        public String getCity_Fuel_consumption() {
            return City_Fuel_consumption;
        }

        public void setCity_Fuel_consumption(String city_Fuel_consumption) {
            City_Fuel_consumption = city_Fuel_consumption;
        }

        public String getSuburban_district_Fuel_consumption() {
            return Suburban_district_Fuel_consumption;
        }

        public void setSuburban_district_Fuel_consumption(String suburban_district_Fuel_consumption) {
            Suburban_district_Fuel_consumption = suburban_district_Fuel_consumption;
        }

        public String getAcceleration_time() {
            return Acceleration_time;
        }

        public void setAcceleration_time(String acceleration_time) {
            Acceleration_time = acceleration_time;
        }

        public String getTop_speed() {
            return Top_speed;
        }

        public void setTop_speed(String top_speed) {
            Top_speed = top_speed;
        }

        public String getEngine_technology() {
            return Engine_technology;
        }

        public void setEngine_technology(String engine_technology) {
            Engine_technology = engine_technology;
        }

        public String getThree_yuan_catalysts() {
            return Three_yuan_catalysts;
        }

        public void setThree_yuan_catalysts(String three_yuan_catalysts) {
            Three_yuan_catalysts = three_yuan_catalysts;
        }

        public String getCooling_way() {
            return Cooling_way;
        }

        public void setCooling_way(String cooling_way) {
            Cooling_way = cooling_way;
        }

        public String getCylinder_diameter() {
            return Cylinder_diameter;
        }

        public void setCylinder_diameter(String cylinder_diameter) {
            Cylinder_diameter = cylinder_diameter;
        }

        public String getStroke() {
            return stroke;
        }

        /**
         * The parameter and the field share the name stroke, so this. is required; a bare stroke =
         * stroke would assign the parameter to itself and leave the field null.
         */
        public void setStroke(String stroke) {
            this.stroke = stroke;
        }

        public String getEngine_description() {
            return Engine_description;
        }

        public void setEngine_description(String engine_description) {
            Engine_description = engine_description;
        }

        public String getTransmission_type() {
            return Transmission_type;
        }

        public void setTransmission_type(String transmission_type) {
            Transmission_type = transmission_type;
        }

        public String getTransmission_description() {
            return Transmission_description;
        }

        public void setTransmission_description(String transmission_description) {
            Transmission_description = transmission_description;
        }

        public String getNumber_of_gear() {
            return Number_of_gear;
        }

        public void setNumber_of_gear(String number_of_gear) {
            Number_of_gear = number_of_gear;
        }

        public String getFront_brake_type() {
            return Front_brake_type;
        }

        public void setFront_brake_type(String front_brake_type) {
            Front_brake_type = front_brake_type;
        }

        public String getAfter_brake_type() {
            return After_brake_type;
        }

        public void setAfter_brake_type(String after_brake_type) {
            After_brake_type = after_brake_type;
        }

        public String getFront_suspension_type() {
            return Front_suspension_type;
        }

        public void setFront_suspension_type(String front_suspension_type) {
            Front_suspension_type = front_suspension_type;
        }

        public String getAfter_suspension_type() {
            return After_suspension_type;
        }

        public void setAfter_suspension_type(String after_suspension_type) {
            After_suspension_type = after_suspension_type;
        }

        public String getSteering_machine_form() {
            return Steering_machine_form;
        }

        public void setSteering_machine_form(String steering_machine_form) {
            Steering_machine_form = steering_machine_form;
        }

        public String getPower_type() {
            return Power_type;
        }

        public void setPower_type(String power_type) {
            Power_type = power_type;
        }

        public String getMinimum_ground_clearance() {
            return Minimum_ground_clearance;
        }

        public void setMinimum_ground_clearance(String minimum_ground_clearance) {
            Minimum_ground_clearance = minimum_ground_clearance;
        }

        public String getMinimum_bending_radius() {
            return Minimum_bending_radius;
        }

        public void setMinimum_bending_radius(String minimum_bending_radius) {
            Minimum_bending_radius = minimum_bending_radius;
        }

        public String getDeparture_angle() {
            return Departure_angle;
        }

        public void setDeparture_angle(String departure_angle) {
            Departure_angle = departure_angle;
        }

        public String getApproach_angle() {
            return Approach_angle;
        }

        public void setApproach_angle(String approach_angle) {
            Approach_angle = approach_angle;
        }

        public String getEngine_location() {
            return Engine_location;
        }

        public void setEngine_location(String engine_location) {
            Engine_location = engine_location;
        }

        public String getDrive_type() {
            return Drive_type;
        }

        public void setDrive_type(String drive_type) {
            Drive_type = drive_type;
        }

        public String getDrive_form() {
            return Drive_form;
        }

        public void setDrive_form(String drive_form) {
            Drive_form = drive_form;
        }

        public String getVehicle_body_type2() {
            return Vehicle_body_type2;
        }

        public void setVehicle_body_type2(String vehicle_body_type2) {
            Vehicle_body_type2 = vehicle_body_type2;
        }

        public String getL() {
            return L;
        }

        public void setL(String l) {
            L = l;
        }

        public String getW() {
            return W;
        }

        public void setW(String w) {
            W = w;
        }

        public String getH() {
            return H;
        }

        public void setH(String h) {
            H = h;
        }

        public String getWheelbase() {
            return Wheelbase;
        }

        public void setWheelbase(String wheelbase) {
            Wheelbase = wheelbase;
        }

        public String getFront_gauge() {
            return Front_gauge;
        }

        public void setFront_gauge(String front_gauge) {
            Front_gauge = front_gauge;
        }

        public String getRear_track() {
            return Rear_track;
        }

        public void setRear_track(String rear_track) {
            Rear_track = rear_track;
        }

        public String getCurb_weight() {
            return Curb_weight;
        }

        public void setCurb_weight(String curb_weight) {
            Curb_weight = curb_weight;
        }

        public String getMaximum_load() {
            return Maximum_load;
        }

        public void setMaximum_load(String maximum_load) {
            Maximum_load = maximum_load;
        }

        public String getFuel_tank_capacity() {
            return Fuel_tank_capacity;
        }

        public void setFuel_tank_capacity(String fuel_tank_capacity) {
            Fuel_tank_capacity = fuel_tank_capacity;
        }

        public String getCompartment_volume() {
            return Compartment_volume;
        }

        public void setCompartment_volume(String compartment_volume) {
            Compartment_volume = compartment_volume;
        }

        public String getVehicle_roof_type() {
            return Vehicle_roof_type;
        }

        public void setVehicle_roof_type(String vehicle_roof_type) {
            Vehicle_roof_type = vehicle_roof_type;
        }

        public String getVehicle_hood_type() {
            return Vehicle_hood_type;
        }

        public void setVehicle_hood_type(String vehicle_hood_type) {
            Vehicle_hood_type = vehicle_hood_type;
        }

        public String getThe_door_number() {
            return The_door_number;
        }

        public void setThe_door_number(String the_door_number) {
            The_door_number = the_door_number;
        }

        public String getSeating() {
            return Seating;
        }

        public void setSeating(String seating) {
            Seating = seating;
        }

        public String getFront_tire_type() {
            return Front_tire_type;
        }

        public void setFront_tire_type(String front_tire_type) {
            Front_tire_type = front_tire_type;
        }

        public String getAfter_tire_type() {
            return After_tire_type;
        }

        public void setAfter_tire_type(String after_tire_type) {
            After_tire_type = after_tire_type;
        }

        public String getFront_wheel_hub_type() {
            return Front_wheel_hub_type;
        }

        public void setFront_wheel_hub_type(String front_wheel_hub_type) {
            Front_wheel_hub_type = front_wheel_hub_type;
        }

        public String getAfter_wheel_hub_type() {
            return After_wheel_hub_type;
        }

        public void setAfter_wheel_hub_type(String after_wheel_hub_type) {
            After_wheel_hub_type = after_wheel_hub_type;
        }

        public String getWheel_hub_material() {
            return Wheel_hub_material;
        }

        public void setWheel_hub_material(String wheel_hub_material) {
            Wheel_hub_material = wheel_hub_material;
        }

        public String getSpare_tire_type() {
            return Spare_tire_type;
        }

        public void setSpare_tire_type(String spare_tire_type) {
            Spare_tire_type = spare_tire_type;
        }

        public String getPower_sunroof() {
            return Power_sunroof;
        }

        public void setPower_sunroof(String power_sunroof) {
            Power_sunroof = power_sunroof;
        }

        public String getPanoramic_sunroof() {
            return Panoramic_sunroof;
        }

        public void setPanoramic_sunroof(String panoramic_sunroof) {
            Panoramic_sunroof = panoramic_sunroof;
        }

        public String getXenon_headlamps() {
            return Xenon_headlamps;
        }

        public void setXenon_headlamps(String xenon_headlamps) {
            Xenon_headlamps = xenon_headlamps;
        }

        public String getFront_fog_lamps() {
            return Front_fog_lamps;
        }

        public void setFront_fog_lamps(String front_fog_lamps) {
            Front_fog_lamps = front_fog_lamps;
        }

        public String getRear_wiper() {
            return Rear_wiper;
        }

        public void setRear_wiper(String rear_wiper) {
            Rear_wiper = rear_wiper;
        }

        public String getAir_conditioner() {
            return Air_conditioner;
        }

        public void setAir_conditioner(String air_conditioner) {
            Air_conditioner = air_conditioner;
        }

        public String getAutomatic_air_conditioner() {
            return Automatic_air_conditioner;
        }

        public void setAutomatic_air_conditioner(String automatic_air_conditioner) {
            Automatic_air_conditioner = automatic_air_conditioner;
        }

        public String getCar_icon() {
            return car_icon;
        }

        /**
         * As in setStroke, this. separates the field car_icon from the parameter of the same name.
         */
        public void setCar_icon(String car_icon) {
            this.car_icon = car_icon;
        }

        public String getTransmission_brand() {
            return Transmission_brand;
        }

        public void setTransmission_brand(String transmission_brand) {
            Transmission_brand = transmission_brand;
        }

        public String getWave_box_type() {
            return Wave_box_type;
        }

        public void setWave_box_type(String wave_box_type) {
            Wave_box_type = wave_box_type;
        }

        public String getRecommended_use_of_oil() {
            return Recommended_use_of_oil;
        }

        public void setRecommended_use_of_oil(String recommended_use_of_oil) {
            Recommended_use_of_oil = recommended_use_of_oil;
        }

        public String getThe_original_installation_amount() {
            return The_original_installation_amount;
        }

        public void setThe_original_installation_amount(String the_original_installation_amount) {
            The_original_installation_amount = the_original_installation_amount;
        }

        public String getRecommended_gravity_change() {
            return Recommended_gravity_change;
        }

        public void setRecommended_gravity_change(String recommended_gravity_change) {
            Recommended_gravity_change = recommended_gravity_change;
        }

        public String getMachine_cycle_cleaning() {
            return Machine_cycle_cleaning;
        }

        public void setMachine_cycle_cleaning(String machine_cycle_cleaning) {
            Machine_cycle_cleaning = machine_cycle_cleaning;
        }

        public String getCar_img() {
            return car_img;
        }

        /**
         * The same this. rule holds for car_img, whose parameter shares the field's name.
         */
        public void setCar_img(String car_img) {
            this.car_img = car_img;
        }
    }
}
