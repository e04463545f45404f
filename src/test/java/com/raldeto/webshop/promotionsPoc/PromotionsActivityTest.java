/*
 * Builds PromotionsActivity under Robolectric with no server and counts the cards in its
 * promotions RecyclerView. The count is read from the adapter straight after setup, so the seven
 * cards must be there as soon as setup returns.
 */
package com.raldeto.webshop.promotionsPoc;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.webshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionsActivityTest {

    /** The promotions list shows the seven article cards of its page. */
    @Test
    public void showsSevenArticleCards() {
        PromotionsActivity activity = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.promotions_recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
