/*
 * Gson model of the chef-rewards FAQ. FAQModel holds the top-level question list. Each
 * QuestionList carries its answer, an optional list of QuestionSet sub-questions and two fields
 * that the screen sets itself. The toString methods nest, so printing a FAQModel prints every
 * question and sub-question.
 */
package com.raldeto.webshop.feature.chefsrewards.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Chef-rewards FAQ read with Gson from the raw faq_qus_ans_<country> JSON: a list of questions,
 * each with an answer and optional sub-questions.
 */
public class FAQModel {

    @SerializedName("data")
    @Expose
    private List<QuestionList> data;

    public List<QuestionList> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FAQModel{data=" + data + '}';
    }

    /**
     * One question. id and inUserView are screen state (position, expanded), not read from JSON.
     */
    public static class QuestionList {
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("answer")
        @Expose
        private String answer;
        /**
         * Null when an entry has no "list" key, so getList returns null for questions without
         * sub-questions.
         */
        @SerializedName("list")
        @Expose
        private List<QuestionSet> list;

        public String getQuestion() {
            return question;
        }

        /**
         * The only setter among the JSON fields; it lets the screen replace a question's text
         * after parsing.
         */
        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public List<QuestionSet> getList() {
            return list;
        }

        private int id;
        private boolean inUserView;

        /**
         * Stored only; no getter reads it back.
         */
        public void setId(int id) {
            this.id = id;
        }

        public boolean isInUserView() {
            return inUserView;
        }

        /**
         * Starts false for each parsed entry.
         */
        public void setInUserView(boolean inUserView) {
            this.inUserView = inUserView;
        }

        @Override
        public String toString() {
            return "QuestionList{question='" + question + "', answer='" + answer + "', list=" + list + '}';
        }
    }

    /**
     * One sub-question with its answer.
     */
    public static class QuestionSet {
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("answer")
        @Expose
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        @Override
        public String toString() {
            return "QuestionSet{question='" + question + "', answer='" + answer + "'}";
        }
    }
}
