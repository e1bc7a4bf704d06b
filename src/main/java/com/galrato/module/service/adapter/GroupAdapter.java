/*
 * A plain RecyclerView adapter for a list of groups: it inflates each row, shows the group's
 * display name and routes edit and delete taps to one OnGroupActionListener. The list starts
 * unset. setData installs it and refreshes the whole view, while setGroups swaps it without
 * notifying. addGroup, removeGroup and updateGroup change the list in place and send matching
 * fine-grained notifications, so the list passed in must be mutable. Changes made to it elsewhere
 * reach the view only after a notify call.
 */
package com.galrato.module.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.data.network.model.carmanager.Group;
import com.galrato.module.service.R;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

    /**
     * The backing list is held by reference, not copied, and getGroups returns that same list.
     */
    private List<Group> groups;

    /**
     * Callbacks for row actions. Delete also receives the row's position at tap time so the caller
     * can remove that row.
     */
    public interface OnGroupActionListener {
        void onEditGroup(Group group);
        void onDeleteGroup(Group group, int position);
    }

    private OnGroupActionListener listener;

    public GroupAdapter() {
    }
    public void addGroup(Group group) {
        groups.add(group);
        // The new item was appended, so its index is the new size minus one, for example 4 after
        // the list grows to 5.
        notifyItemInserted(groups.size() - 1);
    }

    public void removeGroup(int position) {
        groups.remove(position);
        // Later rows shift up by one, and notifyItemRemoved lets RecyclerView animate that shift
        // instead of rebinding every row.
        notifyItemRemoved(position);
    }

    public void updateGroup(int position, Group group) {
        groups.set(position, group);
        notifyItemChanged(position);
    }
    public List<Group> getGroups() {
        return groups;
    }
    /**
     * No notify call here, so the view keeps showing the old rows until a later notify such as
     * setData.
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setOnGroupActionListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<Group> groups){
        this.groups = groups;
        notifyDataSetChanged();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView editView;
        public TextView deleteView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_group_name);
            editView = itemView.findViewById(R.id.tv_edit);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }

    @Override
    public int getItemCount() {
        // Before any list is set the adapter reports zero rows, so onBindViewHolder is not reached
        // with a null list.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // The click lambdas capture group and are created again on each bind, so a recycled holder
        // never reports the group of an earlier row.
        Group group = groups.get(position);
        holder.nameView.setText(group.getDisplayName());

        holder.editView.setOnClickListener(v -> {
            // Taps are ignored while no listener is set.
            if (listener != null) {
                listener.onEditGroup(group);

            }
        });

        holder.deleteView.setOnClickListener(v -> {
            if (listener != null) {
                // This passes the current adapter position, the index removeGroup expects.
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or the adapter has pending
                // changes, and such taps are dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onDeleteGroup(group, currentPosition);
                }
            }
        });

        // Makes the row body clickable with an empty action, so tapping it has no effect.
        holder.itemView.setOnClickListener(v -> {
        });
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets RecyclerView add the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group, parent, false);
        return new GroupViewHolder(view);
    }
}
