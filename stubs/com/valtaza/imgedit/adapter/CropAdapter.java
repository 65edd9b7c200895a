package com.valtaza.imgedit.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.model.RatioItem;

import java.util.List;

/**
 * Stand-in of the image-editing library's crop ratio list: each item shows its drawable above its
 * text, and a tap hands the item's ratio to ratioChangeListener.
 */
public class CropAdapter extends RecyclerView.Adapter<CropAdapter.Holder> {

    public interface OnRatioChangeListener {
        void onRatioChange(float ratio);
    }

    /**
     * May be set at any time; a tap while it is null does nothing.
     */
    public OnRatioChangeListener ratioChangeListener;

    private final List<RatioItem> mItems;

    public CropAdapter(List<RatioItem> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        ImageView image = new ImageView(context);
        layout.addView(image, new LinearLayout.LayoutParams(32 * dp, 32 * dp));
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        return new Holder(layout, image, text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final RatioItem item = mItems.get(position);
        holder.mImage.setImageResource(item.getDrawable());
        holder.mText.setText(item.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratioChangeListener != null) {
                    ratioChangeListener.onRatioChange(item.getRatio());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView mImage;
        final TextView mText;

        Holder(View itemView, ImageView image, TextView text) {
            super(itemView);
            mImage = image;
            mText = text;
        }
    }
}
