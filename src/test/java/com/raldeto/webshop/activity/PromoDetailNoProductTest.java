/*
 * Opens the text-only promotion screen with a title and an HTML description inside a bundle extra,
 * then checks what its title and description views show.
 */
package com.raldeto.webshop.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.raldeto.webshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoDetailNoProductTest {

    /** The text-only promotion shows the title and description it was opened with. */
    @Test
    public void showsTitleAndDescription() {
        // The screen reads title and DESC from the bundle under bundle_key, not from top-level
        // extras.
        Bundle bundle = new Bundle();
        bundle.putString("title", "Spring offer");
        bundle.putString("DESC", "<b>Two</b> for one");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoDetailNoProduct.class);
        intent.putExtra("bundle_key", bundle);
        PromoDetailNoProduct activity = Robolectric.buildActivity(PromoDetailNoProduct.class, intent).setup().get();
        assertEquals("Spring offer", ((TextView) activity.findViewById(R.id.promo_title)).getText().toString());
        // The b tags are gone from the shown text, so the description is rendered as HTML; trim
        // removes any spacing left around the rendered result.
        assertEquals("Two for one", ((TextView) activity.findViewById(R.id.promo_desc)).getText().toString().trim());
    }
}
