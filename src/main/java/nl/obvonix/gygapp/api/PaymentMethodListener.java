/*
 * Single callback reporting which payment method was chosen.
 */
package nl.obvonix.gygapp.api;

import nl.obvonix.gygapp.models.PaymentMethod;

public interface PaymentMethodListener {
    void onPaymentMethodSelected(PaymentMethod paymentMethod);
}
