/*
 * Flat description of one vehicle type, grouping series, sales and manufacturer names, engine and
 * chassis details, status values, pricing, images, and launch and production dates. Every field is
 * a String with a plain getter and setter, so no value is parsed, checked or converted, and each
 * stays null until it is set. Field names are camelCase, unlike the underscore names in
 * VinSynchroModel, which carries some of the same data, so copying between the two must be done
 * field by field. Unlike the other vin models, this class does not implement Serializable.
 */
package com.calnora.vin.entity;

/**
 * vin车系详情
 */
public class VinVehicleTypeDetailsModel {

    /**
     * mikey has no comment of its own; it also appears in VinSynchroModel and VinTransmintModel,
     * making it the one field present in all three classes.
     */
    private String mikey;
    // 车系名称
    private String vehicleSeriesNameCn;
    // 车型图标
    private String carIcon;
    // 销售名称
    private String nameOfSales;
    // 厂商名称
    private String manufactureCn;
    // 发动机代码
    private String engineCode;
    // 车型年款
    private String vehicleOfYear;
    // 车型名称
    private String vehicleNameCn;
    //Manufactor_ON	原厂制造商编码
    private String manufactor;
    //Chassis_No	车型底盘号
    private String chassisNumber;
    //Airintake_form	车型进气形式
    private String airIntakeForm;
    //Production_Status	车型生产状态
    private String productionStatus;
    //Sales_Status	车型销售状态
    private String salesStatus;
    //Engine_Description	发动机描述
    private String engineDescription;
    // 发动机位置
    private String engineLocation;
    //Year_of_EOP_Date	车款生产停用年份
    private String eopYear;
    //CarImg	车款图像
    private String carImg;
    //Country	生产国
    private String country;
    //Domestic_Or_Joint_Venture_NO_Imported
    // 国产合资进口车型
    private String domesticJointVentureImported;
    //Emission_standards	排放标准
    private String	emissionStandards;
    //Guide_price	指导价（元）
    private String guidePrice	;
    // 车型级别
    private String vehicleLevel;
    //车系车身型
    private String vehicleBodyType;
    //车型销售版本
    private String salesVersion;
    //Car_brand	车型汽车品牌
    private String carBrand;
    //Fuel_type	车型燃油类型
    private String fuelType	;
    //Launch_year	发布日期（年）
    private String launchYear;
    //Launch_month	发布日期（月）
    private String launchMonth;
    //Year_of_production_Date	车款生产年份
    private String yearOfProduction;

    /**
     * The accessors below do not follow the field order; adding a field means writing its getter
     * and setter by hand, because nothing in this class generates them.
     */
    public String getMikey() {
        return mikey;
    }

    public void setMikey(String mikey) {
        this.mikey = mikey;
    }

    public String getManufactureCn() {
        return manufactureCn;
    }

    public void setManufactureCn(String manufactureCn) {
        this.manufactureCn = manufactureCn;
    }

    public String getVehicleSeriesNameCn() {
        return vehicleSeriesNameCn;
    }

    public void setVehicleSeriesNameCn(String vehicleSeriesNameCn) {
        this.vehicleSeriesNameCn = vehicleSeriesNameCn;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getVehicleNameCn() {
        return vehicleNameCn;
    }

    public void setVehicleNameCn(String vehicleNameCn) {
        this.vehicleNameCn = vehicleNameCn;
    }

    public String getNameOfSales() {
        return nameOfSales;
    }

    public void setNameOfSales(String nameOfSales) {
        this.nameOfSales = nameOfSales;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }


    public String getSalesVersion() {
        return salesVersion;
    }

    public void setSalesVersion(String salesVersion) {
        this.salesVersion = salesVersion;
    }


    public String getVehicleOfYear() {
        return vehicleOfYear;
    }

    public void setVehicleOfYear(String vehicleOfYear) {
        this.vehicleOfYear = vehicleOfYear;
    }

    public String getEmissionStandards() {
        return emissionStandards;
    }

    public void setEmissionStandards(String emissionStandards) {
        this.emissionStandards = emissionStandards;
    }

    public String getVehicleBodyType() {
        return vehicleBodyType;
    }

    public void setVehicleBodyType(String vehicleBodyType) {
        this.vehicleBodyType = vehicleBodyType;
    }

    public String getVehicleLevel() {
        return vehicleLevel;
    }

    public void setVehicleLevel(String vehicleLevel) {
        this.vehicleLevel = vehicleLevel;
    }

    /**
     * The price comes back as the exact text stored, so callers must parse it before doing
     * arithmetic or sorting; sorted as text, "10000" comes before "9000" because '1' sorts before
     * '9'.
     */
    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    /**
     * Launch year and month are held in two separate fields, so building a date needs both: a year
     * string and a month string such as "3" combine into one month only after each has been
     * parsed.
     */
    public String getLaunchYear() {
        return launchYear;
    }

    public void setLaunchYear(String launchYear) {
        this.launchYear = launchYear;
    }

    public String getLaunchMonth() {
        return launchMonth;
    }

    public void setLaunchMonth(String launchMonth) {
        this.launchMonth = launchMonth;
    }

    /**
     * Production year and end-of-production year are independent strings; nothing checks that
     * eopYear is not earlier than yearOfProduction.
     */
    public String getYearOfProduction() {
        return yearOfProduction;
    }

    public void setYearOfProduction(String yearOfProduction) {
        this.yearOfProduction = yearOfProduction;
    }

    public String getEopYear() {
        return eopYear;
    }

    public void setEopYear(String eopYear) {
        this.eopYear = eopYear;
    }
    /**
     * Production status and sales status are separate strings, so a type may carry different
     * values for each; no allowed values are enforced here.
     */
    public String getProductionStatus() {
        return productionStatus;
    }

    public void setProductionStatus(String productionStatus) {
        this.productionStatus = productionStatus;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    /**
     * This is stored as free text rather than an enum, so any value the setter receives is kept,
     * and callers must compare strings.
     */
    public String getDomesticJointVentureImported() {
        return domesticJointVentureImported;
    }

    public void setDomesticJointVentureImported(String domesticJointVentureImported) {
        this.domesticJointVentureImported = domesticJointVentureImported;
    }


    /**
     * engineCode carries the same kind of value as Engine_Code in VinSynchroModel; both are
     * Strings and differ only in field naming.
     */
    public String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }
    public String getAirIntakeForm() {
        return airIntakeForm;
    }

    public void setAirIntakeForm(String airIntakeForm) {
        this.airIntakeForm = airIntakeForm;
    }
    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }
    public String getEngineDescription() {
        return engineDescription;
    }

    public void setEngineDescription(String engineDescription) {
        this.engineDescription = engineDescription;
    }
    public String getEngineLocation() {
        return engineLocation;
    }

    public void setEngineLocation(String engineLocation) {
        this.engineLocation = engineLocation;
    }
    /**
     * carIcon and carImg are two separate image fields; this class neither loads nor checks either
     * value and only stores the text it is given.
     */
    public String getCarIcon() {
        return carIcon;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }


    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

}
