/*
 * Drives tutorial tooltips: picks which tutorial item fits the current screen and user action,
 * optionally waits with a CountDownTimer, and builds the SimpleTooltip for the chosen item.
 * Screens report onScreenShown and onScreenHidden, actions through onUserAction and outcomes
 * through handleTooltipResult. presentTutorial sets currentItem and tells the TutorialListener,
 * after which showTooltip or the pending-anchor helpers present its message. User actions are
 * stored as boolean preferences under keys from buildTriggerKey, and items finished on the current
 * screen are tracked in memory until the next onScreenShown. Only one timer, one tooltip and one
 * current item exist at a time.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.facebook.AccessToken;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import nl.obvonix.gygapp.R;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.enums.EnumTutorialPresentationType;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.ItemTutorial;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.models.User;

public class TutorialManager {
    private final static String logTag = "i";
    private final Context context;
    /**
     * ScreenNone until onScreenShown; set back when the current screen is hidden.
     */
    private EnumScreen currentScreen = EnumScreen.ScreenNone;
    private TutorialListener listener;
    /**
     * Set by setPendingTooltip or by the tooltip's dismiss listener; cleared on user actions,
     * screen hide and text-tap dismissal.
     */
    private TooltipAnchor anchor;
    private ItemTutorial currentItem;
    private List<ItemTutorial> tutorials = new ArrayList<>();;
    /**
     * Items finished on this screen visit, matched by id in isCompleted; cleared by onScreenShown
     * so they can show again on a later visit.
     */
    private List<ItemTutorial> dismissedTutorials = new ArrayList<>();
    private CountDownTimer timer;
    private SimpleTooltip tooltip;
    private SharedPreferences prefs;
    /**
     * retryDelay of the last onUserAction that found an item; handleTooltipResult reuses it to
     * search follow-ups for on-object items, and reset zeroes it.
     */
    private int pendingDelay;

    public TutorialManager(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.checkUserActions();
    }

    private void checkUserActions() {

        this.tutorials = new ArrayList<>();

        // Runs once for these preferences: data the user already has, such as favourites, profile
        // info, a Facebook login or ticket codes, is recorded as if the matching actions had been
        // done, so hasUserAction returns true for them. The flag is set at the end.
        if (this.prefs.getBoolean("DefaultsTutorialCheckUserActions", false) == false) {

            if (Event.getFavorites().size() > 0) {
                this.markUserAction("event_favorite_button_clicked", EnumScreen.ScreenEventsList);
                this.markUserAction("event_favorite_button_clicked", EnumScreen.ScreenEventDetails);
            }

            if (Artist.getFavorites().size() > 0) {
                this.markUserAction("artist_like_button_clicked", EnumScreen.ScreenEventDetails);
            }

            User user = User.getUser();
            if (user != null && user.getUserInfo().hasMandatoryInfo()) {
                this.markUserAction("edit_profile_button_clicked", EnumScreen.ScreenProfile);
            }

            if (AccessToken.getCurrentAccessToken() != null) {
                this.markUserAction("facebook_button_clicked", EnumScreen.ScreenProfile);
                this.markUserAction("facebook_button_clicked", EnumScreen.ScreenEditProfile);
                this.markUserAction("facebook_connected", EnumScreen.ScreenProfile);
                this.markUserAction("facebook_connected", EnumScreen.ScreenEditProfile);
            }

            List<TicketCode> ticketCodes = TicketCode.getAll();

            if (ticketCodes.size() > 0) {
                this.markUserAction("plus_button_clicked", EnumScreen.ScreenPaymentSelect);
                this.markUserAction("continue_button_clicked", EnumScreen.ScreenPaymentSelect);
            }

            // set user actions as checked
            this.prefs.edit().putBoolean("DefaultsTutorialCheckUserActions", true).apply();
        }
    }

    private void startTimer(final ItemTutorial item, final int delay) {
        this.stopTimer();
        String msg = String.format("Starting tutorial timer for %s with %ds delay", item.getId(), delay);
        Log.i(logTag, msg);
        // delay is in seconds, so 3 gives 3000 ms; onTick does nothing and only onFinish matters.
        this.timer = new CountDownTimer(delay * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // called every second, not used
            }

            public void onFinish() {
                Log.i(logTag, "Tutorial timer fired");
                presentTutorial(item, false, true);
                // Cleared after presentTutorial, which with fromTimer true never starts a new
                // timer, so no live timer is dropped.
                timer = null;
            }
        };
        this.timer.start();
    }

    private void stopTimer() {
        if(this.timer != null) {
            Log.i(logTag, "stopping tutorial timer");
            this.timer.cancel();
            this.timer = null;
        }
    }

    private void onTooltipDismissed() {
        EnumScreen screen = this.getCurrentScreen();
        if(this.currentItem != null) {
            // Marked finished through ItemTutorial.setComplete, apart from the in-memory
            // dismissedTutorials list.
            this.currentItem.setComplete(this.context, true);
        }

        this.reset();
        // Cleared after reset, so an anchor the dismiss listener may store while reset dismisses
        // the tooltip is discarded.
        this.anchor = null;

        // show next in chain if applicable
        ItemTutorial nextItem = this.findTutorial("tooltip_dismissed", screen, 0);

        if(nextItem != null) {
            this.showTutorial(nextItem);
        }
    }

    private ItemTutorial findTutorial(String triggerAction, EnumScreen screen, int delay) {
        for(ItemTutorial item : this.tutorials) {
            if(isCompleted(item) == false && item.shouldTriggerOnUserAction(triggerAction, screen) == true) {
                // delay acts as a selector: on-object items match only when it is non-zero, all
                // others only when it is 0; onScreenShown passes 0 and so never picks an on-object
                // item.
                if ((item.shouldBeOnObject() == true && delay != 0)
                    || (item.shouldBeOnObject() == false && delay == 0) ) {
                    if(item.shouldIgnore(this.context) == false) {
                        // The first match in list order wins, so the order given to setTutorials
                        // decides priority.
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Dismisses first, then stops the timer and clears pendingDelay and currentItem; callers
     * needing those values, as handleTooltipResult does, must read them beforehand.
     */
    private void reset() {
        this.dismissTooltip();
        this.stopTimer();
        this.pendingDelay = 0;
        this.currentItem = null;
    }

    // show a pending tooltip action
    private boolean showTutorial(final ItemTutorial item) {
        return this.showTutorialWithRetry(item, false);
    }

    // show a failed tooltip action with retry semantics
    private boolean showTutorialWithRetry(final ItemTutorial item, final boolean retry) {
        return this.presentTutorial(item, retry, false);
    }

    // intermediate presenter with retry delay support
    private boolean presentTutorial(ItemTutorial item, boolean retry, boolean fromTimer) {
        String msg = String.format("%s%s%s", item.getId(), (retry ? " (retry)" : ""), (fromTimer ? " (from timer)" : ""));
        Log.i(logTag, msg);

        this.stopTimer();
        if(item.getType() == EnumTutorialPresentationType.TutorialPresentationTypeNone) {
            this.reset();
            return false;
        }

        int delay;
        // A retry uses the item's retry delay, anything else its normal delay.
        delay = retry == true ? item.getRetryDelay() : item.getDelay();

        // A positive delay only schedules the item; the timer calls back with fromTimer true,
        // which skips this branch and shows it. Meanwhile currentItem keeps its old value.
        if(delay > 0 && fromTimer == false) {
            this.startTimer(item, delay);

            return false;
        }

        // From here the getters describe this item, and the listener is told so it can present it.
        this.currentItem = item;
        if(this.listener != null) {
            this.listener.onTooltipShown();
        }

        Log.e(logTag, "mCurrentItem: " + this.currentItem);
        return true;
    }

    private boolean isCompleted(ItemTutorial item) {
        // check if this tutorial was already dismissed
        for(ItemTutorial dismissed : this.dismissedTutorials) {
            // Matched by id, so another instance with the same id also counts as done.
            if(dismissed.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    private String buildTriggerKey(String triggerAction, EnumScreen screen) {
        // Gives keys like DefaultsTutorialCheckUserActions-<screen>-<action> with the screen's
        // string form, distinct from the one-time check flag, which has no suffix.
        return String.format("%s-%s-%s", "DefaultsTutorialCheckUserActions",
                screen, triggerAction);
    }

    private void markUserAction(String triggerAction, EnumScreen screen) {
        String key = this.buildTriggerKey(triggerAction, screen);

        this.prefs.edit().putBoolean(key, true).apply();
    }

    // --------------------------------------------------------------------------------------------
    // Public API

    public void setTutorials(List<ItemTutorial> tutorials) {
        // Keeps the caller's list itself, so later changes to it are seen here.
        this.tutorials = tutorials;
    }

    // -- Tooltips --

    // anchor / show helpers to present a pending tooltip
    public boolean hasPendingTooltip() {
        return this.anchor != null;
    }

    public void setPendingTooltip(View anchor, int delay, boolean dismissOnTouch) {
        this.anchor = new TooltipAnchor(anchor, delay, dismissOnTouch);
    }

    public void showPendingTooltip(View activityRoot, int retryDelay) {
        if(this.hasPendingTooltip()) {
            this.dismissTooltip();
            // Anchored to activityRoot rather than the stored view; only the stored dismissOnTouch
            // flag is reused.
            this.showTooltip(activityRoot, retryDelay, this.anchor.dismissOnTouch);
        }
    }

    public void showPendingTooltipAt(int position) {
        if(this.hasPendingTooltip()) {
            // position is passed as showTooltip's retryDelay argument.
            this.showTooltip(this.anchor.view, position, this.anchor.dismissOnTouch);
        }
    }

    // present a ready-to-go tooltip
    public void showTooltip(View anchor, int retryDelay, boolean dismissOnTouch) {
        // already presenting a tooltip?
        if(this.tooltip != null && this.tooltip.isShowing()) {
            this.tooltip.dismiss();
            this.tooltip = null;
        }

        // check if we have anything to present...
        if(this.getCurrentMessage() == null || this.getCurrentMessage().equals("") || anchor == null ) {
            // Also taken when there is no current item, since getCurrentMessage returns "" then.
            return;
        }

        // create the tooltip itself
        SimpleTooltip.Builder ttb = new SimpleTooltip.Builder(anchor.getContext());

        ttb.anchorView(anchor);
        ttb.text(this.getCurrentMessage());
        ttb.y(true);
        ttb.G(true);
        ttb.D(retryDelay);
        ttb.contentView(R.layout.tooltip_tutorial, R.id.textView);
        ttb.B(false);
        ttb.C(dismissOnTouch);

        ttb.onDismissListener(new SimpleTooltip.OnDismissListener() {
            // On dismissal the anchor, delay and touch flag are kept, so hasPendingTooltip turns
            // true and showPendingTooltip can bring the tooltip back.
            @Override
            public void onDismiss(SimpleTooltip tooltip) {
                // remember the anchor so the tooltip can be presented again later
                TutorialManager.this.anchor = new TooltipAnchor(anchor, retryDelay, dismissOnTouch);
                tooltip.dismiss();
            }
        });
        this.tooltip = ttb.build();
        // tapping the text dismisses the tooltip
        this.tooltip.findViewById(R.id.textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text finishes the item: it is marked complete and the screen's next
                // tooltip_dismissed item may follow.
                TutorialManager.this.onTooltipDismissed();
            }
        });

        // start animation
        this.tooltip.show();
    }

    /**
     * Records the action, hands over to the current item's follow-up if this action triggers it,
     * and otherwise looks for a new item. retryDelay doubles as findTutorial's selector, so a
     * non-zero value looks for on-object items and is kept in pendingDelay for
     * handleTooltipResult.
     */
    public void onUserAction(String triggerAction, EnumScreen screen, int retryDelay) {
        // reset the anchor for pending tooltips from any non trigger actions
        this.anchor = null;

        // we need to track user activity for the associated screen
        this.markUserAction(triggerAction, screen);

        // stop any pending timers if the user did anything for the related screen
        if(this.timer != null) {
            // Stops the timer only when the pending item belongs to this screen and shouldIgnore
            // now says it no longer applies.
            if(this.currentItem != null && screen == this.currentItem.getScreen()) {
                if (this.currentItem.shouldIgnore(this.context) == true) {
                    this.stopTimer();
                }
            }
        }

        // need this nested search here so we trigger on proper actions only...
        ItemTutorial action = null, nextItem = null;
        if(this.currentItem != null) {
            action = this.currentItem.getAction();
            if(action != null) {
                if(action.shouldTriggerOnUserAction(triggerAction, screen) == true) {
                    // The current item is completed and its follow-up becomes the next item to
                    // show.
                    this.currentItem.setComplete(this.context, true);
                    nextItem = action;
                }
            }
        }

        if(nextItem != null) {
            this.showTutorial(nextItem);
        }

        // check if we have a new tooltip to present
        if(this.currentItem == null && this.timer == null) {
            // Reached only when nothing is shown or pending; after a follow-up is shown or
            // scheduled, currentItem or timer is set unless its type was None.
            nextItem = this.findTutorial(triggerAction, screen, retryDelay);

            // if we didn't find a tooltip and just handled an 'action', assume the next tooltip to
            // present will show up right when the user clicks the 'ok, got it' button...
            if (nextItem == null && action != null) {
                nextItem = this.findTutorial("tooltip_dismissed", screen, 0);
            }

            if(nextItem != null) {
                this.pendingDelay = retryDelay;
                this.showTutorial(nextItem);
            }
        }
    }

    public boolean hasUserAction(String action, EnumScreen screen) {
        String key = this.buildTriggerKey(action, screen);
        // False for actions never marked, either by onUserAction or by the one-time check in the
        // constructor.
        return this.prefs.getBoolean(key, false);
    }

    public void handleTooltipResult(boolean result) {
        // the presented tooltip has finished, successfully or not
        ItemTutorial dismissedTooltip = this.currentItem;
        // Both values are read before reset clears them; dismissedTooltip is dereferenced below,
        // so a current item must exist.
        int previousDelay = this.pendingDelay;
        this.reset();
        if(result == true) {
            if(isCompleted(dismissedTooltip) == false) {
                // Recorded so findTutorial skips it for the rest of this screen visit.
                this.dismissedTutorials.add(dismissedTooltip);
            }
        }

        if(result == true) {
            // check for a follow up request...
            for (String trigger : dismissedTooltip.getTriggers()) {
                // On-object items search with the delay of the action that led here, others with
                // 0, matching findTutorial's selector; the first trigger that yields an item is
                // shown.
                int delay = dismissedTooltip.shouldBeOnObject() ? previousDelay : 0;
                ItemTutorial nextItem = this.findTutorial(trigger, this.getCurrentScreen(), delay);

                if(nextItem != null) {
                    this.showTutorial(nextItem);
                    break;
                }
            }
        }
        else {
            // retry the failed tooltip with the retry delay...
            this.showTutorialWithRetry(dismissedTooltip, true);
        }
    }

    // hide the presented the tooltip
    public void dismissTooltip() {
        try {
            if (this.tooltip != null && this.tooltip.isShowing()) {
                this.tooltip.dismiss();
            }
        }
        // dismissing may fail when the tooltip's views are already detached
        catch(IllegalArgumentException e) {
            e.printStackTrace();
        }
        finally {
            // Cleared even when dismiss throws, so isTooltipShowing then returns false.
            this.tooltip = null;
        }
    }
    // -- getters --

    public EnumTutorialElement getCurrentElement() {
        return this.currentItem != null ? this.currentItem.getElement() :
                EnumTutorialElement.TutorialElementNone;
    }

    public String getCurrentMessage() {

        return this.currentItem != null ? this.currentItem.getMessage() : "";
    }

    public EnumTutorialPresentationType getCurrentType() {
        return this.currentItem != null ?
                this.currentItem.getType() : EnumTutorialPresentationType.TutorialPresentationTypeNone;
    }

    public EnumScreen getCurrentScreen() {
        return this.currentScreen;
    }

    public int getPendingDelay() {
        return this.pendingDelay;
    }

    public boolean isTooltipShowing() {
        return this.tooltip != null && this.tooltip.isShowing();
    }

    // -- add / remove views --

    public void onScreenShown(EnumScreen screenName, TutorialListener listener) {
        Log.i(logTag, "Screen will appear: " + screenName);

        this.listener = listener;
        this.currentScreen = screenName;
        // Clearing lets items finished on an earlier visit show again; the search uses delay 0, so
        // only items not placed on an object can start here.
        this.dismissedTutorials.clear();

        ItemTutorial item = this.findTutorial("screen_shown", screenName, 0);
        if(item != null) {
            this.showTutorial(item);
        }
    }

    public void onScreenHidden(EnumScreen screen) {
        Log.i(logTag, "Screen will disappear: " + screen);

        this.anchor = null;
        this.listener = null;

        // Screen state is reset only for the current screen; a hide for another screen leaves it,
        // though anchor and listener are cleared either way.
        if(screen == this.currentScreen) {
            this.reset();
            this.currentScreen = EnumScreen.ScreenNone;
        }
    }

    // container for all variables to present any pending tooltips
    public static class TooltipAnchor {

        /**
         * Read by showPendingTooltip and showPendingTooltipAt through the outer class.
         */
        private View view;
        private boolean dismissOnTouch;

        public TooltipAnchor(View view, int delay, boolean dismissOnTouch) {
            this.view = view;
            this.dismissOnTouch = dismissOnTouch;
        }
    }

    // Lets views be notified when a new tooltip is shown. Only one listener at a time is
    // supported.
    public interface TutorialListener {
        /**
         * Called from presentTutorial after currentItem is set, so the getters already describe
         * the new item.
         */
        void onTooltipShown();
    }
}
