/*
 * Draws one navigation entry with an icon, a title and an optional count badge, and forwards taps
 * to the listener given at construction. bind takes the badge count from a model query chosen by
 * the item type, colours the icon and title by selection, and keeps the item for the click
 * handler.
 */
package nl.obvonix.gygapp.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;

import nl.obvonix.gygapp.adapters.NavigationAdapter;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.NavigationItem;
import nl.obvonix.gygapp.models.TicketCode;

public class ViewHolderNavigation extends RecyclerView.ViewHolder {

    @BindView(R.id.button_navigation) LinearLayout mButtonNavigation;
    @BindView(R.id.text_navigation_badge) TextView mTextBadge;
    @BindView(R.id.text_navigation_icon) TextView mTextIcon;
    @BindView(R.id.textTitle) TextView mTextTitle;

    private Context context;
    private NavigationItem item;
    private NavigationAdapter.NavigationItemListener listener;

    public ViewHolderNavigation(View itemView, NavigationAdapter.NavigationItemListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.listener = listener;
        context = itemView.getContext();
    }

    public void bind(NavigationItem item) {

        // Update
        this.item = item;

        // Display badge?
        if (this.item.getType().equals(EnumNavigation.TICKETS) || this.item.getType().equals(EnumNavigation.WISH_LIST) || this.item.getType().equals(EnumNavigation.CONTESTS)) {

            // Number of contests, favorites or tickets
            long count;
            // Contests count unseen ongoing contests and use their own badge background. The wish
            // list counts favourite events and tickets count available ticket codes, both on the
            // common background.
            if (this.item.getType().equals(EnumNavigation.CONTESTS)) {
                count = Contest.getNumberOfUnseenOngoingContests();
                mTextBadge.setBackgroundResource(R.drawable.bg_nav_badge_contests);
            }
            else {
                if (this.item.getType().equals(EnumNavigation.WISH_LIST)) {
                    count = Event.getNumberOfFavorites();
                }
                else {
                    count = TicketCode.getNumberOfAvailableTicketCodes();
                }
                mTextBadge.setBackgroundResource(R.drawable.bg_nav_badge);
            }

            // Show count?
            if (count > 0) {
                mTextBadge.setText(String.valueOf(count));
                mTextBadge.setVisibility(View.VISIBLE);
            }
            // No unseen count
            else {
                mTextBadge.setVisibility(View.GONE);
            }
        }
        // No unseen count
        else {
            // Hidden explicitly because a recycled holder may still show the badge of an earlier
            // item.
            mTextBadge.setVisibility(View.GONE);
        }
        mTextIcon.setText(this.item.getIcon());
        mTextTitle.setText(this.item.getTitle());

        // Set colors
        int color;
        // Icon and title get the same colour, so the whole selected entry stands out.
        if (this.item.isSelected()) {
            color = R.color.nav_item_selected;
        }
        else {
            color = R.color.nav_item_normal;
        }
        mTextIcon.setTextColor(ContextCompat.getColor(context, color));
        mTextTitle.setTextColor(ContextCompat.getColor(context, color));
    }

    @OnClick public void onNavigationButtonClicked() {
        // Passes the item from the latest bind, so the listener receives whichever entry this row
        // shows now.
        listener.onNavigationItemClick(item);
    }
}
