/*
 * The fields share the JSON key names so that a name-matching mapper can fill them; every value,
 * amounts included, is kept as a string.
 */
package cn.torretia.newmymvpkotlin.data.alipay;

/**
 * alipay_trade_app_pay_response of an Alipay result.
 */
public class TradeBean {
    public String code;
    public String msg;
    public String app_id;
    public String out_trade_no;
    public String trade_no;
    public String total_amount;
    public String seller_id;
    public String charset;
    public String timestamp;
}
