/*
 * Checks Home as AppStart.home() opens it. The tests cover the texts its sections show, the
 * screens their first and closing tiles open, an expanded list following later stores to its
 * section, and a badge section being stored while the main looper stays idle. They also cover a
 * product page's shop sheet, picks and sign-up prompts, the bottom tabs, and the category strip's
 * data swap. Shared helpers find a section row by exact text, click a view and wait for the
 * activity it starts before showing it, and scan a list's adapter positions for a text. setUp
 * starts the backend before Home, and AppStart.stop runs after each test.
 */
package com.evderia.thinkdirtyapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.ExpandedListActivity;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.productCategories.HorizontalProductCategoriesAdapter;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog;
import com.evderia.thinkdirtyapp.model.BaseProductListRepo;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory;
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog;
import com.evderia.thinkdirtyapp.ui.history.HistoryFragment;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.home.HomeFragment;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionSmallAssortedItemsActivity;
import com.evderia.thinkdirtyapp.ui.lists.ListsFragment;
import com.evderia.thinkdirtyapp.ui.product.OurPicksActivity;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.evderia.thinkdirtyapp.ui.profile.ProfileFragment;
import com.evderia.thinkdirtyapp.ui.recently_added.RecentlyAddedActivity;
import com.squareup.sqlbrite3.BriteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Home as a guest sees it after Welcome's skip: the stand-in's sections, their screens, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer server;
    private HomeActivity home;
    /**
     * This is Home's outer list of sections; product() reassigns it together with home.
     */
    private RecyclerView sections;

    @Before
    public void setUp() throws Exception {
        server = AppStart.backend();
        home = AppStart.home();
        sections = home.findViewById(R.id.home_section_main_list);
    }

    @After
    public void tearDown() {
        AppStart.stop();
    }

    /** The row of the section with the name, as it shows on Home. */
    private View section(String name) {
        // It walks adapter positions through AppStart.row rather than attached children, takes the
        // first row with an exact text match, and fails with the name when none matches.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            View row = AppStart.row(sections, i);
            if (AppStart.texts(row).contains(name)) return row;
        }
        throw new AssertionError("no section " + name);
    }

    /**
     * It clicks, waits up to 5000 ms for an intent for the given class, and fails with that
     * class's simple name if none arrives; otherwise it shows and settles the activity before
     * returning it.
     */
    private <T extends Activity> T open(View item, Class<T> screen) throws Exception {
        item.performClick();
        Intent intent = AppStart.nextStarted(screen, 5000);
        assertNotNull("no " + screen.getSimpleName(), intent);
        T shown = AppStart.show(intent);
        AppStart.settle();
        return shown;
    }

    /** Whether a row of the list, scrolled through, shows the text. */
    private static boolean listShows(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (AppStart.texts(AppStart.row(list, i)).contains(text)) return true;
        }
        return false;
    }

    /**
     * This is the horizontal list of tiles inside a section row.
     */
    private static RecyclerView items(View row) {
        return row.findViewById(R.id.section_recyclerview);
    }

    @Test
    public void theSectionsShowTheStandInsProducts() {
        List<String> shown = new ArrayList<>();
        // The texts of all section rows are pooled into one list, so the checks below ask only
        // whether some section shows a text, not which section.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) shown.addAll(AppStart.texts(AppStart.row(sections, i)));

        assertTrue(shown.contains("Face Cleanser"));
        // No product tile on Home shows the bathroom shelf's expiry controls.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) assertNull(AppStart.withText(AppStart.row(sections, i), "Add edit expiry"));
        for (String name : new String[]{"Featured", "Trending Now", "Brands We Love", "Clean Swaps", "Deals", "New Arrivals"}) {
            assertTrue(name, shown.contains(name));
        }
        assertTrue(shown.contains("Pure Petal Fragrance-Free Moisturizer"));
        assertTrue(shown.contains("Verdant Lane Spotlight"));
    }

    @Test
    public void eachSectionItemOpensItsScreen() throws Exception {
        // getChildAt(0) takes the first attached tile, so the section's inner list must already be
        // laid out.
        Activity assorted = open(items(section("Featured")).getChildAt(0), SectionAssortedItemsActivity.class);
        assertTrue(listShows(assorted.findViewById(R.id.assorted_item_product_recyclerview), "Verdant Lane Gentle Clay Cleanser"));

        Activity small = open(items(section("Deals")).getChildAt(0), SectionSmallAssortedItemsActivity.class);
        assertTrue(listShows(small.findViewById(R.id.assorted_item_product_recyclerview), "Glowfield Mineral Tinted SPF 30"));

        Activity badges = open(items(section("Clean Swaps")).getChildAt(0), SectionBadgesActivity.class);
        assertTrue(listShows(badges.findViewById(R.id.list), "Northshore Labs Baking Soda Deodorant"));

        Activity brands = open(items(section("Brands We Love")).getChildAt(0), SectionBrandsActivity.class);
        assertTrue(listShows(brands.findViewById(R.id.brands_product_recyclerview), "Pure Petal Calming Face Wash"));
    }

    /** A badge section's screen stores its first page while the main thread is busy. */
    @Test
    public void aBadgeSectionIsStoredWhileTheMainThreadIsBusy() throws Exception {
        // The badge screen is only created from the started intent, without start, resume or an
        // idle of the main looper.
        items(section("Clean Swaps")).getChildAt(0).performClick();
        // Created, and the main looper not run again, as when the UI is busy.
        Robolectric.buildActivity(SectionBadgesActivity.class, AppStart.nextStarted(SectionBadgesActivity.class, 5000)).create();
        BriteDatabase db = AppStart.provided(BriteDatabase.class);
        int stored = 0;
        // This polls every 20 ms for up to 5000 ms and stops at the first non-empty count;
        // sleeping here does not run the main looper, so rows can appear only if the store does
        // not wait for it.
        for (long end = System.currentTimeMillis() + 5000; stored == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            try (Cursor c = db.query("SELECT * FROM SectionBadges")) { stored = c.getCount(); }
        }
        // Exactly one row is expected, neither none nor a repeat.
        assertEquals(1, stored);
    }

    /** The "View More" or "View All" tile that ends a section's row. */
    private View lastTile(String name, String text) {
        RecyclerView row = items(section(name));
        // The last adapter position is the closing tile, and its texts must include the given
        // label.
        View tile = AppStart.row(row, row.getAdapter().getItemCount() - 1);
        assertTrue(AppStart.texts(tile).contains(text));
        return tile;
    }

    @Test
    public void viewAllOpensTheExpandedListAndViewMoreRecentlyAdded() throws Exception {
        ExpandedListActivity expanded = open(lastTile("Most Scanned", "View All"), ExpandedListActivity.class);
        RecyclerView scanned = expanded.findViewById(R.id.list);
        // The list fills asynchronously, so the test waits up to 10 s for an adapter with at least
        // 21 items before reading rows.
        AppStart.runUntil(() -> scanned.getAdapter() != null && scanned.getAdapter().getItemCount() >= 21, 10000);
        // A set of each row's text list drops rows that show identical texts, so a size of 21
        // means no two rows look alike.
        Set<List<String>> rows = new HashSet<>();
        for (int i = 0; i < scanned.getAdapter().getItemCount(); i++) rows.add(AppStart.texts(AppStart.row(scanned, i)));
        assertEquals(21, rows.size()); // 21 distinct products

        Activity recent = open(lastTile("New Arrivals", "View More"), RecentlyAddedActivity.class);
        // The recently added screen is only checked for a non-empty list.
        assertTrue(((RecyclerView) recent.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
    }

    /** A later Home load that stores a section with fewer products shrinks the section's open expanded list. */
    @Test
    public void theExpandedListShrinksWithItsSection() throws Exception {
        ExpandedListActivity expanded = open(lastTile("Most Scanned", "View All"), ExpandedListActivity.class);
        RecyclerView scanned = expanded.findViewById(R.id.list);
        AppStart.runUntil(() -> scanned.getAdapter() != null && scanned.getAdapter().getItemCount() >= 21, 10000);
        assertEquals(21, AppStart.rows(scanned).size());
        long id = expanded.getIntent().getLongExtra(ExpandedListActivity.LIST_ID, -1);
        // blockingFirst reads the section's stored items, and their first two products are reused
        // below.
        List<HomeScreenSectionItem> items = AppStart.provided(DBHomeScreenSections.class).getHomeScreenSectionFromDB(id).blockingFirst().getHomeScreenSectionItems();

        // Storing only two products under the same list id, with page 1 and the home-section
        // ordering, while the screen stays open, must cut its list from 21 to 2; the open list
        // therefore follows the database.
        AppStart.provided(BaseProductListRepo.class).saveProducts(Arrays.asList(items.get(0).getProduct(), items.get(1).getProduct()),
                1, DBProductListOrdering.SectionName.HOME_SECTION_PRODUCTS, id);
        AppStart.runUntil(() -> scanned.getAdapter().getItemCount() == 2, 10000);
        assertEquals(2, AppStart.rows(scanned).size());
    }

    /** The product page the section's card showing the name opens. */
    private ProductPageActivity product(String section, String name) throws Exception {
        // It opens the first tile, by adapter position, whose texts contain the name exactly.
        RecyclerView row = items(section(section));
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            if (AppStart.texts(AppStart.row(row, i)).contains(name)) return open(AppStart.row(row, i), ProductPageActivity.class);
        }
        throw new AssertionError("no " + name + " in " + section);
    }

    @Test
    public void shopNowListsTheProductsShopsAndOpensTheChosenOne() throws Exception {
        ProductPageActivity page = product("Trending Now", "Pure Petal Fragrance-Free Moisturizer");
        // The shop button sits inside the product page's details list, so it is reached through
        // AppStart.find on that list.
        AppStart.find(page.findViewById(R.id.product_details_list), R.id.main_shop_button).performClick();
        AppStart.settle();

        RecyclerView links = AppStart.dialog(page, ShopBottomSheetDialog.Companion.getTag()).requireView().findViewById(R.id.affiliate_links_list);
        // The order matters: the brand's own store first, then the US and the CA Amazon labels
        // from string resources.
        assertEquals(Arrays.asList("Pure Petal Store", page.getString(R.string.us_amazon), page.getString(R.string.ca_amazon)), AppStart.texts(links));
        links.getChildAt(0).performClick();
        // The link is started from the page, so the intent is read from the page's shadow.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://pure-petal.invalid/shop/fragrance-free-moisturizer", opened.getDataString());
    }

    @Test
    public void ourPicksViewAllOpensThePicks() throws Exception {
        ProductPageActivity page = product("Most Scanned", "Oak & Ember Daily Fresh Shampoo");
        RecyclerView picks = (RecyclerView) AppStart.find(page.findViewById(R.id.product_details_list), R.id.recommended_list);
        assertEquals(21, picks.getAdapter().getItemCount()); // 20 picks, then the View All tile

        // The closing tile opens OurPicks, which must reach at least 20 items within 10 s;
        // runUntil's result is asserted, so a timeout fails the test.
        OurPicksActivity all = open(AppStart.row(picks, 20), OurPicksActivity.class);
        RecyclerView list = all.findViewById(R.id.ourpick_list);
        assertTrue(AppStart.runUntil(() -> list.getAdapter().getItemCount() >= 20, 10000));
    }

    @Test
    public void aTabPressSwapsTheFragment() {
        // tabs and fragments are parallel arrays, so pressing tabs[i] must show exactly
        // fragments[i]; the order leaves Home first and ends back on it.
        int[] tabs = {R.id.history, R.id.list, R.id.profile, R.id.home};
        Class<?>[] fragments = {HistoryFragment.class, ListsFragment.class, ProfileFragment.class, HomeFragment.class};
        View nav = home.findViewById(R.id.bottom_nav_view);
        for (int i = 0; i < tabs.length; i++) {
            nav.findViewById(tabs[i]).performClick();
            AppStart.settle();
            // findFragmentById returns the fragment now in the container; getClass is compared
            // exactly, so a subclass would fail.
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertEquals(fragments[i], shown.getClass());
        }
    }

    /** The category strip, given a shorter list of categories, shows just that list. */
    @Test
    public void theCategoryStripShowsAShorterListInPlaceOfTheLongerOne() {
        // Row 0 of Home is taken as the category strip, and it must start with more than one text.
        RecyclerView strip = items(AppStart.row(sections, 0));
        assertTrue(AppStart.texts(strip).size() > 1);
        ((HorizontalProductCategoriesAdapter) strip.getAdapter()).setData(Collections.singletonList(new SectionProductCategory(1, "Face Cleanser", null, false)));
        assertEquals(Collections.singletonList("Face Cleanser"), AppStart.texts(strip));
    }

    /** A product's page from Most Scanned, on Home as the launcher opens it. */
    private ProductPageActivity product() throws Exception {
        // This replaces the setUp Home with the one from AppStart.launched and points sections at
        // its list, so section() and items() then read the new Home.
        home = AppStart.launched();
        sections = home.findViewById(R.id.home_section_main_list);
        return product("Most Scanned", "Verdant Lane Gentle Clay Cleanser");
    }

    /** A guest's like, then their tap on the lists button, on a product page each ask them to sign up (the page shows its one sign-up dialog again). */
    @Test
    public void aGuestIsAskedToSignUpAtEachLike() throws Exception {
        ProductPageActivity page = product();
        for (int id : new int[]{R.id.likes_count, R.id.lists_count}) {
            AppStart.tap(page.findViewById(R.id.product_details_list).findViewById(id));
            // The first SignUpDialog among the page's fragments must exist and be showing.
            Fragment signUp = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SignUpDialog).findFirst().orElse(null);
            assertTrue(signUp != null && ((SignUpDialog) signUp).getDialog().isShowing());
            ((SignUpDialog) signUp).dismiss();
            // Settling after the dismiss lets it finish before the next tap, so the second pass
            // finds the dialog that tap shows.
            AppStart.settle();
        }
    }
}
