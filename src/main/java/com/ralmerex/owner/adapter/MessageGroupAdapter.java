/*
 * Shows a list of chat groups, one row per group with its name and a delete button.
 * onCreateViewHolder inflates item_message_group_recycler into a MessageGroupHolder, and
 * onBindViewHolder fills the row through bindData. The delete click removes the group from the
 * shared data list, notifies the RecyclerView, and then passes the removed group to
 * onItemDeleteListener when one is set.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.hyphenate.chat.EMGroup;

import java.util.List;

public class MessageGroupAdapter extends BaseRecyclerAdapter<EMGroup,MessageGroupAdapter.MessageGroupHolder> {
    public MessageGroupAdapter(Context context, List<EMGroup> list) {
        super(context, list);
    }

    @Override
    public MessageGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_message_group_recycler, parent, false);
        return new MessageGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageGroupHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The group is captured for the click handler instead of the position, because a bound
        // position goes stale once earlier rows are deleted.
        final EMGroup boundGroup = data.get(position);
        holder.bindData(boundGroup);
        final View itemView = holder.itemView;
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the row's index at click time. A result of -1 means the group has already
                // left the list, for example on a second tap, so nothing happens. If the same
                // group appears twice, indexOf returns the first match.
                int currentPosition = data.indexOf(boundGroup);
                if (currentPosition < 0) {
                    return;
                }
                EMGroup group = data.get(currentPosition);
                data.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                //更新被删除item后面item的位置
                notifyItemRangeChanged(currentPosition,data.size()-currentPosition);
                if(onItemDeleteListener!=null){
                    // The listener receives the index the group had before it was removed.
                    onItemDeleteListener.onItemDelete(currentPosition,group,v);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(MessageGroupHolder holder) {
        super.onViewRecycled(holder);
    }

    public class MessageGroupHolder extends ViewHolder{
        private ImageView ivAvatar;
        private TextView tvTitle;
        private TextView tvDelete;

        public MessageGroupHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_message_group_item_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_message_group_item_title);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_item_delete);
        }

        public void bindData(EMGroup item){
            tvTitle.setText(item.getGroupName());

        }
    }
}
