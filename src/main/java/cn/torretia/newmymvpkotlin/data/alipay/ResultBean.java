/*
 * Parses the result string of a payment into its sign, its sign type and a TradeBean built from
 * the nested alipay_trade_app_pay_response object, copying nine string fields into it. A
 * JSONException is printed and swallowed, leaving the fields not yet set null.
 */
package cn.torretia.newmymvpkotlin.data.alipay;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {

    private String sign;
    private String sign_type;
    private TradeBean alipay_trade_app_pay_response;

    public ResultBean(String result) {
        try {
            // Steps run in order, so if the nested response or any of its keys is missing, sign
            // and sign_type are already set while the response stays null.
            JSONObject jsonObject = new JSONObject(result);
            this.setSign(jsonObject.getString("sign"));
            this.setSign_type(jsonObject.getString("sign_type"));
            JSONObject response = jsonObject.getJSONObject("alipay_trade_app_pay_response");
            // getString throws when a key is absent, so all nine keys must be present for the bean
            // to be stored.
            TradeBean bean = new TradeBean();
            bean.code = response.getString("code");
            bean.msg = response.getString("msg");
            bean.app_id = response.getString("app_id");
            bean.out_trade_no = response.getString("out_trade_no");
            bean.trade_no = response.getString("trade_no");
            bean.total_amount = response.getString("total_amount");
            bean.seller_id = response.getString("seller_id");
            bean.charset = response.getString("charset");
            bean.timestamp = response.getString("timestamp");
            this.setAlipay_trade_app_pay_response(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TradeBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setAlipay_trade_app_pay_response(TradeBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

}
