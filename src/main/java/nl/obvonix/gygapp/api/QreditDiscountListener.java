/*
 * Picker callbacks: a discount chosen by group and item index, cancel, dismissal, or an entered
 * code.
 */
package nl.obvonix.gygapp.api;

import nl.obvonix.gygapp.models.QreditDiscount;

public interface QreditDiscountListener {
    void onQreditDiscountSelected(int groupIndex, int itemIndex, QreditDiscount discount);
    void onCancel();
    void onDismissed();
    void onCodeEntered(String code);
}
