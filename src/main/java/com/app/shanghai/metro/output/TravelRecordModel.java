package com.app.shanghai.metro.output;

public class TravelRecordModel {
    public String mobile;
    public String recordId;
    public String serialNo;//交易流水
    public String inNumber;//进站闸机编号
    public String inTime;//yyyy-MM-dd HH:mm:ss
    public String inStationName;
    public String outNumber;//出站闸机编号
    public String outTime;
    public String outStationName;
    public String mark;//前两位 01：进站，10：出站
    public String month;//yyyy-MM
    public int inOrOut;//1：进站，2：出站
    public int isUpload;
    public int isDelete;
    public int isDeleteUpload;
    public int isComplete;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getInNumber() {
        return inNumber;
    }

    public void setInNumber(String inNumber) {
        this.inNumber = inNumber;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getInStationName() {
        return inStationName;
    }

    public void setInStationName(String inStationName) {
        this.inStationName = inStationName;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutStationName() {
        return outStationName;
    }

    public void setOutStationName(String outStationName) {
        this.outStationName = outStationName;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setInOrOut(int inOrOut) {
        this.inOrOut = inOrOut;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsDeleteUpload() {
        return isDeleteUpload;
    }

    public int getIsComplete() {
        return isComplete;
    }
}
