/*
 * Shows an important-info text in a container and hides the container when the text is null or
 * empty. The include_important_info layout is inflated and bound only while the container has no
 * child, so later calls reuse it and only update the text.
 */
package nl.obvonix.gygapp.managers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;

public class ManagerImportantInfo {

    @BindView(R.id.text_info)
    TextView mTextInfo;

    private LinearLayout container;

    public ManagerImportantInfo(LinearLayout container) {
        this.container = container;
        // Starts hidden until real text is set.
        setInfo(null);
    }

    public void setInfo(String info) {
        if (info == null || info.equals("")) {
            container.setVisibility(View.GONE);
            return;
        }

        if (container.getChildCount() == 0) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.include_important_info, container, false);
            ButterKnife.bind(this, view);
            container.addView(view);
        }

        mTextInfo.setText(info);

        container.setVisibility(View.VISIBLE);
    }

}
