package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intercom.android.R;

public class ViewHolderDetailDivider extends RecyclerView.b0 {

    @BindView(R.id.textView) TextView mTextTitle;

    public ViewHolderDetailDivider(View itemView) {
        super(itemView);
        ButterKnife.b(this, itemView);
    }

    /**
     * res must be a string resource id; setText(int) looks it up rather than showing the number.
     */
    public void bind(int res) {
        mTextTitle.setText(res);
    }
}
