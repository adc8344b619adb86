/*
 * Robolectric tests of Search2Activity. Text typed into its field drives a search on the page the
 * ViewPager shows: videos, tutors or songs, each a fragment whose list is found through the
 * activity's fragment manager. Terms submitted with the search button are stored as one CacheKnife
 * string joined by '#', which a later activity reads back as tags. Clearing the tags stores "-1".
 * Each test builds its own activity after start() has run.
 */
package com.syberix.qifan.ui.search;

import static com.syberix.qifan.testing.VideoAreaSupport.laidOut;
import static com.syberix.qifan.testing.VideoAreaSupport.shows;
import static com.syberix.qifan.testing.VideoAreaSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search page (Search2Activity, as the home page's search bar opens it) searches videos,
 * tutors and songs as the user types, on the page shown; the searches it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @org.junit.Before
    public void start() {
        com.syberix.qifan.testing.VideoAreaSupport.startApp();
    }

    private static Search2Activity open() {
        // setup() takes the activity through create, start and resume, so its views and fragments
        // are attached before a test looks them up.
        return Robolectric.buildActivity(Search2Activity.class).setup().get();
    }

    /** The result list of a page of the search. */
    private static RecyclerView results(Search2Activity search, Class<?> page) {
        // The page's fragment, or its view, may not exist yet when this is called, so it waits for
        // a fragment of the requested class that has a view; without the wait, getView() below
        // could be null.
        waitUntil(() -> search.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.getView() != null));
        // findFirst().get() cannot fail here, because the wait above has already seen such a
        // fragment.
        return search.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get()
                .getView().findViewById(R.id.reList);
    }

    @Test
    public void typingSearchesThePageShown() {
        Search2Activity search = open();
        ViewPager pages = search.findViewById(R.id.pager);
        EditText field = search.findViewById(R.id.tv_search);
        RecyclerView videos = results(search, SearchVideoFragment.class);
        field.setText("钢琴");
        // Both halves are needed: a list that had loaded everything would also show the matching
        // title, and only the absent non-matching entry proves the list was filtered by the typed
        // term.
        waitUntil(() -> shows(laidOut(videos), "钢琴考级曲目精讲（系列）") && !shows(videos, "小提琴持弓要领"));
        // Exactly two videos match this term in the test data.
        assertEquals(2, videos.getAdapter().getItemCount());
        // Nothing found: the hint shows in place of the old results.
        field.setText("长笛");
        // The empty-result hint is a sibling of the list inside the same parent, not a child of
        // the list.
        View noVideo = ((View) videos.getParent()).findViewById(R.id.no_hint);
        waitUntil(() -> noVideo.getVisibility() == View.VISIBLE && videos.getAdapter().getItemCount() == 0);
        // The list is hidden entirely, not merely emptied, while the hint is visible.
        assertEquals(View.GONE, videos.getVisibility());

        // The term is typed before the tutor page is selected, so the page must search with the
        // field's current text once it becomes the page shown.
        field.setText("周");
        pages.setCurrentItem(1);
        RecyclerView tutors = results(search, SearchTutorFragment.class);
        waitUntil(() -> shows(laidOut(tutors), "周老师") && !shows(tutors, "李老师"));

        field.setText("茉莉");
        pages.setCurrentItem(2);
        RecyclerView songs = results(search, SearchMusicFragment.class);
        // Exactly one song matches, so the count pins the result and rules out extra entries.
        waitUntil(() -> shows(laidOut(songs), "茉莉花") && songs.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchesAreKeptOnceEachUntilCleared() {
        Search2Activity search = open();
        EditText field = search.findViewById(R.id.tv_search);
        // "Piano" and "PIANO" differ only in case, and "  " is blank. The stored value asserted
        // below shows that the second spelling is dropped as a duplicate, that the blank term is
        // skipped, and that the first spelling and the order of entry are kept.
        for (String term : new String[]{"Piano", "PIANO", "  ", "violin"}) {
            field.setText(term);
            // Each term is submitted by a click on tv_search1.
            search.findViewById(R.id.tv_search1).performClick();
        }
        assertEquals("Piano#violin", CacheKnife.INSTANCE.get("搜索历史"));

        // A fresh activity builds its tags from the stored string, one per '#'-separated term, so
        // two tags appear.
        Search2Activity again = open();
        ViewGroup tags = again.findViewById(R.id.flexbox_search_his);
        assertEquals(2, tags.getChildCount());
        // Tapping the second tag's father view puts that tag's term into the search field.
        tags.getChildAt(1).findViewById(R.id.father).performClick();
        assertEquals("violin", ((TextView) again.findViewById(R.id.tv_search)).getText().toString());

        again.findViewById(R.id.img_clear).performClick();
        // Clearing stores "-1", not an empty string, and also removes the tag views from the open
        // activity.
        assertEquals("-1", CacheKnife.INSTANCE.get("搜索历史"));
        assertEquals(0, tags.getChildCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.boxfather).getVisibility());
    }

    @Test
    public void theKeptSearchesShowWhileTheFieldIsEmpty() {
        // The history is seeded before the activity is built, so the activity reads it when it is
        // created.
        CacheKnife.INSTANCE.put("搜索历史", "长笛#钢琴");
        Search2Activity search = open();
        View history = search.findViewById(R.id.box_searchhis);
        assertEquals(View.VISIBLE, history.getVisibility());
        ((ViewGroup) search.findViewById(R.id.flexbox_search_his)).getChildAt(1).findViewById(R.id.father).performClick();
        // Child 1 is the tag for the second stored term. Tapping it fills the field, and once the
        // field is not empty the history box is hidden while the video page searches that term.
        assertEquals(View.GONE, history.getVisibility());
        RecyclerView videos = results(search, SearchVideoFragment.class);
        waitUntil(() -> shows(laidOut(videos), "钢琴考级曲目精讲（系列）"));
    }
}
