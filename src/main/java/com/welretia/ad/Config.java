package com.welretia.ad;

/**
 * Integer codes for SDK actions (init 0 through banner 5, exit -1) and key prefixes for product
 * names and prices.
 */
public class Config {
    public static final int init = 0;
    public static final int login = 1;
    public static final int pay = 2;
    public static final int video = 3;
    public static final int instl = 4;
    public static final int banner = 5;
    public static final int exit = -1;
    /**
     * 商品名称和价格
     *
     * */
    public static final String name = "Product.Name.";
    public static final String price = "Product.Price.";
}
