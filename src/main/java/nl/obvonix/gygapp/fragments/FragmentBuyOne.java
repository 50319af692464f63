/*
 * First step of the ticket purchase: shows the ticket held by ActivityBuy, lets the user change
 * the quantity, and shows the Qredit discount, fee and total for that quantity. onResume reads the
 * quantity and ticket from the host activity, settles a starting quantity in initTicketCount and
 * renders through bindTicket, which ends in updateAmounts. The plus and minus buttons and
 * setTicket also lead back to updateAmounts. calculateSubtotal and calculateTotal are not pure:
 * they overwrite qreditDiscount, discountCents and feeCents, which updateAmounts and
 * onConfirmButtonClicked read afterwards. The host must implement QreditDiscountListener, which
 * receives the chosen quantity, fee and discount.
 */
package nl.obvonix.gygapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityBuy;
import nl.obvonix.gygapp.api.QreditDiscountListener;
import nl.obvonix.gygapp.dialogs.DialogFee;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumTicket;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.enums.EnumTutorialPresentationType;
import nl.obvonix.gygapp.managers.TutorialManager;
import nl.obvonix.gygapp.models.Fee;
import nl.obvonix.gygapp.models.QreditDiscount;
import nl.obvonix.gygapp.models.Settings;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * Buy a ticket (step 1)
 */
public class FragmentBuyOne extends Fragment {

    /**
     * The bound views below are assigned by FragmentBuyOne_ViewBinding when onCreateView calls
     * ButterKnife.bind, and its unbind sets them back to null. They are null before onCreateView.
     */
    @BindView(R.id.textTicket)
    TextView mTextTicket;
    @BindView(R.id.textTicketPrice)
    TextView mTextTicketPrice;
    @BindView(R.id.textAmount)
    TextView mTextAmount;
    @BindView(R.id.textDiscount)
    TextView mTextDiscount;
    @BindView(R.id.buttonAdd)
    TextView mButtonAdd;
    @BindView(R.id.buttonSubstract)
    TextView mButtonSubstract;
    @BindView(R.id.containerFee)
    LinearLayout mContainerFee;
    @BindView(R.id.textFee)
    TextView mTextFee;
    @BindView(R.id.textTotal)
    TextView mTextTotal;

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * QreditDiscountListener makes onAttach throw ClassCastException.
     */
    private QreditDiscountListener listener;
    private Ticket ticket;
    /**
     * Quantity being bought. It starts from ActivityBuy.getQuantity in onResume, and the subtract
     * handler never takes it below 1.
     */
    private int ticketCount;
    /**
     * Output of calculateSubtotal: the best discount found for the current ticket and count, or
     * null when there is none.
     */
    private QreditDiscount qreditDiscount;
    /**
     * Fee in cents written by calculateTotal. It keeps its previous value when Settings.load
     * returns null.
     */
    private int feeCents;
    /**
     * Discount value from the manager already divided by 100, so a value of 250 is stored as 2.5.
     * It is 0 whenever qreditDiscount is null.
     */
    private double discountCents;

    /**
     * Screen key passed with every user action and tutorial call made from this fragment.
     */
    private static final EnumScreen paymentSelectScreen = EnumScreen.ScreenPaymentSelect;

    /**
     * Opens DialogFee with the fee explanation, or shows nothing when Settings.load returns null.
     * The no-fee text is replaced only when the first or next fee is nonzero and a maximum is set.
     * For example, first 50, next 25 and max 150 are shown as 0.50, 0.25 and 1.50.
     */
    @OnClick
    public void onInfoImageClicked() {
        Settings settings = Settings.load(getContext());
        if (settings != null) {
            Fee fee = settings.getFee();
            String infoText = getString(R.string.no_fee_description);
            if (fee.getFirst() != 0 || fee.getNext() != 0) {
                if (fee.getMax() != 0) {
                    infoText = getString(R.string.fee_description,
                            AppUtils.formatTwoDecimals(fee.getFirst() / 100.),
                            AppUtils.formatTwoDecimals(fee.getNext() / 100.),
                            AppUtils.formatTwoDecimals(fee.getMax() / 100.));
                }
            }
            DialogFee.newInstance(infoText)
                    .show(getFragmentManager(), null);
        }
    }

