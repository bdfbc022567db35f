/*
 * Lists message contacts grouped under letter headers through RecyclerHeadersAdapter. Each
 * contact's sortLetters supplies both its header id and header text, and it also feeds the index
 * helpers getPositionForSection and getArraySortLetters used for letter navigation. Rows show an
 * avatar loaded through xUtils (with a default portrait as fallback), a "name-group" title and the
 * contact text. Every path that reads sortLetters calls charAt(0) or toUpperCase on it, so each
 * contact needs a non-null, non-empty value.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.LinkedList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 通讯录的Adapter
 */

public class MessageContactsAdapter extends BaseRecyclerAdapter<MessageContacts, MessageContactsAdapter.MessageContactsHolder>
        implements RecyclerHeadersAdapter<android.support.v7.widget.RecyclerView.ViewHolder> {
    public MessageContactsAdapter(Context context, List<MessageContacts> data) {
        super(context, data);
    }

    @Override
    public MessageContactsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_message_contacts_recycler, parent, false);
        return new MessageContactsHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageContactsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent items with the same first character share one header; for example, 'A' gives
        // the id 65. No upper-casing is applied here, so 'a' and 'A' give different headers.
        return data.get(position).getSortLetters().charAt(0);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.recycler_contacts_header, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        android.support.v7.widget.RecyclerView.ViewHolder holder = new android.support.v7.widget.RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        TextView tvHeader = (TextView) holder.itemView.findViewById(R.id.tv_recycler_header);
        // The header text is the raw first character, matching getHeaderId rather than the
        // upper-cased form used by the index helpers.
        tvHeader.setText(String.valueOf(data.get(position).getSortLetters().charAt(0)));
    }

    /**
     * Linear scan returning the first index whose upper-cased first character equals section, or
     * -1 when none matches; section must already be uppercase to match.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = data.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for an empty list. Otherwise whole upper-cased sortLetters values are collected
     * and consecutive repeats collapsed, so unsorted data repeats entries; for example, "a", "A",
     * "b", "a" gives ["A", "B", "A"].
     */
    public String[] getArraySortLetters() {
        if (data.size() == 0) {
            return null;
        }
        //存储首字符
        LinkedList<String> mListChar = new LinkedList<>();

        for (int i = 0; i < data.size(); i++) {
            // i == 0 short-circuits so getLast() is never called on the empty list.
            if (i == 0 || !mListChar.getLast().equals(data.get(i).getSortLetters().toUpperCase())) {
                mListChar.add(data.get(i).getSortLetters().toUpperCase());
            }
        }

        return mListChar.toArray(new String[mListChar.size()]);
    }

    public class MessageContactsHolder extends ViewHolder {

        private RoundImageView ivAvatar;
        private TextView tvTitle;
        private TextView tvContent;

        public MessageContactsHolder(View itemView) {
            super(itemView);
            ivAvatar = (RoundImageView) itemView.findViewById(R.id.iv_message_contacts_item_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_message_contacts_item_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_message_contacts_item_content);
        }

        public void bindData(MessageContacts messageContacts) {
            if (messageContacts.getUserLogo() != null && !messageContacts.getUserLogo().isEmpty()) {
                // The URL is put on the view's tag before loading starts.
                ivAvatar.setTag(messageContacts.getUserLogo());
                x.image().bind(ivAvatar, messageContacts.getUserLogo(), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Failed and cancelled loads both fall back to the default portrait, as
                        // does a null or empty logo.
                        ivAvatar.setImageResource(R.mipmap.icon_connect_portrait);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        ivAvatar.setImageResource(R.mipmap.icon_connect_portrait);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } else {
                ivAvatar.setImageResource(R.mipmap.icon_connect_portrait);
            }

            // The title joins name and group with a hyphen, for example "Li-Sales".
            tvTitle.setText(messageContacts.getEmployeesName() + "-" + messageContacts.getGroupName());
            tvContent.setText(messageContacts.getContact());

        }
    }

}
