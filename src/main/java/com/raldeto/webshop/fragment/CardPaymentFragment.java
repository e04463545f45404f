/*
 * Handles card payment at checkout: the user either picks a saved card from a swipeable pager,
 * filled by a remote fetch of the account's payment details, or fills in a form for a new card.
 * onCreateView builds the views, restores any earlier CheckoutPaymentModel from CheckoutActivity,
 * and then starts getPaymentDetails, whose callback fills paymentList and sets up the pager
 * adapter and dots. paymentList is the shared state: the adapter draws from it, its selected flags
 * decide which saved card validate reports, and deleting a card removes from it. validate builds a
 * CheckoutPaymentModel from either the form or the selected card and hands it to paymentCallback.
 * A progress dialog covers each remote call and is dismissed on stop and destroy.
 */
package com.raldeto.webshop.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvotia.services.appdataserver.HybrisApiUsecase;
import com.evvotia.services.appdataserver.requests.AppDataClientHybris;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.CheckoutActivity;
import com.raldeto.webshop.models.CheckoutPaymentModel;
import com.raldeto.webshop.models.payment.Payment;
import com.raldeto.webshop.models.payment.Payments;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;
import com.raldeto.webshop.utils.RegexUtils;
import com.raldeto.webshop.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The form and the saved-card pager are alternatives; the form's visibility decides which one
 * validate reads, unless there are no saved cards at all.
 */
