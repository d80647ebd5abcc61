/*
 * Holds string constants for request paths and image base addresses used by the VIN features,
 * built by prefixing feature paths with one of two base segments.
 */
package com.calnora.vin.url;

/**
 * Endpoint paths relative to each API service's base URL. Most features have a pair: a plain path
 * used with CApiService as a JSON POST body, and a _SOLVEREL path used with Api as a GET with query
 * parameters. isSolverel chooses between them.
 */
public class VinUrl {

    public static final String APP_API_BASE = "";
    /**
     * Prefix for the Mattrio interface paths below, for example VIN_OE_MCFORMIKEY becomes
     * app/recognition/Mattrio/MaintenanceCycleInterface/getMcForMikey.
     */
    public static final String VIN_API_BASE = "app/recognition/";
    /**
     * Prefix for the self/vehicle/model paths used by the car brand, name, sales name, year and
     * info lookups.
     */
    public static final String VIN_API_BASE2 = "vehicle-recognition/";


    //            车联网资源网
    public static final String VIN_API_CAR_IMG = "http://vehicle-pictures.example/car_img/";
    //            品牌图标
    public static final String VIN_API_CAR_ICON = "https://vehicle-pictures.example/car_icon/";

    //            配件图标
    public static final String VIN_API_CATEGORY = "http://vehicle-pictures.example/category/";

    //通过Vin识别
    public static final String VIN_QUERY_VIN = VIN_API_BASE + "Mattrio/VinInterface/query_vin";
    /**
     * From here most paths are non-final statics: each is computed once when the class initializes
     * and can be reassigned at run time, while VIN_QUERY_VIN and VIN_OE_BYCATEGORYS stay final
     * constants.
     */
    public static String VIN_QUERY_VIN_SOLVEREL = "cjh/queryByVin";

    //通过Mikey识别
    public static String VIN_QUERY_MIKEY = VIN_API_BASE + "Mattrio/CarInterface/query_mikey";
    public static String VIN_QUERY_MIKEY_SOLVEREL = "cjh/queryByMikey";
    /**
     * Brand, vehicle name, sales name, year and vehicle info form a chain of lookups, each pairing
     * a VIN_API_BASE2 path with a cjh path.
     */
    public static String VIN_OE_SELECTCARMANUFACTURE = VIN_API_BASE2 + "self/vehicle/model/carbrand";
    public static String VIN_OE_SELECTCARMANUFACTURE_SOLVEREL = "cjh/queryCarBrand";

    public static String VIN_OE_SELECTCARCEHICLENAME = VIN_API_BASE2 + "self/vehicle/model/vehiclename";
    public static String VIN_OE_SELECTCARCEHICLENAME_SOLVEREL = "cjh/queryVehicleName";

    public static String VIN_OE_SELECTCARNAMEOFSALES = VIN_API_BASE2 + "self/vehicle/model/nameofsales";
    public static String VIN_OE_SELECTCARNAMEOFSALES_SOLVEREL = "cjh/queryNameofsales";

    public static String VIN_OE_SELECTYEARS = VIN_API_BASE2 + "self/vehicle/model/vehicleofyear";
    public static String VIN_OE_SELECTYEARS_SOLVEREL = "cjh/queryVehicleOfYear";

    public static String VIN_OE_QUERYCAR = VIN_API_BASE2 + "self/vehicle/model/vehicleinfo";
    public static String VIN_OE_QUERYCAR_SOLVEREL = "cjh/queryVehicleInfo";

    //    配件目录
    public static String VIN_OE_BYCATEGORYS_SOLVEREL = "cjh/queryMaintenanceCategory";
    /**
     * This pair lists the _SOLVEREL path first; the pairing is the same as elsewhere.
     */
    public static final String VIN_OE_BYCATEGORYS = VIN_API_BASE + "Mattrio/OeInterface/getByCategorys";
    //    维修周期车万年历
    public static String VIN_OE_MCFORMIKEY_SOLVEREL = "cjh/queryMaintenanceInfo";
    /**
     * Used by ParameterFragment.getParrameter with mikey, mileage and time.
     */
    public static String VIN_OE_MCFORMIKEY = VIN_API_BASE + "Mattrio/MaintenanceCycleInterface/getMcForMikey";
    //    通过Mikey获取里程数
    public static String VIN_OE_GETMILEAGES_SOLVEREL = "cjh/queryMaintenanceMileages";
    /**
     * Used by ParameterFragment.getMileages with mikey only; the reply must parse as a list of
     * VinMileagesModel.
     */
    public static String VIN_OE_GETMILEAGES = VIN_API_BASE + "Mattrio/MaintenanceCycleInterface/getMileages";
    //    查找OE位置
    public static String VIN_GETCATEGORY2_SOLVEREL = "cjh/getCategory2";
    /**
     * Category lookups go two levels, getCategory2 and then getCategory3, both under the
     * ProductInterface path.
     */
    public static String VIN_GETCATEGORY2 = VIN_API_BASE + "Mattrio/ProductInterface/getCategory2";
    //    OE位置图片
    public static String VIN_GETCATEGORY3_SOLVEREL = "cjh/getCategory3";
    public static String VIN_GETCATEGORY3 = VIN_API_BASE + "Mattrio/ProductInterface/getCategory3";
    //    零件号数据
    public static String VIN_OE_GETOENUMBER_SOLVEREL = "cjh/getOeNumber";
    /**
     * Part number lookup, also under ProductInterface like the category paths above.
     */
    public static String VIN_OE_GETOENUMBER = VIN_API_BASE + "Mattrio/ProductInterface/getOeNumber";
    //    查询OE号

    public static String VIN_OE_QUERYONEUMBER_SOLVEREL = "cjh/queryOE";
    /**
     * The _SOLVEREL path is named queryOE while the other is queryOenumber; both belong to the
     * same feature.
     */
    public static String VIN_OE_QUERYONEUMBER = VIN_API_BASE + "Mattrio/OeInterface/queryOenumber";
    //    获取OE适配车型
    public static String VIN_OE_GETOECARS_SOLVEREL = "cjh/queryOEFitModel";
    /**
     * Fitting vehicles for a part number, the last lookup in the OE chain.
     */
    public static String VIN_OE_GETOECARS = VIN_API_BASE + "Mattrio/ProductInterface/getOeCars";

    //            操作品列表
    public static String VIN_OE_QUERYPRDUCTOFCATEGORY_SOLVEREL = "cjh/queryProductsCategory";
    /**
     * The path spelling queryPrductOfCategory is what is sent, so callers must keep it as written.
     */
    public static String VIN_OE_QUERYPRDUCTOFCATEGORY = VIN_API_BASE + "Mattrio/OeInterface/queryPrductOfCategory";


}
