/*
 * Binds a list of Offer objects to item_offer rows and forwards taps to an
 * AdapterView.OnItemClickListener supplied by the host screen. The adapter keeps the caller's list
 * by reference and does not copy it, and getItemCount reads its current size. The host turns the
 * reported position back into an offer from its own list.
 */
package com.norvotia.android.simpakages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.android.simpakages.R;
import com.norvotia.android.simpakages.model.Offer;

import java.util.ArrayList;

/**
 * A row per offer with its icon and name. A tap calls the listener with the row's position.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {
    private final ArrayList<Offer> offerList;
    private final AdapterView.OnItemClickListener listener;

    public OffersAdapter(ArrayList<Offer> offerList, AdapterView.OnItemClickListener listener) {
        this.offerList = offerList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params but is attached by
        // RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Offer offer = offerList.get(position);
        holder.ivIcon.setImageURI(offer.image);
        holder.tvName.setText(offer.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time, not captured from the bind
                // argument, so a row that moved after binding reports its current index.
                int position = holder.getAdapterPosition();
                // There is no AdapterView, so parent is null, and the same index is passed as both
                // position and id.
                listener.onItemClick(null, view, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return offerList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
