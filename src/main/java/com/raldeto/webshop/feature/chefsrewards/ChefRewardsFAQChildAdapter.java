/*
 * Lists the sub-questions under one top-level FAQ row. Each label is numbered as parentIndex, a
 * dot and position + 1, and answers are rendered from HTML with tappable links.
 * ChefRewardsFAQAdapter creates a new instance each time it binds a row that has sub-questions.
 */
package com.raldeto.webshop.feature.chefsrewards;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.feature.chefsrewards.model.FAQModel;

import java.util.List;

public class ChefRewardsFAQChildAdapter extends RecyclerView.Adapter<ChefRewardsFAQChildAdapter.FAQChildViewHolder> {
    private Context context;
    private List<FAQModel.QuestionSet> listChildQuestionAns;
    /**
     * 1-based number of the parent row, used as the first part of each sub-question label.
     */
    private int parentIndex;

    public ChefRewardsFAQChildAdapter(Context context, List<FAQModel.QuestionSet> listChildQuestionAns, int parentIndex) {
        this.context = context;
        this.listChildQuestionAns = listChildQuestionAns;
        this.parentIndex = parentIndex;
    }

    @NonNull
    @Override
    public FAQChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewChildFAQList = LayoutInflater.from(context).inflate(R.layout.item_child_chefs_rewards_faq, parent, false);
        return new FAQChildViewHolder(viewChildFAQList);
    }

    @Override
    public void onBindViewHolder(@NonNull FAQChildViewHolder holder, int position) {

        if (listChildQuestionAns != null) {
            FAQModel.QuestionSet listChildQuestions = listChildQuestionAns.get(position);

            if(!TextUtils.isEmpty(listChildQuestions.getQuestion())) {
                // Example: with parentIndex 2, the item at position 0 reads "2.1 " followed by the
                // question text.
                holder.tChildQuestion.setText(parentIndex + "." + (position + 1) + " " + listChildQuestions.getQuestion());
            } else {
                // Empty text is written explicitly so that a recycled holder does not keep the
                // previous item's question.
                holder.tChildQuestion.setText("");
            }
            if(!TextUtils.isEmpty(listChildQuestions.getAnswer())) {
                holder.tChildAnswer.setMovementMethod(LinkMovementMethod.getInstance());
                // HTML is parsed here, and LinkMovementMethod lets anchors in the answer be
                // tapped.
                holder.tChildAnswer.setText(Html.fromHtml(listChildQuestions.getAnswer()));
            } else {
                // Cleared for the same reason as the question text: recycled holders would
                // otherwise show a stale answer.
                holder.tChildAnswer.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the parent adapter creates this adapter only for non-empty
        // sub-lists.
        return listChildQuestionAns.size();
    }

    static class FAQChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tChildQuestion;
        private TextView tChildAnswer;

        public FAQChildViewHolder(@NonNull View itemView) {
            super(itemView);

            tChildQuestion = itemView.findViewById(R.id.t_item_child_chefs_faq_qus);
            tChildAnswer = itemView.findViewById(R.id.t_item_child_chefs_faq_ans);
        }
    }
}
