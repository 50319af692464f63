/*
 * Sectioning adapter whose ghost header is a blank view with no content, as wide as the parent and
 * with wrap_content height.
 */
package nl.obvonix.gygapp.adapters;

import android.view.View;
import android.view.ViewGroup;

public class SpacerHeaderAdapter extends org.zakariya.stickyheaders.SectioningAdapter {
    // Empty full-width view used as header
    @Override
    public org.zakariya.stickyheaders.SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // A bare View is built in code, so no layout file is inflated for the header.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new org.zakariya.stickyheaders.SectioningAdapter.GhostHeaderViewHolder(view);
    }
}
