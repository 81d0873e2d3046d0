/*
 * Drives the Home activity under Robolectric and checks what a user would see. The tests cover the
 * header and start page; opening and closing the menu by button, menu key and back key; the exit
 * dialog; and the six menu entries and what each one does. They also cover page loading with an
 * offline retry, the WebView clients' progress, link and error handling, the share chooser, and
 * file upload through openFileChooser. Every test starts from a freshly set-up activity whose
 * views bind looks up and lays out. Menu entries are picked by flat list position, where position
 * 0 is the section's group row.
 */
package com.lordedor.putrajaya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * These are flat list positions. The group row takes position 0, so the six entries sit at 1
	 * to 6 while the group is expanded.
	 */
	private static final int HOME = 1, BOOKING = 2, HOMESERVICE = 3, PROMO = 4, SHARE = 5, EXIT = 6;
	private ActivityController<Home> controller;
	private Home home;
	private WebView web;
	private ExpandableListView list;

	@Before
	public void start() {
		// setup takes the activity through create, start, resume and visible, so the layout and
		// menu exist before bind runs.
		controller = Robolectric.buildActivity(Home.class).setup();
		bind();
	}

	private void bind() {
		home = controller.get();
		// Running the main looper's queued tasks lets anything the activity posted during setup
		// finish before views are read.
		shadowOf(Looper.getMainLooper()).idle();
		web = home.findViewById(R.id.WVKontent);
		list = home.findViewById(R.id.slidingmenu_view);
		// Measuring and laying out the list at a fixed 480 by 800 makes it create its row views.
		// Without this, getChildAt would have no rows to return and pick would click a missing
		// view.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	private View view(int id) {
		return home.findViewById(id);
	}

	private void pick(int position) {
		// The id passed is whatever the adapter reports for that flat position, so the click
		// handler sees the same id a real tap would give.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	private ConnectivityManager network() {
		return (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private void settle() {
		// Advances the main looper clock by one second and runs what became due, so posted or
		// delayed work has happened before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void startShowsTitleAndHomePage() {
		assertEquals("Bengkel Maju Motor", ((TextView) view(R.id.TVJudul)).getText().toString());
		assertEquals("file:///android_asset/home.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, view(R.id.PBS).getVisibility());
		assertEquals(View.GONE, view(R.id.BTError).getVisibility());
	}

	@Test
	public void logoButtonOpensAndClosesMenuWithOverlay() {
		view(R.id.BTLogo).performClick();
		settle();
		assertTrue(view(R.id.slidingmenu).isShown());
		assertEquals(View.VISIBLE, view(R.id.IVBlackTrans).getVisibility());
		view(R.id.BTLogo).performClick();
		settle();
		assertFalse(view(R.id.slidingmenu).isShown());
		assertEquals(View.GONE, view(R.id.IVBlackTrans).getVisibility());
	}

	@Test
	public void menuKeyTogglesMenu() {
		// A true return means the activity consumed the menu key.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(view(R.id.slidingmenu).isShown());
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(view(R.id.slidingmenu).isShown());
	}

	private AlertDialog exitDialogAfterBack() {
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backClosesMenuThenAsksToExit() {
		view(R.id.BTLogo).performClick();
		// With the menu open, back must only close it. No dialog has been shown yet in this test,
		// so the latest dialog is still null.
		assertNull(exitDialogAfterBack());
		assertFalse(view(R.id.slidingmenu).isShown());

		AlertDialog dialog = exitDialogAfterBack();
		assertEquals("Tutup aplikasi Bengkel Maju Motor?", shadowOf(dialog).getMessage().toString());
		// The negative button must dismiss the dialog without finishing the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		// A third back press, with the menu closed, shows a fresh dialog whose positive button
		// must finish the activity.
		exitDialogAfterBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void menuListsSixEntriesAlwaysExpanded() {
		String[] labels = {"Home", "Booking Service", "Home Service", "Promo", "Share", "Exit"};
		int[] icons = {R.drawable.bt_a, R.drawable.bt_b, R.drawable.bt_c, R.drawable.bt_d, R.drawable.bt_share, R.drawable.bt_exit};
		// One group holding six children gives 7 flat rows, with the group row at 0 and the
		// entries at 1 to 6. This holds only while the group is expanded.
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		assertEquals(7, list.getCount());
		for (int i = 0; i < 6; i++) {
			View row = list.getChildAt(i + 1);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.slidingmenu_sectionitem_label)).getText().toString());
			// getCreatedFromResId reports which drawable resource the image came from. Each
			// entry's icon name must therefore resolve to exactly these resources.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.slidingmenu_sectionitem_icon)).getDrawable()).getCreatedFromResId());
		}
		// Clicking the group row would by default collapse it. The menu must stay expanded after
		// the click.
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		assertTrue(list.isGroupExpanded(0));
	}

	@Test
	public void homeEntryShowsHomeHeaderAndPage() {
		view(R.id.BTLogo).performClick();
		pick(HOME);
		assertEquals("file:///android_asset/home.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, view(R.id.TVJudul).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.TVJudulHome).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.TVKetHome).getVisibility());
		// The checked position is the flat position of the picked entry, which marks it as the
		// current page.
		assertEquals(HOME, list.getCheckedItemPosition());
		assertFalse(view(R.id.slidingmenu).isShown());
	}

	@Test
	public void pageEntriesLoadTheirPagesAndMarkTheEntry() {
		int[] entries = {BOOKING, HOMESERVICE, PROMO};
		String[] titles = {"Booking Service", "Home Service", "Promo"};
		String[] pages = {"m_bookingservice.php", "m_homeservice.php", "m_promo.php"};
		for (int i = 0; i < 3; i++) {
			// The menu is reopened before each pick because every pick closes it.
			view(R.id.BTLogo).performClick();
			pick(entries[i]);
			assertEquals("http://www.bengkelmajumotor.example/" + pages[i], shadowOf(web).getLastLoadedUrl());
			// Page entries need JavaScript enabled on the WebView.
			assertTrue(web.getSettings().getJavaScriptEnabled());
			assertEquals(titles[i], ((TextView) view(R.id.TVJudul)).getText().toString());
			assertEquals(View.VISIBLE, view(R.id.TVJudul).getVisibility());
			assertEquals(View.GONE, view(R.id.TVJudulHome).getVisibility());
			assertEquals(entries[i], list.getCheckedItemPosition());
			assertFalse(view(R.id.slidingmenu).isShown());
			assertEquals(View.GONE, view(R.id.BTError).getVisibility());
		}
	}

	@Test
	public void menuUpdatesTheNewScreenAfterRotation() {
		// recreate destroys and rebuilds the activity as a rotation does. bind must then look up
		// the new activity's views, because the old references belong to the destroyed screen.
		controller.recreate();
		bind();
		// A pick made in the rebuilt list must update the rebuilt screen's header, page and
		// checked entry.
		pick(BOOKING);
		assertEquals("Booking Service", ((TextView) view(R.id.TVJudul)).getText().toString());
		assertEquals("http://www.bengkelmajumotor.example/m_bookingservice.php", shadowOf(web).getLastLoadedUrl());
		assertEquals(BOOKING, list.getCheckedItemPosition());
	}

	@Test
	public void offlinePageShowsRetryWhichReloadsOnlyWhenOnline() {
		// The default active network is saved so it can be restored later. Setting it to null
		// makes the device look offline.
		NetworkInfo online = network().getActiveNetworkInfo();
		shadowOf(network()).setActiveNetworkInfo(null);
		pick(PROMO);
		// Even offline, the page URL is still loaded and the retry button is shown.
		assertEquals("http://www.bengkelmajumotor.example/m_promo.php", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, view(R.id.BTError).getVisibility());
		// While offline, retry keeps the button visible and does not reload.
		view(R.id.BTError).performClick();
		assertEquals(View.VISIBLE, view(R.id.BTError).getVisibility());
		assertEquals(0, shadowOf(web).getReloadInvocations());

		shadowOf(network()).setActiveNetworkInfo(online);
		// Once the device is online, retry hides the button and reloads exactly once.
		view(R.id.BTError).performClick();
		assertEquals(View.GONE, view(R.id.BTError).getVisibility());
		assertEquals(1, shadowOf(web).getReloadInvocations());
	}

	@Test
	public void clientsShowErrorsProgressAndKeepLinksInside() {
		pick(BOOKING);
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		// Progress below 100 shows the progress bar, and 100 hides it.
		chrome.onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, view(R.id.PBS).getVisibility());
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, view(R.id.PBS).getVisibility());

		// A true return means the client handled the link itself, and it must have loaded the link
		// in the same WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.bengkelmajumotor.example/x.php"));
		assertEquals("http://www.bengkelmajumotor.example/x.php", shadowOf(web).getLastLoadedUrl());

		// Reporting a load error must show the retry button.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://www.bengkelmajumotor.example/x.php");
		assertEquals(View.VISIBLE, view(R.id.BTError).getVisibility());
	}

	@Test
	public void shareStartsChooserWithoutMarkingAnEntry() {
		view(R.id.BTLogo).performClick();
		pick(SHARE);
		// Share must start a chooser that wraps a plain-text SEND intent, not an activity of the
		// app.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Aplikasi Bengkel Maju Motor", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Aplikasi Bengkel Maju Motor", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dapatkan aplikasi android Bengkel Maju Motor"));
		// Share is an action, not a page, so no entry stays checked.
		assertEquals(ExpandableListView.INVALID_POSITION, list.getCheckedItemPosition());
		assertFalse(view(R.id.slidingmenu).isShown());
	}

	@Test
	public void exitEntryAsksBeforeClosing() {
		// Exit works straight from the list without opening the menu first, and it must show a
		// confirmation dialog.
		pick(EXIT);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(home.isFinishing());
	}

	// the page asks for a file as the WebView does: through openFileChooser
	private Intent chooser;

	/**
	 * Calls the chrome client's openFileChooser overload that matches the given parameter types,
	 * using reflection as the WebView would. It checks that a chooser wrapping an openable
	 * GET_CONTENT of the expected type was started with request code 1. It then stores that
	 * chooser for receiveResult and returns the list the page's callback fills.
	 */
	private List<Uri> askForFile(String type, Class<?>... form) throws Exception {
		final List<Uri> received = new ArrayList<Uri>();
		ValueCallback<Uri> callback = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri value) { received.add(value); }
		};
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		// getMethod finds only public methods, inherited ones included. A missing overload throws
		// NoSuchMethodException and fails the test.
		Method open = chrome.getClass().getMethod("openFileChooser", form);
		open.setAccessible(true);
		Object[] args = {callback, "image/*", "camera"};
		open.invoke(chrome, java.util.Arrays.copyOf(args, form.length));
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		chooser = started.intent;
		Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals(type, get.getType());
		assertTrue(get.hasCategory(Intent.CATEGORY_OPENABLE));
		return received;
	}

	@Test
	public void fileUploadHandsThePickedPathToThePage() throws Exception {
		pick(BOOKING);
		List<Uri> picked = askForFile("image/*", ValueCallback.class);
		// A picked file URI must reach the page unchanged.
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/motor.jpg")));
		assertEquals(Uri.parse("file:///sdcard/motor.jpg"), picked.get(0));

		picked = askForFile("*/*", ValueCallback.class, String.class);
		// A content URI is resolved through the content resolver. Here the faked cursor returns a
		// file path, which must reach the page as a file URI.
		shadowOf(home.getContentResolver()).setCursor(new BaseCursor() {
			@Override public boolean moveToFirst() { return true; }
			@Override public String getString(int column) { return "/sdcard/DCIM/servis.jpg"; }
			@Override public void close() { }
		});
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.lordedor.gallery/images/7")));
		assertEquals(Uri.parse("file:///sdcard/DCIM/servis.jpg"), picked.get(0));

		// a provider that gives no path: the page gets the picked content itself
		picked = askForFile("*/*", ValueCallback.class, String.class);
		shadowOf(home.getContentResolver()).setCursor(new BaseCursor() {
			@Override public boolean moveToFirst() { return true; }
			@Override public String getString(int column) { return null; }
			@Override public void close() { }
		});
		Uri document = Uri.parse("content://com.lordedor.documents/document/9");
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(document));
		assertEquals(document, picked.get(0));

		// Cancelling with no data must still call the callback exactly once, passing null.
		picked = askForFile("image/*", ValueCallback.class, String.class, String.class);
		shadowOf(home).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertEquals(1, picked.size());
		assertNull(picked.get(0));
	}
}
