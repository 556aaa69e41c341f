package com.app.shanghai.metro;

import com.app.shanghai.metro.bean.PushMsgBean;
import com.app.shanghai.metro.bean.SearchPointBean;
import com.app.shanghai.metro.output.Station;

/**
 * EventBus 事件
 */
public class EventManager {

    public static class LoginSuccess {
        public boolean mIsLogin;

        public LoginSuccess(boolean isLogin) {
            mIsLogin = isLogin;
        }
    }

    public static class NetStatus {
        public int mStatus;

        public NetStatus(int status) {
            mStatus = status;
        }
    }

    public static class PushMsg {
        public PushMsgBean mPushMsgBean;

        public PushMsg(PushMsgBean pushMsgBean) {
            mPushMsgBean = pushMsgBean;
        }
    }

    public static class ScreenBrightnessMax {
        public boolean isBrightMax;

        public ScreenBrightnessMax(boolean isBrightMax) {
            this.isBrightMax = isBrightMax;
        }
    }

    public static class RegisterSuccess {
        public String phone;
        public String password;

        public RegisterSuccess(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    public static class unCerditSignSuccess {
        public boolean isSuccess;

        public unCerditSignSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    public static class ScanCodeResult {
        public String mText;

        public ScanCodeResult(String text) {
            mText = text;
        }
    }

    public static class SetTripRemind {
        public boolean mFlag;

        public SetTripRemind(boolean flag) {
            mFlag = flag;
        }
    }

    public static class ChoiceStation {
        public Station mStation;

        public ChoiceStation(Station station) {
            mStation = station;
        }
    }

    public static class RechargeSuccess {
        public boolean isCashPledge;

        public RechargeSuccess(boolean isCashPledge) {
            this.isCashPledge = isCashPledge;
        }
    }

    public static class SetTipInfo {
        public SearchPointBean mTip;
        public String mPage;
        public boolean mFlag;

        public SetTipInfo(SearchPointBean tip, String page, boolean flag) {
            mTip = tip;
            mPage = page;
            mFlag = flag;
        }
    }

    public static class ChangeImage {
        public String mImageUrl;

        public ChangeImage(String imageUrl) {
            mImageUrl = imageUrl;
        }
    }

    public static class AddressChange {
    }

    public static class OpenAccountSuccess {
    }

    public static class OpenRideSuccess {
    }

    public static class CleanCacheEvent {
        public String cacheInfo;

        public CleanCacheEvent(String cacheInfo) {
            this.cacheInfo = cacheInfo;
        }
    }

    public class ChangeCollection {
        public String mType;

        public ChangeCollection(String type) {
            mType = type;
        }
    }
}
