/*
 * Binds the description text and the WhatsApp, Facebook and generic share buttons of include_share
 * to a ManagerShare. Each button gets a debouncing click listener that passes the clicked view to
 * onShareButtonClicked, which tells the buttons apart by id. All three button ids are required,
 * and a missing one fails with an exception.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerShare_ViewBinding implements Unbinder {

    /**
     * Hold the button views that carry the listeners; unbind does not clear them.
     */
    private View whatsAppButtonView;
    private View facebookButtonView;
    private View genericButtonView;

    public ManagerShare_ViewBinding(final ManagerShare target, View source) {
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_whatsapp, "field 'mButtonWhatsApp' and method 'onShareButtonClicked'");
        //noinspection ConstantConditions
        target.mButtonWhatsApp = Utils.castView(view, R.id.button_whatsapp, "field 'mButtonWhatsApp'", RelativeLayout.class);
        whatsAppButtonView = view;
        // The clicked view is forwarded rather than a fixed target, so the id switch in
        // onShareButtonClicked decides the ShareTarget.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onShareButtonClicked(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.button_facebook, "field 'mButtonFacebook' and method 'onShareButtonClicked'");
        //noinspection ConstantConditions
        target.mButtonFacebook = Utils.castView(view, R.id.button_facebook, "field 'mButtonFacebook'", RelativeLayout.class);
        facebookButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onShareButtonClicked(view);
            }

        });
        // ManagerShare has no field for the generic button, so only its click is wired and the
        // view is kept only here.
        View view2 = Utils.findRequiredView(source, R.id.button_generic, "method 'onShareButtonClicked'");
        genericButtonView = view2;
        //noinspection ConstantConditions
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onShareButtonClicked(view);
            }

        });
    }

    /**
     * Leaves the fields and listeners in place.
     */
    @Override
    public void unbind() {
        /* no-op */
    }
}
