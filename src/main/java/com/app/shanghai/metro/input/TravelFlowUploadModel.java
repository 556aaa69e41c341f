package com.app.shanghai.metro.input;

public class TravelFlowUploadModel {
    public String serialNo;//交易流水
    public String mark;//前两位 01：进站，10：出站
    public String gateNumber;//闸机编号
    public String dealTime;//yyyy-MM-dd HH:mm:ss
    public String stationName;
    public String mobile;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setGateNumber(String gateNumber) {
        this.gateNumber = gateNumber;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
