/*
 * Shows saved IBAN accounts as a list where only one row can be selected, and reports the chosen
 * row's position to the host through MoneyTransferInterface. Each holder adds its radio button to
 * the shared radioButtonList when it is created. Checking any button walks that list and unchecks
 * every other button in it. selectedPosition starts from the constructor argument, is updated
 * whenever a button becomes checked, and decides which row binding shows as checked. A row click
 * only checks that row's button, and the check listener then performs the selection.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.models.vendordetails.Iban;

import java.util.ArrayList;
import java.util.List;

public class MoneyTransferSavedAdapter extends RecyclerView.Adapter<MoneyTransferSavedAdapter.MoneyViewHolder> {

    private List<Iban> ibanList;
    private int selectedPosition;
    /**
     * Holds the button of every holder this adapter has created, not only the visible rows; both
     * exclusive-check loops walk this list.
     */
    private List<RadioButton> radioButtonList = new ArrayList<>();
    private MoneyTransferInterface moneyTransferInterface;
    private Context mContext;

    class MoneyViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;
        private ImageView iv_iban;
        private TextView iban_details, iban_id;
        private LinearLayout payment_transfer_money;

        MoneyViewHolder(View itemView) {
            super(itemView);

            iban_id =  itemView.findViewById(R.id.iban_id);
            radioButton =  itemView.findViewById(R.id.radioButton);
            payment_transfer_money =  itemView.findViewById(R.id.payment_transfer_money);
            iban_details = itemView.findViewById(R.id.iban_details);
            iv_iban = itemView.findViewById(R.id.iv_iban);
            radioButtonList.add( radioButton );
            payment_transfer_money.setSelected(true);
            iv_iban.setVisibility(View.GONE);
            radioButton.setOnCheckedChangeListener( new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The isChecked condition stops the loop at once on an uncheck event, so
                    // unchecking one button never touches the others.
                    for(int i=0;i<radioButtonList.size() && isChecked;i++){
                        if(radioButtonList.get(i)!=radioButton){
                            // Unchecking another button fires that button's own listener with
                            // isChecked false, which only sets its own state again and reports
                            // nothing.
                            radioButtonList.get(i).setChecked(false);
                        }
                    }
                    radioButton.setChecked(isChecked);
                    if(isChecked){
                        // The position comes from getAdapterPosition at event time, not from bind
                        // time, so it matches the row's current index in ibanList.
                        selectedPosition = getAdapterPosition();
                        moneyTransferInterface.selectedPosition( getAdapterPosition());
                    }
                }
            } );

            itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < radioButtonList.size(); i++) {
                        if (radioButtonList.get( i ) != radioButton) {
                            radioButtonList.get( i ).setChecked( false );
                        }
                    }
                    // A CompoundButton notifies only on a real state change, so clicking the row
                    // that is already checked does not call the interface again.
                    radioButton.setChecked( true );
                }
            } );
        }
    }

    public MoneyTransferSavedAdapter(Context mContext, List<Iban> ibanList, int selectedPosition, MoneyTransferInterface moneyTransferInterface) {
        this.ibanList = ibanList;
        this.selectedPosition = selectedPosition;
        this.moneyTransferInterface = moneyTransferInterface;
        this.mContext = mContext;
    }

    @Override
    public MoneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_money_transfer, parent, false );

        return new MoneyViewHolder( view );
    }

    @Override
    public void onBindViewHolder(MoneyViewHolder holder, int position) {

        Iban ibanModel = ibanList.get( position );
        // Binding checks the selected row's button and unchecks every other row's button.
        holder.radioButton.setChecked( position==selectedPosition );
        // The label is the R.string.iban text directly followed by the account number, with no
        // separator added in code.
        String iban = mContext.getString(R.string.iban).concat(ibanModel.getAccountNumber());
        holder.iban_id.setText( iban );
        holder.iban_details.setText( ibanModel.getName() );
    }

    @Override
    public int getItemCount() {
        return ibanList.size();
    }

    public interface MoneyTransferInterface {
        void selectedPosition(int pos);
    }
}
