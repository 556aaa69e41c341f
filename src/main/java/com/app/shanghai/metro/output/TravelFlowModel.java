package com.app.shanghai.metro.output;

public class TravelFlowModel {
    public String recordId;
    public String serialNo;//交易流水
    public String mark;//前两位 01：进站，10：出站
    public String gateNumber;//闸机编号
    public String dealTime;//yyyy-MM-dd HH:mm:ss
    public String stationName;

    public String getRecordId() {
        return recordId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getMark() {
        return mark;
    }

    public String getGateNumber() {
        return gateNumber;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getStationName() {
        return stationName;
    }
}
