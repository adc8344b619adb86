/*
 * Robolectric tests of the tutor screens. Starting a screen only records an Intent, which each
 * test takes with nextStarted() and builds the next activity from, so extras put in by the list
 * reach the tutor's page. The first test taps a row of MoreTutorActivity, opens the tutor's page,
 * flips the follow button twice across two list loads, and opens a master tutor's page. The second
 * test reaches the same tutor list inside the main screen's course tab, then narrows it by a major
 * chosen in SelectDialog. row() finds a list entry by the text it shows.
 */
package com.syberix.qifan.ui.tutor;

import static com.syberix.qifan.testing.VideoAreaSupport.filled;
import static com.syberix.qifan.testing.VideoAreaSupport.laidOut;
import static com.syberix.qifan.testing.VideoAreaSupport.nextStarted;
import static com.syberix.qifan.testing.VideoAreaSupport.shows;
import static com.syberix.qifan.testing.VideoAreaSupport.signIn;
import static com.syberix.qifan.testing.VideoAreaSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.MoreTutorActivity;
import com.syberix.qifan.ui.MoreTutorFragment;
import com.syberix.qifan.ui.onlineCourse.OnlineCourseFragment;
import com.syberix.qifan.util.myview.dialog.SelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tutors list (MoreTutorActivity, as the home page's "more" opens it) → a tutor's page
 * (TutorMainActivity, or TutorMasterMainActivity for a master) with the tutor's videos and
 * one-to-one courses, and
 * following and unfollowing from the page; the main screen's course tab lists all tutors, by major.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorJobTest {

    /**
     * Scans every adapter position for a row whose views show the name.
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, so callers
     * pass lists whose rows are all laid out, through filled() or laidOut().
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, name)) return row;
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aTutorOfTheListShowsVideosAndCanBeFollowed() throws Exception {
        signIn("13800000002");
        MoreTutorActivity tutors = Robolectric.buildActivity(MoreTutorActivity.class).setup().get();
        RecyclerView list = filled(tutors.findViewById(R.id.recycle));
        // The test data holds four tutors.
        assertEquals(4, list.getAdapter().getItemCount());

        row(list, "李老师").findViewById(R.id.boxall).performClick();
        // The tap only records the Intent. Building TutorMainActivity from that Intent hands the
        // page whatever extras the list put in.
        Intent intent = nextStarted();
        assertEquals(TutorMainActivity.class.getName(), intent.getComponent().getClassName());
        TutorMainActivity page = Robolectric.buildActivity(TutorMainActivity.class, intent).setup().get();
        assertEquals("李老师", ((TextView) page.findViewById(R.id.tv_title_tutor)).getText().toString());
        // The page shows the tutor's videos and courses inside the pager, so the test waits until
        // both the video title and the course title appear there.
        waitUntil(() -> shows(page.findViewById(R.id.pager), "钢琴入门：坐姿与手型") && shows(page.findViewById(R.id.pager), "钢琴一对一（十节）"));

        TextView follow = page.findViewById(R.id.follow);
        String before = follow.getText().toString();
        // The expected text is computed from whichever state the button shows first, so the test
        // holds whether or not the tutor starts out followed.
        String after = before.equals("已关注") ? "+ 关注" : "已关注";
        follow.performClick();
        // The label changes only after the follow request returns, so the test waits for it rather
        // than checking at once.
        waitUntil(() -> follow.getText().toString().equals(after));
        // A list loaded again carries the new state into the tutor's page.
        RecyclerView reloaded = filled(Robolectric.buildActivity(MoreTutorActivity.class).setup().get().findViewById(R.id.recycle));
        row(reloaded, "李老师").findViewById(R.id.boxall).performClick();
        TutorMainActivity again = Robolectric.buildActivity(TutorMainActivity.class, nextStarted()).setup().get();
        assertEquals(after, ((TextView) again.findViewById(R.id.follow)).getText().toString());
        // Tapping again restores the original follow state, which the wait below confirms.
        again.findViewById(R.id.follow).performClick();
        waitUntil(() -> ((TextView) again.findViewById(R.id.follow)).getText().toString().equals(before));

        // The first list is still used. This row belongs to a master tutor, so its tap starts
        // TutorMasterMainActivity instead of TutorMainActivity.
        row(list, "陈教授").findViewById(R.id.boxall).performClick();
        TutorMasterMainActivity master = Robolectric.buildActivity(TutorMasterMainActivity.class, nextStarted()).setup().get();
        waitUntil(() -> shows(master.findViewById(R.id.recycle), "声乐基础：气息练习"));
        assertEquals("陈教授", ((TextView) master.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(master.findViewById(R.id.recycle).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCourseTabListsAllTutorsByMajor() throws Exception {
        signIn("13800000002");
        // The controller is kept so that the main screen can be destroyed at the end of the test.
        ActivityController<FragmentManagerActivity> screen = Robolectric.buildActivity(FragmentManagerActivity.class).setup();
        FragmentManagerActivity main = screen.get();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1).performClick();
        // The course tab's pager exists only after the tab has been selected and shown.
        waitUntil(() -> main.findViewById(R.id.pager) != null);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // the tab's pages live in its own fragment manager
        FragmentManager pages = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OnlineCourseFragment).findFirst().get().getChildFragmentManager();
        // Waits until the tutor page in the tab's child manager has a view; getView() below
        // depends on it.
        waitUntil(() -> pages.getFragments().stream().anyMatch(f -> f instanceof MoreTutorFragment && f.getView() != null));
        View page = pages.getFragments().stream().filter(f -> f instanceof MoreTutorFragment).findFirst().get().getView();
        RecyclerView list = filled(page.findViewById(R.id.recycle));
        // Unfiltered, the tab lists the same four tutors as MoreTutorActivity.
        assertEquals(4, list.getAdapter().getItemCount());

        // the majors the dialog offers come with the filters (GET selection), apart from the list
        waitUntil(() -> !"-1".equals(com.syberix.qifan.Controller.CacheKnife.INSTANCE.get("selection_cache")));
        // tutor_view opens a SelectDialog of majors; the wait above ensures the majors it offers
        // are already cached.
        page.findViewById(R.id.tutor_view).performClick();
        // reduce((a, b) -> b) keeps the last SelectDialog in the shown list, so an earlier dialog
        // cannot be picked by mistake.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SelectDialog).reduce((a, b) -> b).get();
        // laidOut() binds the dialog's rows, so row() can find their view holders.
        RecyclerView majors = laidOut(dialog.findViewById(R.id.recycle));
        row(majors, "小提琴").findViewById(R.id.boxall).performClick();
        // Choosing a major reloads the tab's list, which then holds just one tutor.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && shows(laidOut(list), "周老师"));
        screen.destroy(); // its home page listens for sign-ins (EventBus) until it goes
    }
}
