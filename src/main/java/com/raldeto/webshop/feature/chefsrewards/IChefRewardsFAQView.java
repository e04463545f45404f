/*
 * Three operations a FAQ view provides: return FAQ JSON text, set up video playback, and build a
 * list from FAQModel.
 */
package com.raldeto.webshop.feature.chefsrewards;

import com.raldeto.webshop.feature.chefsrewards.model.FAQModel;

public interface IChefRewardsFAQView {

    String loadFAQJSONFromAsset();
    void initializeVideoPlayer();
    void createFAQRecyclerView(FAQModel faqModel);
}
