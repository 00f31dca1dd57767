/*
 * Plain holder for a payment link, an order id and a trade number, with getters, setters and a
 * toString that prints all three.
 */
package cn.torretia.newmymvpkotlin.data.alipay;

public class AliPay {
    private String link;
    /**
     * An int, so it reads 0 until setOrder_id is called.
     */
    private int order_id;
    private String trade_no;

    @Override
    public String toString() {
        return "AliPay{" +
                "link='" + link + '\'' +
                ", order_id=" + order_id +
                ", trade_no='" + trade_no + '\'' +
                '}';
    }

    public String getLink() {
        return link;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
