/*
 * Shows one genre as its name on a background in the genre's own colour.
 */
package nl.obvonix.gygapp.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;

import nl.obvonix.gygapp.models.Genre;

public class ViewHolderGenre extends RecyclerView.ViewHolder {

    @BindView(R.id.textView) TextView mTextView;

    public ViewHolderGenre(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Genre genre) {
        mTextView.setText(genre.getName());
        // Color.parseColor takes forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse.
        mTextView.setBackgroundColor(Color.parseColor(genre.getColorHex()));
    }
}
