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

/**
 * Looks up ActivityContest's views by id into its fields and wires the four click handlers:
 * action, event, Facebook and refresh.
 */
public class ActivityContest_ViewBinding implements Unbinder
{
    private ActivityContest target;

    /**
     * References to the four clickable views, kept alongside the target for the click wiring
     * below.
     */
    private View viewButtonAction;
    private View viewButtonEvent;
    private View viewButtonFacebook;
    private View viewButtonRefresh;

    /**
     * Each string argument names the field, and the method where there is one, for the error
     * reported when that id is missing from the layout.
     */
    public ActivityContest_ViewBinding(ActivityContest target, View source)
    {
        this.target = target;

        target.mNestedScrollView = Utils.e(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", MyCustomNestedScrollView.class);
        target.mAppBarLayout = Utils.e(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbar = Utils.e(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.e(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mImageContest = Utils.e(source, R.id.image_contest, "field 'mImageContest'", ImageView.class);
        target.mTextTitle = Utils.e(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
        target.mTextTime = Utils.e(source, R.id.text_time, "field 'mTextTime'", TextView.class);

        // Looked up once and used both for the field and for the click listener, so both refer to
        // the same view.
        View action_button = Utils.findRequiredView(source, R.id.button_action, "field 'mButtonAction' and method 'onActionButtonClicked'");
        target.mButtonAction = Utils.b(action_button, R.id.button_action, "field 'mButtonAction'", Button.class);
        viewButtonAction = action_button;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been dispatched, so a double tap calls the handler only once.
        viewButtonAction.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onActionButtonClicked();
            }
        });

        target.mTextEntriesTop = Utils.e(source, R.id.text_entries_top, "field 'mTextEntriesTop'", TextView.class);
        target.mTextEntriesBottom = Utils.e(source, R.id.text_entries_bottom, "field 'mTextEntriesBottom'", TextView.class);
        target.mContainerDescription = Utils.e(source, R.id.container_description, "field 'mContainerDescription'", LinearLayout.class);
        target.mTextDescription = Utils.e(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
        target.mContainerPrize = Utils.e(source, R.id.container_prize, "field 'mContainerPrize'", LinearLayout.class);
        target.mTextPrize = Utils.e(source, R.id.text_prize, "field 'mTextPrize'", TextView.class);

        View button_event = Utils.findRequiredView(source, R.id.button_event, "field 'mButtonEvent' and method 'onEventButtonClicked'");
        target.mButtonEvent = Utils.b(button_event, R.id.button_event, "field 'mButtonEvent'", LinearLayout.class);
        viewButtonEvent = button_event;
        viewButtonEvent.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onEventButtonClicked();
            }
        });

        target.mContainerRules = Utils.e(source, R.id.container_rules, "field 'mContainerRules'", LinearLayout.class);
        target.mTextRulesDescription = Utils.e(source, R.id.text_rules_description, "field 'mTextRulesDescription'", TextView.class);

        View button_facebook = Utils.findRequiredView(source, R.id.button_facebook, "field 'mButtonFacebook' and method 'onFacebookButtonClicked'");
        target.mButtonFacebook = Utils.b(button_facebook, R.id.button_facebook, "field 'mButtonFacebook'", Button.class);
        viewButtonFacebook = button_facebook;
        viewButtonFacebook.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFacebookButtonClicked();
            }
        });

        target.mRecyclerViewRules = Utils.e(source, R.id.recyclerViewRules, "field 'mRecyclerViewRules'", RecyclerView.class);

        View button_refresh = Utils.findRequiredView(source, R.id.button_refresh, "field 'mButtonRefresh' and method 'onRefreshButtonClicked'");
        target.mButtonRefresh = Utils.b(button_refresh, R.id.button_refresh, "field 'mButtonRefresh'", Button.class);
        viewButtonRefresh = button_refresh;
        viewButtonRefresh.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRefreshButtonClicked();
            }
        });

        target.mContainerShare = Utils.e(source, R.id.container_share, "field 'mContainerShare'", LinearLayout.class);
        target.mContainerImage = Utils.e(source, R.id.container_image, "field 'mContainerImage'", LinearLayout.class);
    }
}
