/*
 * Shows account rows in a RecyclerView and lets the user pick one, keeping the pick as the shared
 * `mSelectedItem`. Each bind copies the pick's account id onto the row's item flags and then onto
 * the row layout. A click stores the row's item, reports it to the presenter and rebinds every
 * row, so the previous pick loses its highlight. Rows only appear after `update` has supplied a
 * list and the caller has refreshed the adapter.
 */
package io.sellavo.dashboard.content.profile.teams.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.profile.components.AccountListItem;
import io.sellavo.dashboard.content.profile.teams.TeamsAndAccountsPresenter;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountItemViewHolder> {
    private TeamsAndAccountsPresenter mPresenter;
    private List<AccountListItem> mAccountItems;

    //This item is later used to lock the selections of the account list. This way only one account can be selected.
    private AccountListItem mSelectedItem;

    public AccountListAdapter(TeamsAndAccountsPresenter presenter) {
        mPresenter = presenter;
        // A placeholder item keeps `mSelectedItem` non-null from the start, so `onBindViewHolder`
        // can read its account id before any click.
        mSelectedItem = new AccountListItem();
    }

    @Override
    public AccountItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View accountItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_accounts, parent, false);

        return new AccountItemViewHolder(accountItemView);
    }

    @Override
    public void onBindViewHolder(AccountItemViewHolder holder, int position) {
        AccountListItem item = mAccountItems.get(position);

        // An account id of 0 counts as no pick yet, so rows keep whatever selected flag their
        // items already carry.
        if (mSelectedItem.getAccountId() != 0) {
            // Example: with account 7 picked and rows for 5, 7 and 9, only row 7 ends up selected
            // and current. Rows 5 and 9 lose their selection, but their current flag is left as it
            // was.
            if (mSelectedItem.getAccountId() == item.getAccountId()) {
                item.setSelected(true);
                item.setCurrent(true);
            } else {
                item.setSelected(false);
            }
        }

        holder.mLayoutMain.setSelected(item.isSelected());
        holder.mTextViewAccountName.setText(item.getAccountName());

        // A click stores and highlights this row at once, then rebinds the rows so the one
        // selected earlier loses its highlight.
        holder.mLayoutMain.setOnClickListener(view -> {
            // `mSelectedItem` now points at the list entry itself, so flags set through it change
            // that entry, and the presenter receives the same object.
            mSelectedItem = item;
            mSelectedItem.setSelected(true);
            mPresenter.setSelectedAccountItem(mSelectedItem);
            holder.mLayoutMain.setSelected(true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // The list stays null until `update` runs, so the adapter reports no rows until then.
        return mAccountItems != null ? mAccountItems.size() : 0;
    }

    /**
     * Only the reference is replaced and nothing is notified, so the caller has to refresh the
     * adapter for the new rows to show.
     */
    public void update(List<AccountListItem> mAccountItems) {
        this.mAccountItems = mAccountItems;
    }

    /**
     * Looks up the row layout and name text once per inflated view, so rebinding does not search
     * the view tree again.
     */
    public class AccountItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLayoutMain;
        public TextView mTextViewAccountName;

        public AccountItemViewHolder(View view) {
            super(view);
            mLayoutMain = (LinearLayout) view.findViewById(R.id.layout_main_account_list);
            mTextViewAccountName = (TextView) view.findViewById(R.id.text_view_account_list_item_name);
        }
    }
}
