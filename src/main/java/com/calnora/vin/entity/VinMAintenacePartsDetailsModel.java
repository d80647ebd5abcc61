package com.calnora.vin.entity;

import java.util.List;

/**
 * Details of one maintenance part: OE entries (OE numbers, price, category name) and product
 * entries (brand name, OE numbers, price). Every value is a string, and only getters are exposed.
 */
public class VinMAintenacePartsDetailsModel {
    private List<OesBean> oes;
    private List<ProductsBean> products;

    public List<OesBean> getOes() {
        return oes;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class OesBean {
        private String oe_numbers;
        /**
         * The price is text, so any sum or comparison needs parsing by the caller.
         */
        private String price;
        private String category_name;

        public String getOe_numbers() {
            return oe_numbers;
        }

        public String getPrice() {
            return price;
        }

        public String getCategory_name() {
            return category_name;
        }
    }

    public static class ProductsBean {
        private String brand_name;
        private String oe_numbers;
        private String price;

        public String getBrand_name() {
            return brand_name;
        }

        public String getOe_numbers() {
            return oe_numbers;
        }

        public String getPrice() {
            return price;
        }
    }
}
