/*
 * Connects a ViewHolderVenue to its layout. It looks up the logo and the like checkbox by id and
 * forwards the checkbox's checked changes to onLikeCheckedChanged; unbind removes that listener
 * again.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderVenue_ViewBinding implements Unbinder {

    private ViewHolderVenue target;
    private View likeButton;

    public ViewHolderVenue_ViewBinding(final ViewHolderVenue target, View source) {
        this.target = target;

        target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
        View view;
        // The checkbox is looked up once, cast to CheckBox for the field, and kept as a view for
        // unbind.
        view = Utils.findRequiredView(source, R.id.button_like, "field 'mButtonLike' and method 'onLikeCheckedChanged'");
        target.mButtonLike = Utils.castView(view, R.id.button_like, "field 'mButtonLike'", CheckBox.class);
        // A checked-change listener is used, not a click listener, so changes made with setChecked
        // in code reach the holder too; the holder filters those out with its own flag.
        likeButton = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onLikeCheckedChanged(button, checked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the holder reference and the checkbox listener, so later state changes no longer
        // reach the holder.
        target = null;

        ((CompoundButton) likeButton).setOnCheckedChangeListener(null);
        likeButton = null;
    }
}
