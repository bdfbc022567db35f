/*
 * Shows a list of label strings, one text row per entry, using the base adapter's data list and
 * inflater. Row positions index the data list directly, with no header offset.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;

import java.util.List;

public class ContactsLabelAdapter extends BaseRecyclerAdapter<String, ContactsLabelAdapter.EmployeeLabelViewHolder> {

    public ContactsLabelAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public ContactsLabelAdapter(Context context, List<String> data, boolean isLoading, boolean isHasMore) {
        super(context, data, isLoading, isHasMore);
    }

    @Override
    public EmployeeLabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout parameters from it, while false leaves
        // attaching to the list.
        return new EmployeeLabelViewHolder(layoutInflater.inflate(
                R.layout.item_contacts_label_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(EmployeeLabelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvLabel.setText(data.get(position));
    }

    public class EmployeeLabelViewHolder extends ViewHolder {
        private TextView tvLabel;

        public EmployeeLabelViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_item_contacts_label);
        }
    }
}
