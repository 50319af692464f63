/*
 * Shows a contest's rules as a flat list. The adapter holds its own copy of the rules and a shared
 * loading flag, and each bind passes both to ViewHolderContestRule. The holder fills the row and
 * opens the rule's URL when tapped. setRules and setLoading replace that state and redraw every
 * row.
 */
package nl.obvonix.gygapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.ContestRule;

public class AdapterContestRule extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A private copy: later changes to the caller's list have no effect until setRules is called.
     */
    private List<ContestRule> rules = new ArrayList<>();
    /**
     * Applies to every row at once; while it is true, each row shows a spinner in place of its
     * entry count.
     */
    private boolean loading = false;

    public AdapterContestRule(List<ContestRule> rules) {
        this.rules.clear();
        this.rules.addAll(rules);
    }

    public void setRules(List<ContestRule> rules) {
        this.rules.clear();
        this.rules.addAll(rules);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_contest_rule, parent, false);
        return new ViewHolderContestRule(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderContestRule) holder).bindRule(rules.get(position), loading);
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    static class ViewHolderContestRule extends RecyclerView.ViewHolder {

        @BindView(R.id.text_important)
        TextView mIconImportant;

        @BindView(R.id.text_display_name)
        TextView mTextDisplayName;

        @BindView(R.id.text_next)
        TextView mIconNext;

        @BindView(R.id.text_entries)
        TextView mTextEntries;

        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        private ContestRule rule;

        private Context context;

        public ViewHolderContestRule(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();
        }

        /**
         * The next icon appears only when the rule has a non-empty URL, its contest is in progress
         * and the user has no entries yet. The count shows the user's own entries, enabled, when
         * there are any, and otherwise the rule's total entries, disabled. For example, 3 user
         * entries out of 10 shows an enabled "3", and 0 shows a disabled "10".
         */
        public void bindRule(ContestRule rule, boolean loading) {
            mIconImportant.setVisibility(rule.isMandatory() ? View.VISIBLE : View.INVISIBLE);
            mTextDisplayName.setText(rule.getDisplayName());
            boolean hasInfo = !rule.getUrl().equals("") && rule.getContest().isInProgress();

            int userEntries = rule.getUserEntries();
            hasInfo = hasInfo && userEntries == 0;
            mIconNext.setVisibility(hasInfo ? View.VISIBLE : View.GONE);

            mTextEntries.setText(String.valueOf(userEntries > 0 ? userEntries : rule.getEntries()));
            mTextEntries.setEnabled(userEntries > 0);

            if (loading) {
                mProgressBar.setIndeterminate(true);
                mProgressBar.setVisibility(View.VISIBLE);
                mTextEntries.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.GONE);
                mTextEntries.setVisibility(View.VISIBLE);
            }

            // Stored last, for use by onRuleButtonClicked.
            this.rule = rule;
        }

        /**
         * Opens the rule's URL through an ACTION_VIEW intent, and does nothing if no rule has been
         * bound or the URL is null or empty.
         */
        @OnClick
        public void onRuleButtonClicked() {
            if (rule != null && rule.getUrl() != null && !rule.getUrl().equals("")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(this.rule.getUrl()));
                context.startActivity(intent);
            }
        }
    }
}
