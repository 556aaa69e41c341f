/*
 * Holds eight strings describing a trade: channel code, trade type, a pubmsCode, the channel
 * user's id, nickname and mobile, an order title and a config id. The constructor takes them in
 * field order and stores them as given, with no defaults.
 */
package com.app.shanghai.metro.input;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class TMetroPayTradeInfoModel {
    public String channelCode;

    public String tradeType;

    public String pubmsCode;

    public String channelUid;

    public String channelNickName;

    public String channelUMobile;

    public String orderTitle;

    public String configId;

    public TMetroPayTradeInfoModel(String channelCode, String tradeType, String pubmsCode, String channelUid, String channelNickName, String channelUMobile, String orderTitle, String configId) {
        this.channelCode = channelCode;
        this.tradeType = tradeType;
        this.pubmsCode = pubmsCode;
        this.channelUid = channelUid;
        this.channelNickName = channelNickName;
        this.channelUMobile = channelUMobile;
        this.orderTitle = orderTitle;
        this.configId = configId;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
