/*
 * Lists the claim stickers for a product page, each an icon with a caption taken from one
 * DachClaim. The list given to the constructor is kept and read on each bind. getImage supplies a
 * drawable resource id and getName supplies the caption.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.services.appdataserver.PDP.model.DachClaim;
import com.raldeto.webshop.R;

import java.util.List;

public class PdpPackageStickerAdapter extends RecyclerView.Adapter<PdpPackageStickerAdapter.StickerViewHolder> {

    Context mContext;
    List<DachClaim> dachClaims;

    public PdpPackageStickerAdapter(Context context, List<DachClaim> claims) {
        mContext = context;
        dachClaims = claims;
    }

    @Override
    public @NonNull
    StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the root's layout_ attributes in the item XML are not applied when
        // it is inflated.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_package_sticker, null, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        final DachClaim dachClaim = dachClaims.get(position);
        // The value is used as a drawable resource id, so it must name an existing resource.
        holder.iv_package.setImageResource(dachClaim.getImage());
        holder.tv_package.setText(dachClaim.getName());
    }


    @Override
    public int getItemCount() {
        return dachClaims.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_package;
        TextView tv_package;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_package = itemView.findViewById(R.id.iv_sticker);
            tv_package = itemView.findViewById(R.id.tv_sticker);
        }
    }
}
