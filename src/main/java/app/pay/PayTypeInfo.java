/*
 * Holds one integer pay type, set at construction and exposed only through a getter.
 */
package app.pay;

public final class PayTypeInfo {

    private int payType;

    public PayTypeInfo(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
