/*
 * Lists checkout cart items as single text lines, one row per array entry. A named item with a
 * positive price shows its name, followed by its packaging type when there is one. A named item
 * with a zero or negative price shows an orange "free" label before the name. A null or unnamed
 * item hides its row.
 */
package com.raldeto.webshop.adapter;

import ai.api.util.StringUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.models.LineItems;
import com.raldeto.webshop.utils.LogUtil;

public class CheckoutCartItemAdapter  extends RecyclerView.Adapter<CheckoutCartItemAdapter.ViewHolder>{
    Context context;
    LineItems[] rowItems;

    public CheckoutCartItemAdapter(Context context, LineItems[] rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_item_checkout, parent, false);
        LogUtil.d("CheckoutCartItemAdapter","onCreateViewHolder()!!!");
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // With a null array nothing is bound, and the row stays as inflated.
        if(rowItems!=null) {
            LineItems lineItem = rowItems[position];
            if(lineItem!=null&&!StringUtils.isEmpty(lineItem.getProductName())&&lineItem.getPrice()>0){
                holder.txtCartItemDetail.setVisibility(View.VISIBLE);
                // The packaging type is appended after a space only when it is non-empty;
                // otherwise only the name is shown.
                if(!TextUtils.isEmpty(lineItem.getPackagingType())&& !TextUtils.isEmpty(lineItem.getProductName())) {
                    holder.txtCartItemDetail.setText(lineItem.getProductName() + " " + lineItem.getPackagingType());
                } else{
                    holder.txtCartItemDetail.setText(lineItem.getProductName());
                }
            }else if(lineItem!=null&&!StringUtils.isEmpty(lineItem.getProductName())){
                holder.txtCartItemDetail.setVisibility(View.VISIBLE);
                // The colour span covers the whole label. The name is appended as separate text so
                // it keeps the default colour.
                Spannable word = new SpannableString(context.getResources().getString(R.string.free));
                word.setSpan(new ForegroundColorSpan(context.getColor(R.color.orange_text)), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.txtCartItemDetail.setText(word);
                Spannable wordNext = new SpannableString(" " + lineItem.getProductName());
                holder.txtCartItemDetail.append(wordNext);
            }else{
                holder.txtCartItemDetail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, one row per entry. Null entries still get a row,
        // which binding then hides.
        LogUtil.d("CheckoutCartItemAdapter","getItemCount()!!!"+rowItems.length);
        return  rowItems.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCartItemDetail;
        public ViewHolder(View itemView) {
            super(itemView);
            txtCartItemDetail = (TextView)itemView.findViewById(R.id.tv_checkout_layout_item);
        }
    }
}