public class CardPaymentFragment extends Fragment {
    private View view;
    private ViewPager viewPager;
    private ImageView[] dots;
    private LinearLayout layoutDots;
    private LinearLayout add_new_credit_card_form_layout;
    private LinearLayout add_new_credit_card_layout;
    private CardPaymentFragment.MyViewPagerAdapter myViewPagerAdapter;
    private ImageView name_on_card_check;
    private ImageView name_on_card_wrong;
    private ImageView card_number_check;
    private ImageView card_number_wrong;
    private ImageView cvv_check;
    private ImageView cvv_wrong;
    private ImageView save_iv;
    private LinearLayout layout_expiry_date_error;
    private LinearLayout layout_name_error;
    private LinearLayout layout_card_error;
    private LinearLayout layout_cvv_error;
    private LinearLayout parent_lyt;
    private TextView btn_add_card;
    /**
     * Two-digit month labels for the month picker; monthSelected is an index into this array.
     */
    private String[] arrayMonths = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    private LinearLayout mmLayout;
    private LinearLayout yyLayout;
    private EditText nameOnCardEt, cardNumberEt, mmEt, yyEt, cvvEt;
    /**
     * -1 means no item is checked when the single-choice picker opens; after a pick it holds the
     * chosen index so reopening shows that choice.
     */
    private int monthSelected = -1;
    private int yearSelected = -1;
    private Context mContext;
    /**
     * Set to 1 by the card number key listener when the delete key is pressed, and read and reset
     * to 0 by the card number watcher so that a deletion doesn't add a space.
     */
    private int keyDel;
    /**
     * selectedCardId is the saved card id restored from the checkout model; the fetch callback
     * marks the card with this id as selected.
     */
    private String cardNumber, selectedCardId;
    /**
     * Filled in onCreateView with 20 two-digit years, starting at the current year; yearSelected
     * indexes it.
     */
    private String[] arrayYears = new String[20];
    /**
     * Starts empty and is replaced by the fetched list; the adapter, dots, delete and validate all
     * index into it.
     */
    private List<Payment> paymentList = new ArrayList<>();
    private ImageView add_card_arrow_iv;
    private ProgressDialog progressDialog = null;
    private PaymentDetailsInterface paymentCallback;
    /**
     * Tracks radio buttons of pages that currently exist: instantiateItem adds each one and
     * destroyItem removes it.
     */
    private List<RadioButton> radioButtonList = new ArrayList<>();
    /**
     * Set when a restored model has a name or card number, so the fetch callback leaves the
     * new-card form open instead of hiding it.
     */
    private boolean isRequiredToshowForm = false;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public CardPaymentFragment() {

    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the fragment.
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView calls findViewById on this view, so it has to be inflated first.
        view = inflater.inflate(R.layout.fragment_card_payment, container, false);
        initView();

        // Example: in 2024 each entry is year + x - 2000, giving "24" through "43".
        int year = Calendar.getInstance().get(Calendar.YEAR);

        for (int x = 0; x < 20; x++) {
            arrayYears[x] = String.valueOf(year + x - 2000);
        }
        // Created only here, so showProgress, hideProgress and onStop, which don't check for null,
        // rely on onCreateView having run.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // onCreateView runs after onAttach, so this replaces any callback onAttach took from the
        // activity; the cast fails if the parent fragment doesn't implement
        // PaymentDetailsInterface.
        paymentCallback = (PaymentDetailsInterface) getParentFragment();
        // This cast means the fragment must be hosted by CheckoutActivity.
        CheckoutPaymentModel checkoutPaymentModel = ((CheckoutActivity) getActivity()).checkoutPaymentModel;
        if (checkoutPaymentModel != null) {
            // A saved card id means the user chose a stored card earlier, so the form is hidden
            // and the id is kept for the fetch callback to match.
            if (checkoutPaymentModel.getSavedCardId() != null) {
                add_new_credit_card_form_layout.setVisibility(View.GONE);
                selectedCardId = checkoutPaymentModel.getSavedCardId();
                // Matches against whatever paymentList holds at this point; getPaymentDetails
                // repeats the same match once the fetched list arrives.
                int position = 0;
                for (int i = 0; i < paymentList.size(); i++) {
                    if (paymentList.get(i).getId().equals(selectedCardId)) {
                        paymentList.get(i).setSelected(true);
                        position = i;
                        break;
                    }
                }
                viewPager.setCurrentItem(position);


            } else {
                // The new-card branch refills the form. setText fires the TextWatchers set up in
                // initView, so the check and error icons update too. Only a name or a number
                // forces the form open.
                if (!TextUtils.isEmpty(checkoutPaymentModel.getNameOnCard())) {
                    nameOnCardEt.setText(checkoutPaymentModel.getNameOnCard());
                    isRequiredToshowForm=true;
                }
                if (!TextUtils.isEmpty(checkoutPaymentModel.getCardNumber())) {
                    cardNumberEt.setText(checkoutPaymentModel.getCardNumber());
                    isRequiredToshowForm=true;
                }
                // Month and year are set even when empty; monthSelected and yearSelected stay -1,
                // so the pickers open with nothing checked.
                mmEt.setText(checkoutPaymentModel.getMonthExpiry());
                yyEt.setText(checkoutPaymentModel.getYearExpiry());
                if (!TextUtils.isEmpty(checkoutPaymentModel.getCvvCode()))
                    cvvEt.setText(checkoutPaymentModel.getCvvCode());
                save_iv.setSelected(checkoutPaymentModel.isSaveCard());
                if(isRequiredToshowForm) {
                    add_new_credit_card_form_layout.setVisibility(View.VISIBLE);
                }

            }
        }

        // Runs on every view creation, so the list is fetched again each time the view is rebuilt.
        getPaymentDetails();


        return view;
    }

