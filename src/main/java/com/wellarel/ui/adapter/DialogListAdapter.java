/*
 * Shows a list of strings as rows in a single-choice picker, with a check image on the row whose
 * position equals checkedPosition. Tapping a row records its position and redraws every row so the
 * old mark goes away, and getCheckedContent reads the chosen string back for the owning dialog.
 */
package com.wellarel.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellarel.R;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends RecyclerView.Adapter {
    List<String> mList = new ArrayList<>();
    /**
     * -2 means nothing has been chosen yet. It never equals a real adapter position, so no row
     * shows a check until one is tapped.
     */
    int checkedPosition = -2;

    /**
     * A null list is ignored and the previous list is kept. Otherwise the caller's list object
     * itself is stored, not a copy, and the checked position is not reset.
     */
    public void setList(List<String> list) {
        if(list == null) return;
        this.mList = list;
        this.notifyDataSetChanged();
    }

    public String getCheckedContent() {
        // Returns an empty string when no row has been tapped, so callers can read it without
        // checking first.
        if(checkedPosition == -2 || mList == null) return "";
        return mList.get(checkedPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_type_dialog, parent, false);
        return new ListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(mList.isEmpty()) return;
        ListViewHolder viewHolder = (ListViewHolder) holder;
        viewHolder.content.setText(mList.get(position));
        if(position == checkedPosition){
            viewHolder.checked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checked.setVisibility(View.INVISIBLE);
        }

        viewHolder.itemView.setOnClickListener(v-> {
            // position is the value captured when this row was bound. notifyDataSetChanged rebinds
            // all rows, which gives each listener a fresh position and moves the check mark.
            this.checkedPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder{

        TextView content;
        ImageView checked;
        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            checked = itemView.findViewById(R.id.check_img);
        }
    }
}