    @OnClick
    public void onSubtractButtonClicked() {
        // The action is reported even when the count is already 1 and nothing changes.
        MyApp.getNavigationManager().onUserAction("minus_button_clicked", paymentSelectScreen, 0);
        if (ticketCount > 1) {
            ticketCount--;
            updateAmounts();
        }
    }

    @OnClick
    public void onAddButtonClicked() {
        MyApp.getNavigationManager().onUserAction("plus_button_clicked", paymentSelectScreen, 0);
        // Effective maximum: the limit when it is nonzero and not above the available count,
        // otherwise the available count. With 10 available, limit 4 gives 4, while limit 0 or
        // limit 12 gives 10. updateAmounts derives the same value to grey out the add button.
        int maxTicketCount = ticket.getLimit() != 0 && ticket.getLimit() <= ticket.getAvailable() ? ticket.getLimit() : ticket.getAvailable();
        if (ticketCount != maxTicketCount) {
            ticketCount++;
            updateAmounts();
        }
    }

    @OnClick
    public void onConfirmButtonClicked() {
        MyApp.getNavigationManager().onUserAction("continue_button_clicked", paymentSelectScreen, 0);
        // Passes the values from the most recent calculateTotal run. They match the current count
        // because updateAmounts runs after every count change.
        listener.onQreditDiscountSelected(ticketCount, feeCents, qreditDiscount);
    }

    private void bindTicket() {
        // The final fee-row visibility is decided by updateAmounts, called at the end, which shows
        // or hides the row from the total rather than the ticket type.
        mContainerFee.setVisibility(ticket.getType() == EnumTicket.FREE ? View.GONE : View.VISIBLE);

        // The price in cents divided by 100, so 1250 gives 12.5 for the price label. Zero or less
        // shows the free label instead.
        double priceCents = ticket.getPriceInCents() / 100.;
        String ticketPriceString;
        if (priceCents > 0) {
            ticketPriceString = getString(R.string.ticket_price, AppUtils.formatTwoDecimals(priceCents));
        } else {
            ticketPriceString = getString(R.string.free);
        }

        mTextTicket.setText(ticket.getDisplayName(getContext()));
        mTextTicketPrice.setText(ticketPriceString);

        updateAmounts();
    }

    /**
     * Runs calculateTotal first so that discountCents, qreditDiscount and feeCents are current. It
     * then redraws the discount line, fee row, count, total and button backgrounds.
     */
    private void updateAmounts() {
        double totalCents = calculateTotal();

        // When discountCents is above zero, qreditDiscount is non-null, because calculateSubtotal
        // sets discountCents to 0 whenever no discount was found.
        if (discountCents > 0) {
            mTextDiscount.setText(getString(R.string.qredit_applied,
                    qreditDiscount.getQreditType().getDisplayName(),
                    AppUtils.formatTwoDecimals(discountCents)));
            mTextDiscount.setVisibility(View.VISIBLE);
        } else {
            mTextDiscount.setVisibility(View.GONE);
        }

        // A zero total hides the fee row. calculateTotal makes the fee 0 whenever the subtotal is
        // 0, so a free or fully discounted order shows no fee line.
        if (totalCents == 0) {
            mContainerFee.setVisibility(View.GONE);
        } else {
            if (feeCents == 0) {
                mTextFee.setText(R.string.no_fee);
            } else {
                mTextFee.setText(getString(R.string.fee,
                        AppUtils.formatTwoDecimals(feeCents / 100.)));
            }
            mContainerFee.setVisibility(View.VISIBLE);
        }

        mTextAmount.setText(String.valueOf(ticketCount));
        mTextTotal.setText(getString(R.string.amount, AppUtils.formatTwoDecimals(totalCents)));

        // The same cap as in onAddButtonClicked. Only the backgrounds change here; the click
        // handlers make their own checks.
        int effectiveAvail;
        if (ticket.getLimit() != 0 && ticket.getLimit() <= ticket.getAvailable()) {
            effectiveAvail = ticket.getLimit();
        } else {
            effectiveAvail = ticket.getAvailable();
        }
        mButtonAdd.setBackgroundResource(ticketCount == effectiveAvail ? R.drawable.btn_orange_disabled : R.drawable.btn_orange_selector);
        mButtonSubstract.setBackgroundResource(ticketCount == 1 ? R.drawable.btn_orange_disabled : R.drawable.btn_orange_selector);
    }

