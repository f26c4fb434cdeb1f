/*
 * Each test first runs LoadingSystem through StartApp.startLoading, so the database is unpacked,
 * then opens one or more main screens from the Intent it sent. The tests check views, toasts,
 * dialogs and stored settings. Helpers here read the count label, click a view repeatedly and load
 * a joke straight from JokeRepository to compare with what the screen shows.
 */
package com.renvivo.appjoke;

import static com.renvivo.appjoke.StartApp.idleUntil;
import static com.renvivo.appjoke.StartApp.openMain;
import static com.renvivo.appjoke.StartApp.setting;
import static com.renvivo.appjoke.StartApp.startLoading;
import static com.renvivo.appjoke.StartApp.store;
import static com.renvivo.appjoke.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.renvivo.data.JokeRepository;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, each started from LoadingSystem as the app starts itself. */
@RunWith(RobolectricTestRunner.class)
public class AppJokeActivityTest {
	private Context context = RuntimeEnvironment.getApplication();
	/**
	 * Intent that LoadingSystem sent toward AppJokeActivity; a test reuses it to open as many main
	 * screens as it needs.
	 */
	private Intent intent;

	@Before
	public void unpackDatabase() throws InterruptedException {
		intent = startLoading();
	}

	private static String count(AppJokeActivity activity) {
		return text(activity, R.id.TXTotal);
	}

	/**
	 * Clicks the view with the given id that many times in a row with no looper idling between
	 * clicks; a count of 0 clicks nothing.
	 */
	private static void click(AppJokeActivity activity, int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	private JokeItem joke(int id) {
		// Reads one joke by passing its id as both bounds, which queryJokes takes inclusively;
		// get(0) throws if no row has that id.
		return (JokeItem) new JokeRepository(context).queryJokes(id, id).get(0);
	}

	@Test
	public void welcomeDialogAcceptsOnlyWhenTickedAndRejectCloses() throws InterruptedException {
		// No Setting1 has been stored yet, so the first main screen shows the welcome dialog, and
		// rejecting closes both the dialog and the activity.
		AppJokeActivity rejected = openMain(intent).get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.STR_ID_WELCOME), shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.welcome_bt_reject).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(rejected.isFinishing());

