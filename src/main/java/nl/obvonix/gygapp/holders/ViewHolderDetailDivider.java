/*
 * Holds a section divider row whose only content is a title taken from a string resource.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;

public class ViewHolderDetailDivider extends RecyclerView.ViewHolder {

    @BindView(R.id.textView) TextView mTextTitle;

    public ViewHolderDetailDivider(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(int res) {
        // res must be a string resource id; setText(int) looks it up and throws
        // Resources.NotFoundException otherwise.
        mTextTitle.setText(res);
    }
}
