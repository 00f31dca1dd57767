/*
 * Turns a raw result map into a status code, a memo and a parsed ResultBean.
 */
package cn.torretia.newmymvpkotlin.data.alipay;

import java.util.Map;

public class AliPayResult {

    private String memo;
    private ResultBean result;
    private int resultStatus;

    /**
     * rawResult must be a Map of String to String; Integer.parseInt throws NumberFormatException
     * when resultStatus is missing or not a number, and the result text goes to ResultBean for
     * JSON parsing.
     */
    public AliPayResult(Object rawResult) {
        Map<String, String> rawResultMap = (Map<String, String>) rawResult;
        setResultStatus(Integer.parseInt(rawResultMap.get("resultStatus")));
        setResult(new ResultBean(rawResultMap.get("result")));
        setMemo(rawResultMap.get("memo"));
    }

    public String getMemo() {
        return memo;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