    private void showProgress() {
        // The guard stops a second show() while a call is already in progress.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    @Override
    public void onStop() {
        // The dialog is dismissed when the fragment stops, so a call still running in the
        // background doesn't leave a spinner on screen.
        super.onStop();
        if (progressDialog.isShowing())
            progressDialog.dismiss();

    }

    private void hideProgress() {
        // Called from both success and failure callbacks, so the spinner goes away however the
        // call ends.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * View Pager
     **/
    public class MyViewPagerAdapter extends PagerAdapter {

        MyViewPagerAdapter() {

        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // position is captured for this page's click listeners; because all pages are rebuilt
            // on each change, it stays in step with paymentList.
            final Payment payment = paymentList.get(position);

            LayoutInflater inflater = LayoutInflater.from(mContext);

            View layout = inflater.inflate(R.layout.item_credit_card_list, container, false);
            // The tag lets onPageSelected map a child view back to its index in paymentList, since
            // child order differs from page order.
            layout.setTag(position);
            LinearLayout card_select_layout = layout.findViewById(R.id.card_select_layout);
            final TextView creditcard_details = layout.findViewById(R.id.creditcard_details);
            final TextView name = layout.findViewById(R.id.name);
            final TextView expiry_date = layout.findViewById(R.id.expiry_date);
            final TextView delete = layout.findViewById(R.id.delete);
            ImageView card_type_iv = layout.findViewById(R.id.card_type_iv);

            RadioButton radioButton = layout.findViewById(R.id.radioButton);
            // The radio button only shows state; selecting happens through a click on the whole
            // page.
            radioButton.setClickable(false);
            radioButton.setChecked(payment.isSelected());
            radioButtonList.add(radioButton);


            String card_number = payment.getCardNumber();
            String cardType = payment.getCardType().getCode();

            // Shows the last four digits, e.g. "4111111111111111" gives "1111", followed by the
            // ending-in text; numbers shorter than four characters leave the text unset.
            if (!TextUtils.isEmpty(card_number) && card_number.length() >= 4
            ) {
                creditcard_details.setText(cardType + "  " + card_number.substring(card_number.length() - 4, card_number.length()) + " " + getString(R.string.card_ending_in));
            }
            name.setText(payment.getAccountHolderName());
            expiry_date.setText(getString(R.string.validity) + " " + payment.getExpiryMonth() + " / " + payment.getExpiryYear());
            // Card type codes are compared without regard to case; any other code keeps the
            // layout's default image.
            if ("visa".equalsIgnoreCase(cardType)) {
                card_type_iv.setImageDrawable(getActivity().getDrawable(R.drawable.visa));
            } else if ("master".equalsIgnoreCase(cardType)) {
                card_type_iv.setImageDrawable(getActivity().getDrawable(R.drawable.master));
            } else if ("maestro".equalsIgnoreCase(cardType)) {
                card_type_iv.setImageDrawable(getActivity().getDrawable(R.drawable.maestro));
            }
            // Deletion goes through a confirmation dialog that carries this page's id and
            // position.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardDeleteAlert(payment.getId(), position);

                }
            });


            // Clears every selection, marks only this card, rebuilds the pages so the radio
            // buttons match, and hides the form so validate takes the saved-card branch.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < paymentList.size(); i++) {
                        paymentList.get(i).setSelected(false);
                    }
                    paymentList.get(position).setSelected(true);
                    myViewPagerAdapter.notifyDataSetChanged();
                    add_new_credit_card_form_layout.setVisibility(View.GONE);
                }
            });
            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            return paymentList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The radio button is also dropped from radioButtonList so that the list holds only
            // live pages.
            View view = (View) object;
            container.removeView(view);
            radioButtonList.remove(view.findViewById(R.id.radioButton));
            Log.i("TAG indela", "This destroy position: " + position);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and recreate every page on each data change.
            return POSITION_NONE;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        LogUtil.d("", "onAttach()1 is called" + context);
        if (context instanceof PaymentDetailsInterface) {
            LogUtil.d("", "onAttach()");
            paymentCallback = (PaymentDetailsInterface) context;

        }

    }

    /**
     * Receives the finished model from validate, for either a new card or a saved one.
     */
    public interface PaymentDetailsInterface {
        public void goToMyPaymentDetails(CheckoutPaymentModel checkoutPaymentModel);
    }

    /**
     * On success with a non-empty Payments result, it replaces paymentList, selects the card
     * matching selectedCardId, and shows the pager and dots with a new adapter. With an empty
     * result, it shows only the form. A result of any other type, or a failure, just hides the
     * spinner and leaves the views as they were.
     */
    private void getPaymentDetails() {
        showProgress();
        HybrisApiUsecase hybrisUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object object) {
                if (object instanceof Payments) {
                    Payments data = (Payments) object;
                    if (data.getPayments().size() > 0) {
                        paymentList = data.getPayments();
                        int position = 0;
                        for (int i = 0; i < paymentList.size(); i++) {
                            // When selectedCardId is null, equals is false for every card, so
                            // nothing is marked and position stays 0.
                            if (paymentList.get(i).getId().equals(selectedCardId)) {
                                paymentList.get(i).setSelected(true);
                                position = i;
                                break;
                            }
                        }

                        // Keeps the form open when restored new-card data was put into it in
                        // onCreateView.
                        if (!isRequiredToshowForm)
                        add_new_credit_card_form_layout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        layoutDots.setVisibility(View.VISIBLE);
                        // Dots are drawn from the new paymentList before the adapter is set, with
                        // the restored card highlighted.
                        addBottomDots(position);

                        // A fresh adapter is created on each successful fetch, and a new page
                        // listener is added each time as well.
                        myViewPagerAdapter = new CardPaymentFragment.MyViewPagerAdapter();
                        viewPager.setAdapter(myViewPagerAdapter);
                        viewPager.setCurrentItem(position);
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                addBottomDots(position);
                                for (int i = 0; i < paymentList.size(); i++) {
                                    View currentView = viewPager.getChildAt(i);
                                    if (currentView != null) {
                                        int pos = (int) currentView.getTag();
                                        RadioButton radioButton = currentView.findViewById(R.id.radioButton);
                                        radioButton.setChecked(paymentList.get(pos).isSelected());
                                        Log.i("TAG indela", "This tag0 value" + currentView.getTag());
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        // No saved cards: only the form is usable, so the add-new toggle, pager
                        // and dots are hidden.
                        add_new_credit_card_form_layout.setVisibility(View.VISIBLE);
                        add_new_credit_card_layout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);
                        layoutDots.setVisibility(View.GONE);
                    }


                }
                hideProgress();

            }

            @Override
            public void onDataFailure(String s) {


                hideProgress();

            }
        });
        // The request sends the stored token, base site code and email from preferences.
        hybrisUsecase.getPaymentDetails(PreferenceUtil.getHybrisToken(getActivity()), PreferenceUtil.getBaseSiteCode(getActivity()), PreferenceUtil.getEmailPref(getActivity()), true);
    }

    /**
     * On success, it removes the card at the captured position, rebuilds the pages and redraws the
     * dots; if that was the last card, it switches to the form-only layout. On failure, the list
     * and views are left unchanged.
     */
    private void deletePaymentDetails(String id, final int position) {
        showProgress();
        HybrisApiUsecase hybrisUsecase = new HybrisApiUsecase(new AppDataClientHybris.OnDataReceived<Object>() {
            @Override
            public void onDataSuccess(Object object) {

                paymentList.remove(position);
                myViewPagerAdapter.notifyDataSetChanged();
                // addBottomDots clamps the page index: deleting index 2 of 3 cards leaves 2 dots,
                // and index 2 becomes 1.
                addBottomDots(position);
                if (myViewPagerAdapter.getCount() <= 0) {

                    add_new_credit_card_form_layout.setVisibility(View.VISIBLE);
                    add_new_credit_card_layout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    layoutDots.setVisibility(View.GONE);
                }

                hideProgress();

            }

            @Override
            public void onDataFailure(String s) {


                hideProgress();

            }
        });
        hybrisUsecase.deletePaymentDetails(PreferenceUtil.getHybrisToken(getActivity()), PreferenceUtil.getBaseSiteCode(getActivity()), PreferenceUtil.getEmailPref(getActivity()), id);
    }

    /**
     * Binds every view, makes touches outside input fields hide the keyboard, and wires the field
     * watchers, date pickers, save toggle, add button and form toggle.
     */
    private void initView() {
        viewPager = view.findViewById(R.id.viewPager);
        layoutDots = view.findViewById(R.id.layoutDots);
        add_new_credit_card_form_layout = view.findViewById(R.id.add_new_credit_card_form_layout);
        add_new_credit_card_layout = view.findViewById(R.id.add_new_credit_card_layout);
        nameOnCardEt = view.findViewById(R.id.name_on_card_et);
        cardNumberEt = view.findViewById(R.id.card_number_et);
        mmEt = view.findViewById(R.id.mm_et);
        yyEt = view.findViewById(R.id.yy_et);
        cvvEt = view.findViewById(R.id.cvv_et);
        mmLayout = view.findViewById(R.id.layout_mm);
        yyLayout = view.findViewById(R.id.layout_yy);
        layout_expiry_date_error = view.findViewById(R.id.layout_expiry_date_error);
        layout_cvv_error = view.findViewById(R.id.layout_cvv_error);
        layout_card_error = view.findViewById(R.id.layout_card_error);
        layout_name_error = view.findViewById(R.id.layout_name_error);
        name_on_card_check = view.findViewById(R.id.name_on_card_check);
        name_on_card_wrong = view.findViewById(R.id.name_on_card_wrong);
        card_number_check = view.findViewById(R.id.card_number_check);
        card_number_wrong = view.findViewById(R.id.card_number_wrong);
        cvv_check = view.findViewById(R.id.cvv_check);
        cvv_wrong = view.findViewById(R.id.cvv_wrong);
        save_iv = view.findViewById(R.id.save_iv);
        add_card_arrow_iv = view.findViewById(R.id.add_card_arrow_iv);
        parent_lyt = view.findViewById(R.id.parent_lyt_payment);
        setUpUI(parent_lyt);

        // The name check only tests for non-empty text: any character shows the check icon, and
        // clearing the field shows the error.
        nameOnCardEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    name_on_card_check.setVisibility(View.VISIBLE);
                    name_on_card_wrong.setVisibility(View.GONE);
                    layout_name_error.setVisibility(View.INVISIBLE);
                } else {
                    name_on_card_check.setVisibility(View.GONE);
                    name_on_card_wrong.setVisibility(View.VISIBLE);
                    layout_name_error.setVisibility(View.VISIBLE);
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Besides the empty/non-empty icons, this watcher inserts a space after each group of four
        // digits and keeps cardNumber in step with the field.
        cardNumberEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    card_number_check.setVisibility(View.VISIBLE);
                    card_number_wrong.setVisibility(View.GONE);
                    layout_card_error.setVisibility(View.INVISIBLE);
                } else {
                    card_number_check.setVisibility(View.GONE);
                    card_number_wrong.setVisibility(View.VISIBLE);
                    layout_card_error.setVisibility(View.VISIBLE);
                }
                cardNumberEt.getText().toString().split(" ");
                // The key listener is set again on each change; it only flags a delete key press
                // for the formatting below.
                cardNumberEt.setOnKeyListener(new View.OnKeyListener() {


                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            keyDel = 1;
                        }
                        return false;
                    }
                });
                // Insert a space after every group of four digits unless the user is deleting
                if (keyDel == 0) {
                    // Example: after 4 digits the length is 4 and (4+1)%5 is 0, so a space is
                    // added. The watcher fires again at length 5, and 6%5 is not 0, so it stops.
                    // The next space comes at length 9, after 8 digits and one space.
                    if (((cardNumberEt.getText().length() + 1) % 5) == 0) {
                        cardNumberEt.setText(cardNumberEt.getText() + " ");
                        // setText puts the cursor at the start, so it is moved back to the end to
                        // keep typing in order.
                        cardNumberEt.setSelection(cardNumberEt.getText().length());
                    }
                    cardNumber = cardNumberEt.getText().toString();
                } else {
                    // During a deletion no space is added, and keyDel is reset so that the next
                    // insert formats again.
                    cardNumber = cardNumberEt.getText().toString();
                    keyDel = 0;
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The CVV watcher only tests for emptiness; the length rule is checked in validate.
        cvvEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    cvv_check.setVisibility(View.VISIBLE);
                    cvv_wrong.setVisibility(View.GONE);
                    layout_cvv_error.setVisibility(View.INVISIBLE);
                } else {
                    cvv_check.setVisibility(View.GONE);
                    cvv_wrong.setVisibility(View.VISIBLE);
                    layout_cvv_error.setVisibility(View.VISIBLE);
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both the month row and the month field open the same picker; a tap stores the index,
        // fills the field and closes the dialog.
        mmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setSingleChoiceItems(arrayMonths, monthSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        monthSelected = which;
                        mmEt.setText(arrayMonths[which]);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        mmEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setSingleChoiceItems(arrayMonths, monthSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        monthSelected = which;
                        mmEt.setText(arrayMonths[which]);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // The year picker works the same way over arrayYears, storing yearSelected.
        yyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setSingleChoiceItems(arrayYears, yearSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        yearSelected = which;
                        yyEt.setText(arrayYears[which]);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        yyEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setSingleChoiceItems(arrayYears, yearSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        yearSelected = which;
                        yyEt.setText(arrayYears[which]);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // The selected state of the save icon is the save-card flag that validate copies into the
        // model.
        save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (save_iv.isSelected()) {
                    save_iv.setSelected(false);
                } else {
                    save_iv.setSelected(true);
                }

            }
        });
        btn_add_card = view.findViewById(R.id.btn_add_card);
        // The add button runs validate, which calls the payment callback only when every field
        // passes.
        btn_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate(false);
            }
        });

        // Opens or closes the form and clears every saved-card selection. The adapter exists only
        // after a successful non-empty fetch, hence the null check.
        add_new_credit_card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (add_new_credit_card_form_layout.getVisibility() == View.VISIBLE) {
                    add_new_credit_card_form_layout.setVisibility(View.GONE);
                } else {
                    add_new_credit_card_form_layout.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < paymentList.size(); i++) {
                    paymentList.get(i).setSelected(false);
                }
                if (myViewPagerAdapter != null)
                    myViewPagerAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Walks the view tree recursively, giving every view except an EditText a touch listener that
     * hides the keyboard. Returning false lets the touch continue to normal handling.
     */
    private void setUpUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    UIUtils.hideKeyboard(getActivity());
                    return false;
                }

            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setUpUI(innerView);
            }
        }
    }

    /**
     * Rebuilds one dot per card and highlights currentPage, clamped to the last index. With no
     * cards no dots are drawn, and the length check stops an index of -1 from being used.
     */
    private void addBottomDots(int currentPage) {
        dots = new ImageView[paymentList.size()];
        layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageResource(R.drawable.oval_ash);
            dots[i].setMaxHeight(30);
            dots[i].setPadding(5, 5, 5, 5);
            layoutDots.addView(dots[i]);
        }
        if (currentPage >= dots.length) {
            currentPage = dots.length - 1;
        }
        if (dots.length > 0)
            dots[currentPage].setImageResource(R.drawable.oval_copy);
    }

    /**
     * The form path runs when the form is visible or there are no saved cards. Every field with an
     * error shows its marker, and the callback is called only when all fields pass. Otherwise the
     * first selected saved card becomes the model; with no selection it returns null and the
     * callback isn't called.
     */
    public CheckoutPaymentModel validate(boolean validate) {
        if (add_new_credit_card_form_layout.getVisibility() == View.VISIBLE || paymentList.size() <= 0) {
            String nameOnCard = nameOnCardEt.getText().toString().trim();
            // Removes the spaces added during typing, e.g. "4111 1111 1111 1111 " becomes 16
            // digits before the type check.
            String cardNumber = cardNumberEt.getText().toString().trim().replace(" ", "");
            String mm = mmEt.getText().toString().trim();
            String yy = yyEt.getText().toString().trim();
            String cvv = cvvEt.getText().toString().trim();
            boolean isValid = true;
            if (TextUtils.isEmpty(nameOnCard)) {
                name_on_card_check.setVisibility(View.GONE);
                name_on_card_wrong.setVisibility(View.VISIBLE);
                layout_name_error.setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                layout_name_error.setVisibility(View.INVISIBLE);
            }
            // A number that RegexUtils reports as "UNKNOWN_CARD" counts as invalid, just like an
            // empty one.
            if (TextUtils.isEmpty(cardNumber) || RegexUtils.getCardType(cardNumber).equalsIgnoreCase("UNKNOWN_CARD")) {
                card_number_check.setVisibility(View.GONE);
                card_number_wrong.setVisibility(View.VISIBLE);
                layout_card_error.setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                layout_card_error.setVisibility(View.INVISIBLE);
            }
            // Month and year are only checked for presence, since the pickers can only supply
            // listed values.
            if (TextUtils.isEmpty(mm) || TextUtils.isEmpty(yy)) {
                layout_expiry_date_error.setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                layout_expiry_date_error.setVisibility(View.INVISIBLE);
            }
            // Only a minimum of three characters is enforced here.
            if (TextUtils.isEmpty(cvv) || cvv.length() < 3) {
                cvv_check.setVisibility(View.GONE);
                cvv_wrong.setVisibility(View.VISIBLE);
                layout_cvv_error.setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                layout_cvv_error.setVisibility(View.INVISIBLE);
            }
            if (isValid) {
                CheckoutPaymentModel checkoutPaymentModel = new CheckoutPaymentModel();
                checkoutPaymentModel.setCardNumber(cardNumber);
                checkoutPaymentModel.setNameOnCard(nameOnCard);
                checkoutPaymentModel.setMonthExpiry(mm);
                checkoutPaymentModel.setYearExpiry(yy);
                checkoutPaymentModel.setCvvCode(cvv);
                checkoutPaymentModel.setCardType(RegexUtils.getCardType(cardNumber));
                checkoutPaymentModel.setPaymentMode("card");
                // The save flag comes from the selected state of the save icon.
                checkoutPaymentModel.setSaveCard(save_iv.isSelected());
                paymentCallback.goToMyPaymentDetails(checkoutPaymentModel);
                return checkoutPaymentModel;
            }
            return null;
        } else {
            // The saved-card path sets no CVV or save flag; it sends the saved card's id together
            // with its stored details.
            for (int i = 0; i < paymentList.size(); i++) {
                if (paymentList.get(i).isSelected()) {
                    CheckoutPaymentModel checkoutPaymentModel = new CheckoutPaymentModel();
                    checkoutPaymentModel.setSavedCardId(paymentList.get(i).getId());
                    checkoutPaymentModel.setNameOnCard(paymentList.get(i).getAccountHolderName());
                    checkoutPaymentModel.setCardNumber(paymentList.get(i).getCardNumber());
                    checkoutPaymentModel.setYearExpiry(paymentList.get(i).getExpiryYear());
                    checkoutPaymentModel.setMonthExpiry(paymentList.get(i).getExpiryMonth());
                    checkoutPaymentModel.setCardType(paymentList.get(i).getCardType().getCode());
                    checkoutPaymentModel.setPaymentMode("card");
                    paymentCallback.goToMyPaymentDetails(checkoutPaymentModel);
                    return checkoutPaymentModel;
                }
            }
            return null;
        }

    }

    /**
     * The dialog can't be cancelled by tapping outside it, so the user must answer. Yes starts the
     * remote delete for this id and position; No only closes the dialog.
     */
    private void cardDeleteAlert(final String id, final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.delete_card))
                .setMessage(getActivity().getResources().getString(R.string.delete_card_msg))
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deletePaymentDetails(id, position);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
