/*
 * Shows the Chef's Rewards FAQ screen. onCreate reads an optional video URL from the intent, and
 * initializeView then sets up the guest banner, the back button and a clickable
 * terms-and-conditions sentence before it starts FAQQuestionLoadTask. That task calls
 * loadFAQJSONFromAsset off the main thread; checkCountry opens a country-specific raw resource
 * into the shared field is, the stream is read into a string, and Gson parses it into FAQModel.
 * onPostExecute passes the model to createFAQRecyclerView, which numbers the questions and binds
 * ChefRewardsFAQAdapter. The video player is built in onResume and released in onPause, so it is
 * set up again each time the screen returns.
 */
package com.raldeto.webshop.feature.chefsrewards;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldeto.webshop.R;
import com.raldeto.webshop.activity.APPParentActivity;
import com.raldeto.webshop.activity.DashboardActivity;
import com.raldeto.webshop.activity.FirstTutorialActivity;
import com.raldeto.webshop.activity.TermsAndConditionActivity;
import com.raldeto.webshop.activity.TermsAndConditionFromChef;
import com.raldeto.webshop.feature.chefsrewards.model.FAQModel;
import com.raldeto.webshop.feature.videoplayer.VideoPlayer;
import com.raldeto.webshop.promotionsPoc.PromotionsActivity;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *@apiNote Activity class to show FAQs related to Chef's Rewards.
 */
public class ChefRewardsFAQActivity extends APPParentActivity implements View.OnClickListener, IChefRewardsFAQView {

    private LinearLayout layout_chefs_r_faq_video_parent;
    private RecyclerView recViewFAQQuestions;
    private TextView tHeader;
    private TextView tTermsCond,tpromotions;
    private LinearLayout layout_back_icon;
    private RelativeLayout guest_user_layout;

    private FrameLayout layoutHeaderCartIcon;

    /**
     * Top-level questions after numbering; stays null until createFAQRecyclerView receives a model
     * with at least one entry, and the list is only bound when it has items.
     */
    private List<FAQModel.QuestionList> questionSetList;
    private LinearLayoutManager llManagerFAQQuestions;
    private ChefRewardsFAQAdapter adapterChefRewardsFAQ;
    private View viewPlayer;

    private VideoPlayer videoPlayer;

    /**
     * Set by checkCountry and then read and closed by loadFAQJSONFromAsset, so checkCountry has to
     * run before any read.
     */
    private InputStream is;
    private NestedScrollView scrollView;