    private void initTicketCount() {
        // The baseline is the subtotal at the quantity taken from the activity. When the price is
        // free or fully discounted, or fewer than two tickets are left, that quantity is kept as is.
        double singlePriceEuros = calculateSubtotal();
        // With an activity quantity of 1 and a price of 1000 cents with no discount, the baseline
        // is 10.0. Two tickets give 20.0, which is larger, so the count falls back to 1. Every
        // calculateSubtotal call rewrites the discount fields; bindTicket, run next in onResume,
        // recomputes them for the final count.
        if (singlePriceEuros > 0 && ticket.getAvailable() >= 2) {
            // try two tickets, fall back to one if that raises the subtotal
            ticketCount = 2;
            if (calculateSubtotal() > singlePriceEuros) {
                ticketCount = 1;
            }
        }
    }

    /**
     * Runs through the TutorialListener registered in onResume and acts only when the tutorial is
     * on this screen. For a tooltip step it anchors the tooltip to the view for the current
     * element, or calls handleTooltipResult to move on when that view is absent or does not apply.
     * For any other presentation type it dismisses a tooltip that is showing.
     */
    private void showTutorial() {
        TutorialManager tutorialManager = MyApp.getNavigationManager();

        if (tutorialManager.getCurrentScreen() != paymentSelectScreen) {
            return;
        }

        if (tutorialManager.getCurrentType() == EnumTutorialPresentationType.TutorialPresentationTypeTooltip) {
            EnumTutorialElement currentElement = tutorialManager.getCurrentElement();

            if (currentElement == EnumTutorialElement.TutorialElementVenueLogo) {
                // The venue logo anchor belongs to the host activity. If getActivity returns null,
                // neither showTooltip nor handleTooltipResult is called for this step.
                ActivityBuy activityBuy = (ActivityBuy) getActivity();
                if (activityBuy != null) {
                    View venueImageView = activityBuy.getAnchorView();
                    if (venueImageView != null) {
                        tutorialManager.showTooltip(venueImageView, Gravity.BOTTOM, false);
                    } else {
                        // skip if we can't find the element
                        tutorialManager.handleTooltipResult(true);
                    }
                }
            } else if (currentElement == EnumTutorialElement.TutorialElementPlusButton) {
                if (mButtonAdd != null) {
                    tutorialManager.showTooltip(mButtonAdd, Gravity.TOP, false);
                } else {
                    // skip if we can't find the element
                    tutorialManager.handleTooltipResult(true);
                }
            } else if (currentElement == EnumTutorialElement.TutorialElementTimeLimit) {
                // The time-limit tooltip applies only to TIME_BEFORE and TIME_AFTER tickets and is
                // skipped for other types.
                if (ticket.getType() == EnumTicket.TIME_BEFORE || ticket.getType() == EnumTicket.TIME_AFTER) {
                    if (mTextTicket != null) {
                        tutorialManager.showTooltip(mTextTicket, Gravity.TOP, false);
                    } else {
                        // skip if we can't find the element
                        tutorialManager.handleTooltipResult(true);
                    }
                } else {
                    // skip if we don't need to show the tooltip
                    tutorialManager.handleTooltipResult(true);
                }
            } else if (currentElement == EnumTutorialElement.TutorialElementDiscount) {
                if (mTextDiscount != null) {
                    // The discount line is visible only when updateAmounts found discountCents
                    // above zero. When it is hidden, false is reported, unlike the true used for a
                    // missing view.
                    if (mTextDiscount.getVisibility() == View.VISIBLE) {
                        tutorialManager.showTooltip(mTextDiscount, Gravity.TOP, false);
                    } else {
                        tutorialManager.handleTooltipResult(false);
                    }
                } else {
                    // skip if we can't find the element
                    tutorialManager.handleTooltipResult(true);
                }
            } else {
                // skip any other element
                tutorialManager.handleTooltipResult(true);
            }
        } else {
            if (tutorialManager.isTooltipShowing()) {
                tutorialManager.dismissTooltip();
            }
        }
    }

