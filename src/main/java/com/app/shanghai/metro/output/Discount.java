/*
 * Holds one discount offer as public strings: shop and item identity, the type, the condition, the
 * price, the discount and original price, the amount sold, the validity times and an image.
 * Numeric values stay as text and must be parsed before any arithmetic.
 */
package com.app.shanghai.metro.output;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class Discount {
    public String distance;
    public String shopId;
    public String shopName;
    public String itemId;
    public String itemName;
    public String type;
    public String volType;
    public String applyCondition;
    public String price;
    public String discount;
    public String originalPrice;
    public String sold;
    public String startTime;
    public String endTime;
    public String imageUrl;

    public Discount() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