    /**
     * URL taken from the "Loyalty Rewards Video" extra; while it is null or empty,
     * initializeVideoPlayer hides the video section and creates no player.
     */
    private String videoPlayURL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chef_rewards_faq);

        // Portrait is forced only below API 26; from API 26 on the orientation is left as declared
        // elsewhere.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The extra is stored only when it is non-empty, so an empty value leaves the field null.
        if (null !=  getIntent() && !TextUtils.isEmpty(getIntent().getStringExtra("Loyalty Rewards Video"))) {
            videoPlayURL =  getIntent().getStringExtra("Loyalty Rewards Video");
        }

        initializeView();
    }

    /**
     * Initialize and setup views.
     */
    private void initializeView() {

        scrollView = findViewById(R.id.scroll_view);
        guest_user_layout = findViewById(R.id.guest_user_layout);
        layout_back_icon = findViewById(R.id.layout_back_icon);
        layoutHeaderCartIcon = findViewById(R.id.layout_header_cart);
        tHeader = findViewById(R.id.t_chefs_r_faq_header);
        viewPlayer = findViewById(R.id.view_video_player_layout);
        recViewFAQQuestions = findViewById(R.id.recyclev_chefs_faq_questions);
        tTermsCond = findViewById(R.id.t_chefs_r_faq_terms_condition);

        tpromotions =findViewById(R.id.promotions);

        layout_chefs_r_faq_video_parent = findViewById(R.id.layout_chefs_r_faq_video_parent);

        // An empty stored user id marks a guest, who sees the banner; tapping it reaches onClick
        // and opens FirstTutorialActivity.
        if(PreferenceUtil.getUserId(ChefRewardsFAQActivity.this).isEmpty()) {

            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);

        }
        guest_user_layout.setOnClickListener(this);
        tpromotions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChefRewardsFAQActivity.this,PromotionsActivity.class));
            }
        });

        // For guests, a scroll listener reserves room for the banner at the bottom of the page.
        // When the user reaches the end, the bottom margin becomes the banner height. Once the
        // remaining distance is back to at least that height, the margin returns to 0. Example:
        // with a 120 px banner, reaching the end sets the margin to 120, and scrolling back up 120
        // px or more resets it; at 1 to 119 px the margin is left unchanged.
        if (PreferenceUtil.getUserId(ChefRewardsFAQActivity.this).isEmpty()) {
            if (scrollView != null && scrollView.getVisibility() == View.VISIBLE) {
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        // Bottom edge of the last child minus the visible bottom edge (height plus
                        // scroll offset) gives the distance still left to scroll; it is 0 exactly
                        // at the end.
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
                        int totalHeight = bottom - (scrollView.getHeight() + scrollView.getScrollY());

                        int  faqViewHeight = guest_user_layout.getHeight();


                        if (totalHeight == 0) {
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            params1.setMargins(0, 0, 0, faqViewHeight);
                            scrollView.setLayoutParams(params1);
                        } else if (totalHeight >= faqViewHeight) {
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            params1.setMargins(0, 0, 0, 0);
                            scrollView.setLayoutParams(params1);
                        }
                    }
                });
            }
            // Repeats the visibility set earlier, using the same guest test.
            guest_user_layout.setVisibility(View.VISIBLE);
        } else {
            guest_user_layout.setVisibility(View.GONE);
        }

        layoutHeaderCartIcon.setVisibility(View.GONE);

        layout_back_icon.setOnClickListener(this);

        // The bold, clickable range is the first occurrence of TERMS_TEXT inside the full
        // sentence, so every country variant built below has to contain TERMS_TEXT.
        String TERMS_TEXT = getString(R.string.terms_and_conditions);
        String TERMS_TEXT_FULL =  String.format(getString(R.string.chef_r_terms_conditions),TERMS_TEXT);
        // Portugal appends an extra sentence after the formatted text, so the link keeps its
        // position.
        if(PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("pt")){

            TERMS_TEXT_FULL = TERMS_TEXT_FULL + getApplicationContext().getResources().getString(R.string.extended_chef_reward_apply);

        }
        // Spain replaces the formatted sentence with a fixed one that still embeds TERMS_TEXT.
        if(PreferenceUtil.getCountryCode(getApplicationContext()).equalsIgnoreCase("es")){
            TERMS_TEXT_FULL = "Se aplican los "+TERMS_TEXT+" de Puntos Club La Crème";
        }

        SpannableString spannableString = new SpannableString(TERMS_TEXT_FULL);

        // The link is drawn in the orange text color with no underline; a click opens
        // TermsAndConditionFromChef for country "za" and TermsAndConditionActivity for every other
        // country.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.orange_text));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if(PreferenceUtil.getCountryCode(ChefRewardsFAQActivity.this).equalsIgnoreCase("za"))
                    startActivity(new Intent(ChefRewardsFAQActivity.this, TermsAndConditionFromChef.class));
                else
                startActivity(new Intent(ChefRewardsFAQActivity.this, TermsAndConditionActivity.class));
            }
        };

        // Both spans cover the same range. Example: if TERMS_TEXT has 20 characters and starts at
        // offset 10, bold and click apply to 10..30, and the exclusive flags keep the span from
        // growing at either edge.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), TERMS_TEXT_FULL.indexOf(TERMS_TEXT), TERMS_TEXT_FULL.indexOf(TERMS_TEXT) + TERMS_TEXT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, TERMS_TEXT_FULL.indexOf(TERMS_TEXT), TERMS_TEXT_FULL.indexOf(TERMS_TEXT) + TERMS_TEXT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tTermsCond.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tTermsCond.setMovementMethod(LinkMovementMethod.getInstance());

        tHeader.requestFocus();
        // Parsing runs in the background; the list appears only after onPostExecute.
        new FAQQuestionLoadTask().execute();
    }

    /**
     * The back icon closes the screen with the slide_down animation, like onBackPressed. The guest
     * banner opens the tutorial. The promotions link has its own listener in initializeView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.layout_back_icon:
                finish();
                overridePendingTransition(R.anim.slide_down, R.anim.slide_down);
                break;

            case R.id.guest_user_layout:
                startActivity(new Intent(this, FirstTutorialActivity.class));
                break;


        }
    }

    /**
     * Called from onResume, so with a URL a player instance is requested and loaded each time the
     * activity resumes after onPause released it.
     */
    @Override
    public void initializeVideoPlayer() {

        if (!TextUtils.isEmpty(videoPlayURL)) {
            layout_chefs_r_faq_video_parent.setVisibility(View.VISIBLE);
            videoPlayer = VideoPlayer.getPlayerInstance(this, viewPlayer);
            videoPlayer.initializeVideoPlayer(videoPlayURL);

        }  else {
            layout_chefs_r_faq_video_parent.setVisibility(View.GONE);
        }
    }

    @Override
    public void createFAQRecyclerView(FAQModel chefFaqSet) {
        LogUtil.d("ChefFAQ", "******** Chef FAQ Set: " + chefFaqSet.toString());
        if(chefFaqSet != null && chefFaqSet.getData() != null && chefFaqSet.getData().size() > 0 ) {

            questionSetList = new ArrayList<>();

            for(int i = 0; i < chefFaqSet.getData().size(); i++) {
                FAQModel.QuestionList questions = chefFaqSet.getData().get(i);
                questions.setId(i);
                questions.setQuestion((i+1) + ". " + questions.getQuestion());
                questionSetList.add(questions);
            }

        }

        if (questionSetList != null && questionSetList.size() > 0) {
            llManagerFAQQuestions = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapterChefRewardsFAQ = new ChefRewardsFAQAdapter(this, questionSetList);

            // The adapter calls this when the Portuguese "VEJA AQUI" span in an answer is tapped.
            // It opens DashboardActivity with action "loyalty_categories" and the extra
            // prev_activity set to 7.
            adapterChefRewardsFAQ.setOnLinkClickListener(new ChefRewardsFAQAdapter.LinkClickListener() {
                @Override
                public void onClickListner() {
                    Intent in=new Intent(ChefRewardsFAQActivity.this,DashboardActivity.class);
                    in.setAction("loyalty_categories");
                    in.putExtra("prev_activity",7);
                    startActivity(in);

                }
            });
            llManagerFAQQuestions.isSmoothScrollbarEnabled();
            recViewFAQQuestions.setLayoutManager(llManagerFAQQuestions);
            recViewFAQQuestions.setAdapter(adapterChefRewardsFAQ);
        }
    }

    /**
     * Runs on the background thread of FAQQuestionLoadTask. It sizes a buffer from available(),
     * reads the stream into it, closes the stream and decodes the bytes as UTF-8. An IOException
     * returns null, which Gson turns into a null model that onPostExecute skips.
     */
    @Override
    public String loadFAQJSONFromAsset() {

        String json = null;

        try {


            checkCountry();

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Adds the same finish and slide_down animation as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_down, R.anim.slide_down);
    }

    @Override
    public void onResume() {
        super.onResume();
        initializeVideoPlayer();
    }

    /**
     * The player is released whenever the screen pauses; onResume builds it again through
     * initializeVideoPlayer.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null){
            videoPlayer.releaseVideoPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Picks the FAQ resource from the stored country code, matching only all-lowercase or
     * all-uppercase forms. A mixed-case code such as "De", or any unlisted code, falls through to
     * the default Austrian file. Switzerland chooses the French file when the language preference
     * is FR, and the German file otherwise.
     */
    public void checkCountry() {

        switch (PreferenceUtil.getCountryCode(this)) {
            case "DE":
            case "de":
                is = getResources().openRawResource(R.raw.faq_qus_ans_de);
                break;

            case "AT":
            case "at":
                is = getResources().openRawResource(R.raw.faq_qus_ans_at);
                break;

            case "CH":
            case "ch":

                if(PreferenceUtil.getLanguagesPref(this).toUpperCase().equalsIgnoreCase("FR")) {
                    is = getResources().openRawResource(R.raw.faq_qus_ans_ch_fr);

                } else {
                    is = getResources().openRawResource(R.raw.faq_qus_ans_ch_de);
                }


                break;

            case "nl":
            case "NL":
                is = getResources().openRawResource(R.raw.faq_qus_ans_nl);
                break;

            case "pt":
            case "PT":
                is = getResources().openRawResource(R.raw.faq_qus_ans_pt);
                break;
            case "FR":
            case "fr":
                is = getResources().openRawResource(R.raw.faq_qus_ans_fr);
                break;
            case "ES":
            case "es":
                is = getResources().openRawResource(R.raw.faq_qus_ans_es);
                break;
            case "za":
            case "ZA":
                is = getResources().openRawResource(R.raw.faq_qus_ans_za);
                break;

            case "tr":
            case "TR":
                is = getResources().openRawResource(R.raw.faq_qus_ans_tr);
                break;

            default:
                is = getResources().openRawResource(R.raw.faq_qus_ans_at);
                break;

        }
    }

    /**
     *  Async task to load FAQ list for specific Language with data as JSON.
     */
    private class FAQQuestionLoadTask extends AsyncTask<Integer, Integer, FAQModel> {

        /**
         * Gson returns null for a null string, so a failed read gives a null result here rather
         * than an exception.
         */
        @Override
        protected FAQModel doInBackground(Integer... integers) {
            FAQModel chefFAQ = null;

            String lang = Locale.getDefault().getLanguage();

            String chefFaqJson = loadFAQJSONFromAsset();

            Gson gson = new GsonBuilder().create();
            chefFAQ = gson.fromJson(chefFaqJson, FAQModel.class);

            if (chefFAQ != null)
                return chefFAQ;

            return null;
        }

        /**
         * Runs on the main thread, and only a non-null model reaches createFAQRecyclerView, so a
         * failed load leaves the list empty.
         */
        @Override
        protected void onPostExecute(FAQModel chefFAQ) {
            super.onPostExecute(chefFAQ);

            if (chefFAQ != null) {
                createFAQRecyclerView(chefFAQ);
            }
        }
    }
}