		// Rejecting stored nothing, so a second main screen shows a new dialog; its accept button
		// starts disabled and follows each tick of the check box.
		openMain(intent);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		View accept = dialog.findViewById(R.id.welcome_bt_accept);
		assertFalse(accept.isEnabled());
		dialog.findViewById(R.id.welcome_check).performClick();
		assertTrue(accept.isEnabled());
		dialog.findViewById(R.id.welcome_check).performClick();
		assertFalse(accept.isEnabled());
		// The third click leaves the box ticked, so the accept click below is enabled and stores
		// Setting1 = 1.
		dialog.findViewById(R.id.welcome_check).performClick();
		accept.performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, setting("Setting1"));

		openMain(intent);
		// After acceptance, opening again creates no new AlertDialog: the latest one is still the
		// accepted dialog.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void todayShowsTheJokeThatTheDateSelects() throws InterruptedException {
		AppJokeActivity activity = openMain(intent).get();
		Calendar today = Calendar.getInstance();
		// For 15 March, MONTH gives 2, so id = 13001 + 20 * (31 * 3 + 15) + 1 = 13001 + 2160 + 1 =
		// 15162, which must appear as item 1 of 20.
		int id = 13001 + 20 * (31 * (today.get(Calendar.MONTH) + 1)
				+ today.get(Calendar.DAY_OF_MONTH)) + 1;
		assertEquals(joke(id).getTitle(), text(activity, R.id.TXTTitle));
		assertEquals(joke(id).getContent(), text(activity, R.id.TXTDisplayContent));
		assertEquals("1/20  篇", count(activity));
		assertTrue(activity.findViewById(R.id.BTNNext).isEnabled());
	}

	@Test
	public void noNetworkShowsTheErrorAndDisablesPaging() throws InterruptedException {
		// With no active network, the check reports no connection, and the main screen shows the
		// network error title with both paging buttons disabled.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		AppJokeActivity activity = openMain(intent).get();
		assertEquals(context.getString(R.string.STR_ID_NETWORK_ERROR_TITLE),
				text(activity, R.id.TXTTitle));
		assertFalse(activity.findViewById(R.id.BTNNext).isEnabled());
		assertFalse(activity.findViewById(R.id.BTNPreview).isEnabled());
	}

	@Test
	public void todayPagesThroughTwentyJokes() throws InterruptedException {
		AppJokeActivity activity = openMain(intent).get();
		// Nine clicks stay within the first loaded range; the tenth crosses into the next range,
		// so the title must change.
		click(activity, R.id.BTNNext, 9);
		assertEquals("10/20  篇", count(activity));
		String tenth = text(activity, R.id.TXTTitle);
		click(activity, R.id.BTNNext, 1);
		assertEquals("11/20  篇", count(activity));
		assertFalse(tenth.equals(text(activity, R.id.TXTTitle)));
		// From 11/20, nine clicks reach 20/20, and the tenth only raises the last-item toast.
		click(activity, R.id.BTNNext, 10);
		assertEquals("20/20  篇", count(activity));
		assertEquals("已经是最后一条.", ShadowToast.getTextOfLatestToast());

		// Going back, nine clicks reach 11/20, and one more jumps to 1/20, not to the first
		// range's tenth item.
		click(activity, R.id.BTNPreview, 9);
		assertEquals("11/20  篇", count(activity));
		click(activity, R.id.BTNPreview, 1);
		assertEquals("1/20  篇", count(activity));
		// Clears the recorded toasts so that the assertion below sees only the toast from the next
		// click.
		ShadowToast.reset();
		click(activity, R.id.BTNPreview, 1);
		assertEquals("1/20  篇", count(activity));
		assertEquals("已经是第一条.", ShadowToast.getTextOfLatestToast());

		// After paging forward to 11/20, a click on the first tab restarts the day's list at 1/20.
		click(activity, R.id.BTNNext, 10);
		click(activity, R.id.BTNmainTitle, 1);
		assertEquals("1/20  篇", count(activity));
	}

	@Test
	public void browseResumesAtSetting3AndFollowsEachJoke() throws InterruptedException {
		// Setting3 is stored before the main screen opens, so switching to the browse tab resumes
		// at position 2, which shows joke 3.
		store("Setting3", 2);
		AppJokeActivity activity = openMain(intent).get();
		click(activity, R.id.BTNmainTitle2, 1);
		assertEquals("2/10000  篇", count(activity));
		assertEquals(joke(3).getTitle(), text(activity, R.id.TXTTitle));
		// Each backward step stores the new position in Setting3; from position 1, a further step
		// only toasts.
		click(activity, R.id.BTNPreview, 1);
		assertEquals("1/10000  篇", count(activity));
		assertEquals(1, setting("Setting3"));
		click(activity, R.id.BTNPreview, 1);
		assertEquals("已经是第一条.", ShadowToast.getTextOfLatestToast());
		// Ten forward steps from position 1 reach 11, and Setting3 follows to 11.
		click(activity, R.id.BTNNext, 10);
		assertEquals("11/10000  篇", count(activity));
		assertEquals(11, setting("Setting3"));
	}

	@Test
	public void browseStopsAtItsTotal() throws InterruptedException {
		// Starting at 9991, nine steps reach 10000, the browse total, where a further step keeps
		// 10000/10000 and only toasts.
		store("Setting3", 9991);
		AppJokeActivity activity = openMain(intent).get();
		click(activity, R.id.BTNmainTitle2, 1);
		click(activity, R.id.BTNNext, 9);
		assertEquals("10000/10000  篇", count(activity));
		click(activity, R.id.BTNNext, 1);
		assertEquals("10000/10000  篇", count(activity));
		assertEquals("已经是最后一条.", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Samples the top-left pixel of the body background's bitmap, which is enough to tell the two
	 * themes apart; a background that is not a BitmapDrawable makes the cast throw.
	 */
	private static int background(AppJokeActivity activity) {
		return ((BitmapDrawable) activity.findViewById(R.id.bodyLayoutView).getBackground())
				.getBitmap().getPixel(0, 0);
	}

	@Test
	public void themeSwitchesAndIsRestoredAtTheNextStart() throws InterruptedException {
		AppJokeActivity activity = openMain(intent).get();
		int day = background(activity);
		// Menu item 2 switches to the night background and stores Setting4 = 1; a fresh main
		// screen starts with the same pixel, and item 1 restores the day one with Setting4 = 0.
		shadowOf(activity).clickMenuItem(2);
		int night = background(activity);
		assertFalse(day == night);
		assertEquals(1, setting("Setting4"));
		assertEquals(night, background(openMain(intent).get()));
		shadowOf(activity).clickMenuItem(1);
		assertEquals(day, background(activity));
		assertEquals(0, setting("Setting4"));
	}

	@Test
	public void aboutShowsItsDialogAndExitCloses() throws InterruptedException {
		AppJokeActivity activity = openMain(intent).get();
		// The about view opens an AlertDialog titled with STR_ID_ABOUT_TEXT; the exit view then
		// finishes the activity while that dialog is still open.
		click(activity, R.id.mainAbout, 1);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(context.getString(R.string.STR_ID_ABOUT_TEXT), shadowOf(about).getTitle());
		click(activity, R.id.mainExit, 1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adShowsItsCloseImageAndHidesAfterAClick() throws InterruptedException {
		AppJokeActivity activity = openMain(intent).get();
		View close = activity.findViewById(R.id.adClose);
		// The close image starts hidden and becomes visible only after the main looper has been
		// idled.
		assertEquals(View.GONE, close.getVisibility());
		idleUntil(() -> close.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, close.getVisibility());

		ViewGroup adLayout = activity.findViewById(R.id.adLayout);
		((ViewGroup) adLayout.getChildAt(0)).getChildAt(0).performClick();
		View ads = activity.findViewById(R.id.adRelativeLayout);
		idleUntil(() -> ads.getVisibility() == View.GONE);
		assertEquals(View.GONE, ads.getVisibility());
	}
}
