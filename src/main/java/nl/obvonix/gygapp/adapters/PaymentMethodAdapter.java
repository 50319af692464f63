/*
 * Lists payment methods using a single row type. Each row gets its own PaymentMethod plus the same
 * listener, mode and flags, so the holder decides how a row looks and what a tap does.
 * setPaymentMethods swaps the whole list and redraws all rows.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderPayment;
import nl.obvonix.gygapp.api.PaymentMethodListener;
import nl.obvonix.gygapp.models.PaymentMethod;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every row; the holder passes taps back through it.
     */
    private PaymentMethodListener listener;
    private List<PaymentMethod> payments = new ArrayList<>();
    private int flags;
    private int mode;

    /**
     * The list is kept by reference, and mode and flags are fixed for the adapter's lifetime.
     */
    public PaymentMethodAdapter(PaymentMethodListener listener, List<PaymentMethod> payments, int mode, int flags) {
        this.listener = listener;
        this.payments = payments;
        this.mode = mode;
        this.flags = flags;
    }

    public void setPaymentMethods(List<PaymentMethod> payments) {
        this.payments = payments;
        // Rebinds every row, because the new list may differ in both size and contents.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewHolderPayment payment = (ViewHolderPayment) holder;
        payment.bindPaymentMethod(listener, payments.get(pos), mode, flags);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // There is only one row type, so viewType is ignored.
        holder = new ViewHolderPayment(inflater.inflate(R.layout.item_payment_method, parent, false));
        return holder;
    }
}
