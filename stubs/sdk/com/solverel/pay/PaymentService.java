// Stand-in for the payment service, which is not rebuilt: it answers every order unpaid.
package com.solverel.pay;

public final class PaymentService {

    /**
     * Package-private: only a test in this package sets it, to take the paid path.
     */
    static boolean paid = false;

    private PaymentService() {
    }

    /**
     * Pays the orders, their ids joined by commas, or with isUrgent the urgent-delivery fee of
     * urgency type, and answers whether they are paid.
     */
    public static boolean pay(String orderIds, boolean isUrgent, int type) {
        return paid;
    }
}