    @Override
    public void onPause() {
        // Reports the screen as hidden before the superclass pause, pairing with onScreenShown in
        // onResume.
        MyApp.getNavigationManager().onScreenHidden(paymentSelectScreen);

        super.onPause();
    }

    @Override
    public void onResume() {
        // The tutorial listener is registered before the flow below, so each resume both
        // re-registers it and rebinds the ticket.
        super.onResume();

        /*
         * Tutorial
         */

        MyApp.getNavigationManager().onScreenShown(paymentSelectScreen, new TutorialManager.TutorialListener() {
            @Override
            public void onTooltipShown() {
                showTutorial();
            }
        });

        /*
         * Flow
         */

        ticketCount = ((ActivityBuy) getActivity()).getQuantity();
        // The host must be ActivityBuy. If it has no ticket, the app restarts at the splash screen
        // and nothing is bound.
        ticket = ((ActivityBuy) getActivity()).getTicket();

        if (ticket == null) {
            AppUtils.restartToSplash(getActivity());
            return;
        }

        // initTicketCount must run before bindTicket, because bindTicket renders the count that
        // initTicketCount settles on.
        initTicketCount();
        bindTicket();
    }

    /**
     * Returns the subtotal plus the fee, both in units of 100 cents. As a side effect it refreshes
     * feeCents and, through calculateSubtotal, the discount fields.
     */
    public double calculateTotal() {
        double subtotalCents = calculateSubtotal();
        // A free or fully discounted subtotal carries no fee.
        if (subtotalCents == 0) {
            feeCents = 0;
        } else {
            Settings settings = Settings.load(getContext());
            if (settings != null) {
                Fee fee = settings.getFee();
                // The fee is min(max, first + next × (count − 1)). With first 50, next 25 and max
                // 100, 2 tickets give 75 and 4 tickets give min(100, 125) = 100. A max of 0 gives
                // 0 whenever first and next are not negative.
                feeCents = Math.min(fee.getMax(), fee.getFirst() + fee.getNext() * (ticketCount - 1));
            }
        }
        return subtotalCents + feeCents / 100.;
    }

    /**
     * Price times count, minus the best discount for that ticket and count. For example, 800 cents
     * × 3 is 24.0, and a discount value of 500 takes it to 19.0. It stores the chosen discount and
     * its value in fields.
     */
    public double calculateSubtotal() {
        double subtotalCents = ticket.getPriceInCents() / 100. * ticketCount;
        qreditDiscount = MyApp.getQreditDiscountManager().getBestDiscount(ticket, ticketCount);

        if (qreditDiscount != null) {
            discountCents = MyApp.getQreditDiscountManager().getDiscountValue(qreditDiscount, ticketCount) / 100.;
            subtotalCents -= discountCents;
        } else {
            discountCents = 0;
        }
        return subtotalCents;
    }

    /**
     * Replaces the ticket while the screen is live. If the count exceeds the new available count,
     * it caps the count with a toast, then rebinds. Only the available count caps here, and
     * bindTicket needs the views from onCreateView.
     */
    public void setTicket(Ticket ticket) {
        // new ticket, check ticket count
        this.ticket = ticket;
        if (ticketCount > ticket.getAvailable()) {
            ticketCount = this.ticket.getAvailable();
            AppUtils.showToast(getContext(), getString(R.string.now_less_tickets_available));
        }
        bindTicket();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (QreditDiscountListener) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only inflates and binds the views. The data is bound in onResume, so it reflects the
        // activity's current quantity and ticket each time the fragment resumes.
        View view = inflater.inflate(R.layout.fragment_buy_1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
