/*
 * Connects ActivityContest's view fields to the views in a layout, routes clicks on four of them
 * to the activity's handlers, and undoes all of it on unbind. The constructor looks up each view
 * by id through ButterKnife's Utils, which fails when a required view is missing or has another
 * type. It also keeps the four clickable views so unbind can detach their listeners. unbind works
 * once; a second call throws because target is cleared first.
 */
package nl.obvonix.gygapp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.views.MyCustomNestedScrollView;

public class ActivityContest_ViewBinding implements Unbinder
{
    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private ActivityContest target;

    /**
     * Kept so unbind can remove the click listeners even after the activity's own fields are
     * nulled.
     */
    private View viewButtonAction;
    private View viewButtonEvent;
    private View viewButtonFacebook;
    private View viewButtonRefresh;

    public ActivityContest_ViewBinding(ActivityContest target, View source)
    {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", MyCustomNestedScrollView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mImageContest = Utils.findRequiredViewAsType(source, R.id.image_contest, "field 'mImageContest'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);

        // Looked up and cast in two steps so a failure message names both the field and the click
        // method that depend on this view.
        View action_button = Utils.findRequiredView(source, R.id.button_action, "field 'mButtonAction' and method 'onActionButtonClicked'");
        target.mButtonAction = Utils.castView(action_button, R.id.button_action, "field 'mButtonAction'", Button.class);
        viewButtonAction = action_button;
        // A debouncing listener ignores a click that arrives before the re-enable posted after the
        // previous click has run.
        viewButtonAction.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onActionButtonClicked();
            }
        });

        target.mTextEntriesTop = Utils.findRequiredViewAsType(source, R.id.text_entries_top, "field 'mTextEntriesTop'", TextView.class);
        target.mTextEntriesBottom = Utils.findRequiredViewAsType(source, R.id.text_entries_bottom, "field 'mTextEntriesBottom'", TextView.class);
        target.mContainerDescription = Utils.findRequiredViewAsType(source, R.id.container_description, "field 'mContainerDescription'", LinearLayout.class);
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
        target.mContainerPrize = Utils.findRequiredViewAsType(source, R.id.container_prize, "field 'mContainerPrize'", LinearLayout.class);
        target.mTextPrize = Utils.findRequiredViewAsType(source, R.id.text_prize, "field 'mTextPrize'", TextView.class);

        View button_event = Utils.findRequiredView(source, R.id.button_event, "field 'mButtonEvent' and method 'onEventButtonClicked'");
        target.mButtonEvent = Utils.castView(button_event, R.id.button_event, "field 'mButtonEvent'", LinearLayout.class);
        viewButtonEvent = button_event;
        viewButtonEvent.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onEventButtonClicked();
            }
        });

        target.mContainerRules = Utils.findRequiredViewAsType(source, R.id.container_rules, "field 'mContainerRules'", LinearLayout.class);
        target.mTextRulesDescription = Utils.findRequiredViewAsType(source, R.id.text_rules_description, "field 'mTextRulesDescription'", TextView.class);

        View button_facebook = Utils.findRequiredView(source, R.id.button_facebook, "field 'mButtonFacebook' and method 'onFacebookButtonClicked'");
        target.mButtonFacebook = Utils.castView(button_facebook, R.id.button_facebook, "field 'mButtonFacebook'", Button.class);
        viewButtonFacebook = button_facebook;
        viewButtonFacebook.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFacebookButtonClicked();
            }
        });

        target.mRecyclerViewRules = Utils.findRequiredViewAsType(source, R.id.recyclerViewRules, "field 'mRecyclerViewRules'", RecyclerView.class);

        View button_refresh = Utils.findRequiredView(source, R.id.button_refresh, "field 'mButtonRefresh' and method 'onRefreshButtonClicked'");
        target.mButtonRefresh = Utils.castView(button_refresh, R.id.button_refresh, "field 'mButtonRefresh'", Button.class);
        viewButtonRefresh = button_refresh;
        viewButtonRefresh.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRefreshButtonClicked();
            }
        });

        target.mContainerShare = Utils.findRequiredViewAsType(source, R.id.container_share, "field 'mContainerShare'", LinearLayout.class);
        target.mContainerImage = Utils.findRequiredViewAsType(source, R.id.container_image, "field 'mContainerImage'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        ActivityContest target = this.target;
        // Guards against a second unbind, which would otherwise dereference a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other work, so any later call throws even if this one fails part way.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mNestedScrollView = null;
        target.mAppBarLayout = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mImageContest = null;
        target.mTextTitle = null;
        target.mTextTime = null;
        target.mButtonAction = null;
        target.mTextEntriesTop = null;
        target.mTextEntriesBottom = null;
        target.mContainerDescription = null;
        target.mTextDescription = null;
        target.mContainerPrize = null;
        target.mTextPrize = null;
        target.mButtonEvent = null;
        target.mContainerRules = null;
        target.mTextRulesDescription = null;
        target.mButtonFacebook = null;
        target.mRecyclerViewRules = null;
        target.mButtonRefresh = null;
        target.mContainerShare = null;
        target.mContainerImage = null;

        // Detaching the listeners drops the views' references back to the activity through the
        // click handlers.
        viewButtonAction.setOnClickListener(null);
        viewButtonAction = null;
        viewButtonEvent.setOnClickListener(null);
        viewButtonEvent = null;
        viewButtonFacebook.setOnClickListener(null);
        viewButtonFacebook = null;
        viewButtonRefresh.setOnClickListener(null);
        viewButtonRefresh = null;
    }
}
