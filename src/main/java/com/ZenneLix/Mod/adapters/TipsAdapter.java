/*
 * Feeds a RecyclerView from the shared list Utils.data.guides, read on every call rather than
 * copied, so any change to that list must be followed by an adapter notification. Rows with id -1
 * use the row_native layout and get a native ad loaded into their root view. All other rows use
 * row_guide, showing the title, a lock icon when locked, and an image loaded by Glide. Taps on
 * guide rows reach the ItemClickListener with the row's adapter position.
 */
package com.ZenneLix.Mod.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ZenneLix.Mod.Ads.AdsManagers.NativeManager;
import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.ZenneLix.Mod.items.Item;
import com.bumptech.glide.Glide;

/** The rows of Utils.data.guides: a guide, or a native ad for a placeholder (id -1). */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int GUIDE = 0, NATIVE = 1;
    private final Context context;
    private final Activity activity;
    private ItemClickListener mClickListener;

    public TipsAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the id decides the type; for example, an item with id -1 gets NATIVE whatever its
        // other fields hold.
        return Utils.data.guides.get(position).getId() == -1 ? NATIVE : GUIDE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == NATIVE ? R.layout.row_native : R.layout.row_guide;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = Utils.data.guides.get(position);
        if (item.getId() == -1) {
            ViewGroup slot = (ViewGroup) holder.itemView;
            // A bound native slot already holds its ad view, so scrolling back to it does not
            // request a second ad.
            if (slot.getChildCount() == 0) new NativeManager(activity, context).loadNative(slot);
            return;
        }
        holder.title.setText(item.getTitle());
        // Both cases set the visibility, so a recycled row never keeps the previous guide's lock
        // icon.
        holder.lock.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        Glide.with(context).load(item.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return Utils.data.guides.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image, lock;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            lock = itemView.findViewById(R.id.lock);
            // Only guide rows take taps; a placeholder is no guide to open.
            if (title != null) itemView.setOnClickListener(view -> {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed, and it is passed on unchecked.
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            });
        }
    }
}
