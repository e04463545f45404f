/*
 * Binds top-level FAQ questions as expandable rows. Each row shows the numbered question, an
 * answer rendered from HTML (or, for Portugal, plain text with a tappable "VEJA AQUI" span) and a
 * nested list of sub-questions handled by ChefRewardsFAQChildAdapter. The expanded state is stored
 * on each model item's inUserView flag. Tapping a question flips that flag and redraws the list,
 * and onBindViewHolder then shows or hides the answer and the sub-list to match. The activity
 * supplies the list and a LinkClickListener for the Portuguese link.
 */
package com.raldeto.webshop.feature.chefsrewards;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.chefsrewards.model.FAQModel;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChefRewardsFAQAdapter extends RecyclerView.Adapter<ChefRewardsFAQAdapter.FAQViewHolder> {
    private Context context;
    private List<FAQModel.QuestionList> listQuestionAns;
    /**
     * These three fields hold the objects made by the most recent bind only; each bind of a row
     * with sub-questions replaces them.
     */
    private ChefRewardsFAQChildAdapter adapterChefRewardsFAQChild;
    private LinearLayoutManager llManagerFAQChild;
    private List<FAQModel.QuestionSet> listChildQuestionAns;

    /**
     * Set through setOnLinkClickListener; it has to be set before a "VEJA AQUI" span can be
     * tapped, because the span calls it directly.
     */
    LinkClickListener linkClickListener;

    public ChefRewardsFAQAdapter(Context context, List<FAQModel.QuestionList> listQuestionAns) {
        this.context = context;
        this.listQuestionAns = listQuestionAns;
    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewChildFAQList = LayoutInflater.from(context).inflate(R.layout.item_chefs_rewards_faq, parent, false);
        return new FAQViewHolder(viewChildFAQList);
    }

    @Override
    public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {

        if (listQuestionAns != null) {
            FAQModel.QuestionList questionSet = listQuestionAns.get(position);

            if(!TextUtils.isEmpty(questionSet.getQuestion())) {
                holder.tQuestion.setText(questionSet.getQuestion());
            }
            if(!TextUtils.isEmpty(questionSet.getAnswer())) {
                // Needed so that HTML anchors and the ClickableSpan below respond to taps.
                holder.tAnswer.setMovementMethod(LinkMovementMethod.getInstance());

                // For Portugal, an answer containing the marker is shown as plain text (no HTML
                // parsing), with a clickable span on the marker's first occurrence. Example:
                // "Prémios: VEJA AQUI" puts the span on 9..18.
                if(PreferenceUtil.getCountryCode(context).equalsIgnoreCase("pt")
                        && questionSet.getAnswer().contains("VEJA AQUI") ){

                    Spannable spannable=new SpannableString(questionSet.getAnswer());
                    final String TERMS_TEXT = questionSet.getAnswer();

                    ClickableSpan clickableSpan=new ClickableSpan(){
                        @Override
                        public void onClick(@NonNull View widget) {

                            linkClickListener.onClickListner();
                        }
                    };
                    spannable.setSpan(clickableSpan,TERMS_TEXT.indexOf("VEJA AQUI"),TERMS_TEXT.indexOf("VEJA AQUI")+"VEJA AQUI".length(),spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tAnswer.setText(spannable);

                }else {
                    // All other answers are parsed as HTML, so anchor tags in the JSON become
                    // links.
                    holder.tAnswer.setText(Html.fromHtml(questionSet.getAnswer()));
                }

            }

            // Tapping flips inUserView and the icon's selected state, then notifyDataSetChanged
            // rebinds every row so the icon and visibility rules below take effect. The position
            // is the one captured when the row was bound.
            holder.layoutQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (questionSet.isInUserView()) {

                        holder.imgExpand.setSelected(false);
                        listQuestionAns.get(position).setInUserView(false);

                    } else {
                        holder.imgExpand.setSelected(true);
                        listQuestionAns.get(position).setInUserView(true);

                    }

                    notifyDataSetChanged();
                }
            });

            // A new child adapter is built on every bind and given position + 1, so sub-questions
            // of the third row are labelled 3.1, 3.2 and so on.
            if (questionSet.getList() != null && questionSet.getList().size() > 0) {
                listChildQuestionAns = new ArrayList<>();
                holder.recViewFAQChild.setVisibility(View.VISIBLE);

                listChildQuestionAns = questionSet.getList();
                llManagerFAQChild = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                adapterChefRewardsFAQChild = new ChefRewardsFAQChildAdapter(context, listChildQuestionAns, position + 1);
                llManagerFAQChild.isSmoothScrollbarEnabled();
                holder.recViewFAQChild.setLayoutManager(llManagerFAQChild);
                holder.recViewFAQChild.setAdapter(adapterChefRewardsFAQChild);

            } else {
                holder.recViewFAQChild.setVisibility(View.GONE);
            }

            //collapsed: plus image, answer and sub-questions hidden
            //expanded: minus image, answer and sub-questions shown if present
            if (!questionSet.isInUserView()) {

                holder.imgExpand.setImageResource(R.drawable.expand_menu_plus_black);
                holder.tAnswer.setVisibility(View.GONE);
                holder.recViewFAQChild.setVisibility(View.GONE);

            } else {

                // When expanded, the answer is shown only if its text is non-empty, and the
                // sub-list only if it has items; otherwise the sub-list keeps the GONE set above.
                holder.imgExpand.setImageResource(R.drawable.collapse_menu_minus_black);

                if (!TextUtils.isEmpty(questionSet.getAnswer())) {
                    holder.tAnswer.setVisibility(View.VISIBLE);
                } else {
                    holder.tAnswer.setVisibility(View.GONE);
                }
                if (questionSet.getList() != null && questionSet.getList().size() > 0) {
                    holder.recViewFAQChild.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the activity passes only a list with at least one item.
        return listQuestionAns.size();
    }

    /**
     * Caches the row's views once per inflation, so binds avoid repeated lookups.
     */
    static class FAQViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutQuestion;
        private ImageView imgExpand;
        private TextView tQuestion;
        private TextView tAnswer;
        private RecyclerView recViewFAQChild;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutQuestion = itemView.findViewById(R.id.layout_item_chef_faq_qus);
            tQuestion = itemView.findViewById(R.id.t_item_chefs_faq_qus);
            tAnswer = itemView.findViewById(R.id.t_item_chefs_faq_ans);
            imgExpand = itemView.findViewById(R.id.iv_item_chefs_faq_expand);
            recViewFAQChild = itemView.findViewById(R.id.recycler_chef_faq_child);
        }
    }

    public void setOnLinkClickListener( LinkClickListener linkClickListener) {
        this.linkClickListener= linkClickListener;
    }
    /**
     * Callback for the Portuguese answer link; the activity uses it to open the loyalty
     * categories.
     */
    public interface LinkClickListener {
        void onClickListner();
    }


}
