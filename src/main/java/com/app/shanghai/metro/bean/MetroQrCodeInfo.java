/*
 * Serializable data holder with fourteen fields, mostly strings, read and written through plain
 * accessors that do no checking. toString prints every field in declaration order.
 */
package com.app.shanghai.metro.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class MetroQrCodeInfo implements Serializable {

    /**
     * Fixed so that data serialized before a compatible field change can still be read. Changing
     * this value makes data written earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 5989199178087157095L;
    /**
     * A byte, so stored values range from -128 to 127; it is 0 until set.
     */
    private byte operatorOS;
    private String bluetoothAddress;
    private String userToken;
    private String certCode;
    private String cardMac;
    private String location;
    private String cardType;
    private String extend;
    private String factor;
    private String processKey;
    /**
     * An int that is 0 until set; the setter takes any value, negatives included.
     */
    private int codePeriod;
    private String manuId;
    /**
     * Stored exactly as given; no format or path is checked.
     */
    private String processDataMac;
    private String dataFilePath;

    /**
     * Leaves every field at its default: null for the strings and 0 for operatorOS and codePeriod.
     */
    public MetroQrCodeInfo() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public byte getOperatorOS() {
        return operatorOS;
    }

    public void setOperatorOS(byte operatorOS) {
        this.operatorOS = operatorOS;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public String getCardMac() {
        return cardMac;
    }

    public void setCardMac(String cardMac) {
        this.cardMac = cardMac;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public int getCodePeriod() {
        return codePeriod;
    }

    public void setCodePeriod(int codePeriod) {
        this.codePeriod = codePeriod;
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public String getDataFilePath() {
        return dataFilePath;
    }

    public void setDataFilePath(String dataFilePath) {
        this.dataFilePath = dataFilePath;
    }

    public String getProcessDataMac() {
        return processDataMac;
    }

    public void setProcessDataMac(String processDataMac) {
        this.processDataMac = processDataMac;
    }

    /**
     * Null fields print as "null", so an unset instance still produces a full, readable line.
     */
    @Override
    public String toString() {
        return "MetroQrCodeInfo [operatorOS=" + operatorOS
                + ", bluetoothAddress=" + bluetoothAddress + ", userToken=" + userToken
                + ", certCode=" + certCode + ", cardMac=" + cardMac
                + ", location=" + location + ", cardType=" + cardType
                + ", extend=" + extend + ", factor=" + factor
                + ", processKey=" + processKey + ", codePeriod=" + codePeriod
                + ", manuId=" + manuId + ", processDataMac=" + processDataMac + ", dataFilePath="
                + dataFilePath + "]";
    }

}
