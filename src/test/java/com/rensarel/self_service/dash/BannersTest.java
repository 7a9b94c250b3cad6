package com.rensarel.self_service.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarel.self_service.AppTest;
import com.rensarel.self_service.AppDriver;
import com.rensarel.self_service.R;
import com.rensarel.self_service.ui.misc.WebActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Banners come from the Firestore stand-in's "banners" collection, which App fetches at its start. */
public class BannersTest extends AppTest {

    @BeforeClass
    public static void writeBanners() throws Exception {
        File dir = Files.createTempDirectory("firestore").toFile();
        dir.deleteOnExit();
        // Two banner documents: expired ends earlier than summer does, and both image URLs point
        // at loopback, so no outside image is fetched.
        String banners = "{\"summer\": {\"priority\": 1, \"title\": \"Summer offer\","
                + " \"startTime\": {\"_seconds\": 1577836800, \"_nanoseconds\": 0},"
                + " \"endTime\": {\"_seconds\": 4102444800, \"_nanoseconds\": 0},"
                + " \"imageUrl\": \"http://127.0.0.1:9/summer.png\","
                + " \"destinationUrl\": \"https://www.selfcare.example/tilbud/sommer/\"},"
                + " \"expired\": {\"priority\": 0, \"title\": \"Old offer\","
                + " \"startTime\": {\"_seconds\": 1577836800, \"_nanoseconds\": 0},"
                + " \"endTime\": {\"_seconds\": 1609459200, \"_nanoseconds\": 0},"
                + " \"imageUrl\": \"http://127.0.0.1:9/old.png\","
                + " \"destinationUrl\": \"https://www.selfcare.example/tilbud/gammel/\"}}";
        Files.write(new File(dir, "banners.json").toPath(), banners.getBytes(StandardCharsets.UTF_8));
        // App reads this property when it starts, so it must be set before logInAs launches the
        // app.
        System.setProperty("selfservice.firestore_dir", dir.getPath());
    }

    @AfterClass
    public static void forgetBanners() {
        // Cleared so that test classes run later in the same JVM start without these banners.
        System.clearProperty("selfservice.firestore_dir");
    }

    @Test
    public void bannerShowsAsCardAndMenuItemOpensWithItsQueryAndHidesWhenDismissed() throws Exception {
        Activity dashboard = logInAs("22334455", "Anna-2024");
        RecyclerView cards = dashboard.findViewById(R.id.invoice_list);
        // Four dashboard items, with the banner card at position 1; the later clicks and the hide
        // step use that position.
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals(666, cards.getAdapter().getItemViewType(1));
        // MORE opens the menu, where the banner's title appears upper-cased as an item; the second
        // tap closes the menu again.
        click(clickable(viewWithText(dashboard, "MORE")));
        assertNotNull(AppDriver.visibleTexts(dashboard).toString(), viewWithText(dashboard, "SUMMER OFFER"));
        click(clickable(viewWithText(dashboard, "MORE")));

        Activity page = click(cards.getChildAt(1));
        assertEquals(WebActivity.class, page.getClass());
        String url = page.getIntent().getStringExtra("extra_url");
        assertTrue(url, url.startsWith("https://www.selfcare.example/tilbud/sommer/?"));
        // The destination is kept as its prefix, and a query carrying the a, tnbn and d parameters
        // follows the "?".
        assertTrue(url, url.contains("a=true") && url.contains("tnbn=MjIzMzQ0NTU=") && url.contains("d="));
        driver.back();

        click(hideButton(cards.getChildAt(1)));
        // Hiding the banner removes exactly one item from the list.
        assertEquals(3, cards.getAdapter().getItemCount());
    }

    private static View hideButton(View card) {
        View image = card.findViewById(R.id.custom_banner_card_image);
        android.view.ViewGroup group = (android.view.ViewGroup) image.getParent();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The first sibling of the image in the same parent that has a click listener is taken
            // as the hide button.
            if (child != image && child.hasOnClickListeners()) {
                return child;
            }
        }
        throw new AssertionError("no hide button on the banner card");
    }
}
