/*
 * Binds FragmentHome's views and click handlers when ButterKnife.bind is called, and undoes this
 * in unbind. The constructor fills eight view fields and attaches debouncing click listeners to
 * the edit button and both radio buttons, keeping those three views so unbind can detach them;
 * unbind clears fields and listeners and rejects a second call.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentHome_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private FragmentHome target;
    /**
     * Views carrying listeners, kept only so unbind can remove them.
     */
    private View buttonEditView;
    private View radioActiveView;
    private View radioArchivedView;

    public FragmentHome_ViewBinding(final FragmentHome target, View source) {
        this.target = target;
        // Each lookup is required, so a layout lacking any of these ids fails here with an error
        // naming the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mContainerEmpty = Utils.findRequiredViewAsType(source, R.id.container_empty, "field 'mContainerEmpty'", LinearLayout.class);
        target.mImageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'mImageEmpty'", TextView.class);
        target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
        // The edit button is both a field and a click target, so it is looked up once as a View
        // and then cast.
        View view = Utils.findRequiredView(source, R.id.button_edit, "field 'mButtonEdit' and method 'onEditButtonClicked'");
        target.mButtonEdit = Utils.castView(view, R.id.button_edit, "field 'mButtonEdit'", LinearLayout.class);
        this.buttonEditView = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a burst
        // of taps reaches onEditButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditButtonClicked();
            }
        });
        target.mButtonTextEmpty = Utils.findRequiredViewAsType(source, R.id.button_text_empty, "field 'mButtonTextEmpty'", TextView.class);
        target.mContainerFilter = Utils.findRequiredViewAsType(source, R.id.radio_filter, "field 'mContainerFilter'", RadioGroup.class);
        target.mTextFilter = Utils.findRequiredViewAsType(source, R.id.text_filter, "field 'mTextFilter'", TextView.class);
        // The radio buttons have no fields; the clicked view is passed on so onFilterItemClicked
        // can read its id and checked state.
        view = Utils.findRequiredView(source, R.id.radio_active, "method 'onFilterItemClicked'");
        this.radioActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterItemClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_archived, "method 'onFilterItemClicked'");
        this.radioArchivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterItemClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentHome target = this.target;
        // A second unbind throws, because the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mContainerEmpty = null;
        target.mImageEmpty = null;
        target.mTextEmpty = null;
        target.mButtonEdit = null;
        target.mButtonTextEmpty = null;
        target.mContainerFilter = null;
        target.mTextFilter = null;

        // Listeners are removed so these views stop calling into the fragment.
        buttonEditView.setOnClickListener(null);
        buttonEditView = null;
        radioActiveView.setOnClickListener(null);
        radioActiveView = null;
        radioArchivedView.setOnClickListener(null);
        radioArchivedView = null;
    }
}
