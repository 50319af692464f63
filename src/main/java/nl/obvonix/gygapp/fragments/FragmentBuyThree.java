/*
 * Final step of the purchase flow: shows a success title and a button whose labels depend on
 * whether the flow was a reservation or a purchase. The flag travels in the fragment arguments set
 * by newInstance. The button hands control back to the host through
 * QreditDiscountListener.onCancel.
 */
package nl.obvonix.gygapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.QreditDiscountListener;

/**
 * Successful buy (step 3)
 */
public class FragmentBuyThree extends Fragment {

    @BindView(R.id.textView)
    TextView mTextTitle;
    @BindView(R.id.textButton)
    TextView mTextButton;

    private QreditDiscountListener listener;

    /**
     * Use this factory. onCreateView reads arg_reserve from getArguments, which an instance made
     * with the plain constructor would not have.
     */
    public static FragmentBuyThree newInstance(boolean reserve) {
        Bundle args = new Bundle();
        args.putBoolean("arg_reserve", reserve);
        FragmentBuyThree fragmentBuyThree = new FragmentBuyThree();
        fragmentBuyThree.setArguments(args);
        return fragmentBuyThree;
    }

    @OnClick
    public void onTicketsButtonClicked() {
        listener.onCancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (QreditDiscountListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_3, container, false);
        ButterKnife.bind(this, view);

        // If the flag is absent, the default false selects the purchase texts.
        boolean isReserve = getArguments().getBoolean("arg_reserve", false);
        mTextTitle.setText(isReserve ? R.string.reservation_successful : R.string.purchase_successful);
        mTextButton.setText(isReserve ? R.string.my_reservations : R.string.my_tickets);

        return view;
    }

}
