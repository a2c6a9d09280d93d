/*
 * Binds a list of Pakage objects to item_pakage rows showing name and price, and forwards taps to
 * an AdapterView.OnItemClickListener from the host screen. The list is held by reference, not
 * copied, and its current size is the item count. PakageActivity maps the reported position back
 * to a package in the same list.
 */
package com.norvotia.android.simpakages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.android.simpakages.R;
import com.norvotia.android.simpakages.model.Pakage;

import java.util.ArrayList;

/**
 * A row per package with its name and price. A tap calls the listener with the row's position.
 */
public class PakagesAdapter extends RecyclerView.Adapter<PakagesAdapter.ViewHolder> {
    private final ArrayList<Pakage> pakageList;
    private final AdapterView.OnItemClickListener listener;

    public PakagesAdapter(ArrayList<Pakage> pakageList, AdapterView.OnItemClickListener listener) {
        this.pakageList = pakageList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while it still gets the
        // parent's layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pakage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Pakage pakage = pakageList.get(position);
        holder.tvName.setText(pakage.name);
        // The price is stored as plain digits and the currency prefix is added here, so price
        // "700" shows as "Rs.700".
        holder.tvPrice.setText("Rs." + pakage.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time from the holder rather than from the bind argument, so a row
                // that moved since binding reports where it is now.
                int position = holder.getAdapterPosition();
                // The parent is null because there is no AdapterView, and the index doubles as the
                // id.
                listener.onItemClick(null, view, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pakageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
