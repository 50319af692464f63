/*
 * Host-side callbacks that event lists and screens use to drive navigation: item and event taps,
 * showing a fragment, starting an intent, refreshing, and sharing. Several methods pass the tapped
 * image and text views along with the event or contest, so the host receives both the data and the
 * views it came from.
 */
package nl.obvonix.gygapp.api;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import nl.obvonix.gygapp.adapters.AdapterEvent;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.Event;

public interface EventNavigationListener {
    void onEventItemClicked(AdapterEvent.ViewHolderEventItem viewHolderEventItem);
    void showFragment(Fragment fragment);
    void onEventSelected(Event event);
    void onEventTapped(Event event, ImageView pairedImageView, View pairedTextView);
    void onContestImageClicked(ImageView imageView, View textView, Contest contest);
    void startIntent(Intent intent);
    void onRefresh();
    void onEventShareRequested(ImageView imageView, View textView, Event event);
}
