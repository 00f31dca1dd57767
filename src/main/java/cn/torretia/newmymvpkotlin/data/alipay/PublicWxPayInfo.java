/*
 * Serializable bean that Gson fills from JSON using the keys appid, mch_id, prepay_id, package,
 * nonce_str and timeStamp, with a getter and setter for each of its nine string fields.
 * packageValue starts as "Sign=WXPay" and keeps it when the JSON has no package key. Its keys
 * differ from WxPayInfo's, which reads partnerid, prepayid, noncestr and timestamp instead.
 */
package cn.torretia.newmymvpkotlin.data.alipay;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PublicWxPayInfo implements Serializable {

    @SerializedName("appid")
    private String appId;
    @SerializedName("mch_id")
    private String partnerId;
    @SerializedName("prepay_id")
    private String prepayId;
    /**
     * Gson builds the object through the implicit no-arg constructor, so this initial value
     * survives unless the JSON sets package or setPackageValue is called.
     */
    @SerializedName("package")
    private String packageValue="Sign=WXPay";
    @SerializedName("nonce_str")
    private String nonceStr;
    /**
     * Read from the camel-case key timeStamp, unlike the lowercase timestamp used by WxPayInfo.
     */
    @SerializedName("timeStamp")
    private String timeStamp;
    /**
     * sign, extData and signType have no SerializedName, so they map under their field names.
     */
    private String sign;
    private String extData;
    private String signType;

    /**
     * Prints the label WxPayInfo, not this class's name, so log lines from both classes start
     * alike.
     */
    @Override
    public String toString() {
        return "WxPayInfo{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sign='" + sign + '\'' +
                ", extData='" + extData + '\'' +
                ", signType='" + signType + '\'' +
                '}';
    }

    public String getAppId() {
        return appId;
    }

    public String getExtData() {
        return extData;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
