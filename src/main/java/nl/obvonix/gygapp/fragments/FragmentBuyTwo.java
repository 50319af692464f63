/*
 * Second purchase step: lists payment methods and shows whether the selected one can cover the
 * order. onCreateView reads the quantity and ticket from ActivityBuy, computes the total, builds
 * the adapter and selects the last used method. The adapter reports later choices through
 * PaymentMethodListener. The pay and step-one buttons forward to the host's
 * QreditDiscountListener, and paying proceeds only when the last selected method is within its
 * limits.
 */
package nl.obvonix.gygapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.e.a.a.e.e.n;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityBuy;
import nl.obvonix.gygapp.adapters.PaymentMethodAdapter;
import nl.obvonix.gygapp.api.PaymentMethodListener;
import nl.obvonix.gygapp.api.QreditDiscountListener;
import nl.obvonix.gygapp.models.PaymentMethod;
import nl.obvonix.gygapp.models.PaymentMethod_Table;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.utils.AppUtils;

/**
 * Buy a ticket (step 2)
 */
public class FragmentBuyTwo extends Fragment implements PaymentMethodListener {

    @BindView(R.id.textDetails)
    TextView mTextDetails;
    @BindView(R.id.textButton)
    TextView mTextButtonPay;
    @BindView(R.id.buttonPay)
    RelativeLayout mButtonPay;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private QreditDiscountListener listener;
    private PaymentMethodAdapter paymentAdapter;
    /**
     * ticketCount and totalCents are fixed in onCreateView. totalCents is price × count with no
     * discount or fee, so 1500 × 2 gives 3000.
     */
    private int ticketCount;
    private int totalCents;

    @OnClick
    public void onStepOneButtonClicked() {
        listener.onCodeEntered(FragmentBuyTwo.class.getSimpleName());
    }

    @OnClick
    public void onPayButtonClicked() {
        // Rechecks the stored last-selected method, which onPaymentMethodSelected saves. A method
        // over its limits makes this button do nothing; the disabled colour is only visual.
        if (AppUtils.isWithinLimits(PaymentMethod.getLastSelected(getContext()), ticketCount, totalCents)) {
            listener.onDismissed();
        }
    }

    /**
     * After the reset step, flags and saves the chosen method and reloads the adapter list, then
     * updates the details and pay button. Within limits, it shows the method's description and the
     * active colour. Otherwise it shows a message built from the ticket limit, the amount limit
     * divided by 100 (50000 is shown as 500.00) and the method name, with the disabled colour.
     */
    @Override
    public void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        // reset
        n.e(PaymentMethod.class)
                .c(PaymentMethod_Table.isLastSelected.l(false))
                .h()
                .q();
        // update
        paymentMethod.setLastSelected(true);
        // Saving here lets getAll on the next line and getLastSelected in onPayButtonClicked see
        // the new flag.
        paymentMethod.update();
        paymentAdapter.setPaymentMethods(PaymentMethod.getAll());

        if (AppUtils.isWithinLimits(paymentMethod, ticketCount, totalCents)) {
            mTextDetails.setText(paymentMethod.getDescription());
            mButtonPay.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orangePayLight));
        } else {
            mTextDetails.setText(getString(R.string.max_limit,
                    paymentMethod.getTicketLimit(),
                    AppUtils.formatTwoDecimals(paymentMethod.getAmountInCentsLimit() / 100.),
                    paymentMethod.getDisplayName()));
            mButtonPay.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orangePayDisabled));
        }
        mTextButtonPay.setText(getString(R.string.button_pay, paymentMethod.getDisplayName()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (QreditDiscountListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_2, container, false);
        ButterKnife.bind(this, view);

        ticketCount = ((ActivityBuy) getActivity()).getQuantity();
        Ticket ticket = ((ActivityBuy) getActivity()).getTicket();
        // Without a ticket the app restarts at the splash screen, and the bare view is returned
        // with no adapter set.
        if (ticket == null) {
            AppUtils.restartToSplash(getActivity());
            return view;
        }

        totalCents = ticket.getPriceInCents() * ticketCount;

        paymentAdapter = new PaymentMethodAdapter(this, PaymentMethod.getAll(), ticketCount, totalCents);
        mRecyclerView.setAdapter(paymentAdapter);

        // Called directly to draw the initial state, which also writes the selection back to
        // storage.
        onPaymentMethodSelected(PaymentMethod.getLastSelected(getContext()));

        return view;
    }

}
