/*
 * Builds share texts and intents for events and contests, opens the Facebook share dialog or
 * WhatsApp, and manages a share-buttons panel inside a container. The static helpers compose each
 * share text as a title, a blank line and a URL, and check for installed apps by package name. The
 * instance inflates include_share on first use and shows only the buttons for installed apps.
 * Button taps become a ShareTarget for ShareListener, and the constructor starts with the panel
 * hidden.
 */
package nl.obvonix.gygapp.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.utils.AppUtils;

public class ManagerShare {

    @BindView(R.id.button_facebook)
    RelativeLayout mButtonFacebook;

    @BindView(R.id.button_whatsapp)
    RelativeLayout mButtonWhatsApp;

    @BindView(R.id.text_description)
    TextView mTextDescription;

    private LinearLayout container;
    private ShareListener listener;
    private Context context;

    public ManagerShare(LinearLayout container, ShareListener listener) {
        this.container = container;
        this.listener = listener;
        context = container.getContext();
        // With canShare false the container is only hidden, without inflating anything.
        updateShareButtons(false, false);
    }

    public static String getContestShareText(Contest contest, Context context) {
        // Yields the share_contest title, two newlines, then the contest URL.
        return getContestShareTitle(contest, context) + "\n\n" + getContestUrl(contest);
    }

    /**
     * An ACTION_SEND text/plain intent with no target app, so the system chooser or a later
     * setPackage decides where it goes.
     */
    public static Intent createContestShareIntent(Contest contest, Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getContestShareText(contest, context));

        return shareIntent;
    }

    public static String getContestShareTitle(Contest contest, Context context) {
        return context.getString(R.string.share_contest, contest.getTitle());
    }

    public static String getContestUrl(Contest contest) {
        return contest.getUrl();
    }

    public static String getEventShareText(Event event, Context context) {
        // Event id 42 yields the title text, a blank line and the fixed event path ending in /42.
        return getEventTitleText(event, context) + "\n\n" + getEventUrl(event.getId());
    }

    public static Intent createEventShareIntent(Event event, Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getEventShareText(event, context));

        return shareIntent;
    }

    public static String getEventTitleText(Event event, Context context) {
        // Requires event.getVenue() to be non-null; the venue's name and the event title fill the
        // share_event format.
        return context.getString(R.string.share_event, event.getTitle(), event.getVenue().getName());
    }

    public static String getEventUrl(int eventId) {
        return "https://app.eventapp.example/events/" + eventId;
    }

    /**
     * Gives a readable label per target; the default branch only serves values outside the three
     * constants.
     */
    public static String getTargetName(ShareTarget target) {
        switch (target) {
            case GENERIC:
                return "Generic";
            case WHATSAPP:
                return "WhatsApp";
            case FACEBOOK_MESSENGER:
                return "Facebook Messenger";
            default:
                return "Unknown";
        }
    }

    private static boolean isMessengerInstalled(Context context) {
        return AppUtils.isPackageInstalled(context, "com.facebook.orca");
    }

    /**
     * True if either WhatsApp or Messenger is installed; the generic option is not considered.
     */
    public static boolean isSocialAppInstalled(Context context) {
        return isWhatsAppInstalled(context) || isMessengerInstalled(context);
    }

    private static boolean isWhatsAppInstalled(Context context) {
        return AppUtils.isPackageInstalled(context, "com.whatsapp");
    }

    public static void shareViaFacebook(Activity activity, String title, String url) {
        // A null URL falls back to a fixed site address before parsing.
        if (url == null)
            url = "https://www.ticketsite.example/";

        com.facebook.internal.FacebookDialogBase shareDialog = new com.facebook.share.widget.ShareDialog(activity);

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

        // The app name becomes the link title and the given title becomes its description.
        builder.setContentTitle(activity.getString(R.string.app_name));
        builder.setContentDescription(title);
        builder.setContentUrl(Uri.parse(url));

        shareDialog.show(builder.build());
    }

    /**
     * Starts the intent only when some activity can handle it, which avoids
     * ActivityNotFoundException; otherwise nothing happens and the caller is not told.
     */
    public static void startIfResolvable(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
    }

    public static void shareViaWhatsApp(Context context, Intent intent) {
        // Sets the package on the caller's own intent object, then goes through the same resolve
        // check.
        intent.setPackage("com.whatsapp");
        startIfResolvable(context, intent);
    }

    public void updateShareButtons(boolean canShare, boolean allText) {
        if (canShare) {
            // Inflated and bound only once; later calls reuse the same buttons.
            if (container.getChildCount() == 0) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.include_share, container, false);
                ButterKnife.bind(this, view);
                container.addView(view);
            }

            // allText picks share_to_information over share_to.
            mTextDescription.setText(context.getString(allText ? R.string.share_to_information : R.string.share_to));

            boolean whatsApp = isWhatsAppInstalled(context);
            boolean messenger = isMessengerInstalled(context);

            // With only WhatsApp installed, the Facebook button is hidden and the panel shown;
            // with neither app installed, the whole panel is hidden.
            if (whatsApp || messenger) {
                mButtonWhatsApp.setVisibility(whatsApp ? View.VISIBLE : View.GONE);
                mButtonFacebook.setVisibility(messenger ? View.VISIBLE : View.GONE);
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.button_facebook, R.id.button_generic, R.id.button_whatsapp})
    public void onShareButtonClicked(View view) {
        // Taps are ignored when no listener was given.
        if (listener == null) return;

        ShareTarget target = ShareTarget.GENERIC;

        // Unknown ids keep GENERIC.
        switch (view.getId()) {
            case R.id.button_facebook:
                target = ShareTarget.FACEBOOK_MESSENGER;
                break;
            case R.id.button_generic:
                target = ShareTarget.GENERIC;
                break;
            case R.id.button_whatsapp:
                target = ShareTarget.WHATSAPP;
                break;
        }

        listener.onShareTargetSelected(target);
    }

    public enum ShareTarget {
        GENERIC, WHATSAPP, FACEBOOK_MESSENGER
    }

    public interface ShareListener {

        void onShareTargetSelected(ShareTarget target);

    }

}
