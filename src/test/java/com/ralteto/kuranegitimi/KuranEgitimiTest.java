/*
 * Tests, under Robolectric, the launcher's lesson list, the intent that a row tap starts, and the
 * lesson screen online and offline. Before each test, Baslat.launch gives a freshly started list.
 * Baslat.tap then clicks a row, and Baslat.start builds the activity that the captured intent
 * names. Expected names and links come from the bolumIsimleri and dersler string arrays, while the
 * screen checks read the latest toast and the VideoView shadow.
 */
package com.ralteto.kuranegitimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The app's three jobs, driven as the launcher and a user's taps drive them. */
@RunWith(RobolectricTestRunner.class)
public class KuranEgitimiTest {
	private Application app;
	private ListView list;

	@Before
	public void launch() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// launch turns on activity checking, so a list arrives only if the manifest declares the
		// launcher activity.
		list = Baslat.launch();
	}

	@Test
	public void launcherListsEveryLessonNameInOrder() {
		String[] names = app.getResources().getStringArray(R.array.bolumIsimleri);
		// The list must have one row per array entry, so extra or missing rows fail here before
		// any text is compared.
		assertEquals(names.length, list.getCount());
		for (int i = 0; i < names.length; i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.label);
			assertEquals(names[i], row.getText().toString());
		}
	}

	@Test
	public void tapStartsLessonScreenWithRowLinkAmpersandTurnedIntoAnd() {
		// Row index 1 is the second lesson; tap returns the next started-activity intent that the
		// application shadow recorded.
		Intent started = Baslat.tap(list, 1);
		assertEquals(PlayVideoRemote.class.getName(), started.getComponent().getClassName());
		assertEquals("http://example.com/izle?ders=2&kalite=yuksek", started.getStringExtra("link"));
	}

	@Test
	public void tapOnLastRowStartsItsLink() {
		int last = list.getCount() - 1;
		String[] links = app.getResources().getStringArray(R.array.dersler);
		// Comparing against the array's final entry catches an off-by-one between rows and links
		// at the end of the list.
		assertEquals(links[links.length - 1], Baslat.tap(list, last).getStringExtra("link"));
	}

	@Test
	public void onlineLessonScreenPlaysTheTappedLink() throws Exception {
		VideoView video = (VideoView) Baslat.start(Baslat.tap(list, 1)).findViewById(R.id.vview);
		assertEquals("Yükleniyor, bekleyiniz...", ShadowToast.getTextOfLatestToast());
		assertEquals("http://example.com/izle?ders=2&kalite=yuksek", shadowOf(video).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}

	@Test
	public void offlineLessonScreenSaysSoAndPlaysNothing() throws Exception {
		ConnectivityManager conMgr = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network the manager reports is marked disconnected before the screen is built, so
		// any connectivity check made during setup sees no connection.
		for (NetworkInfo ni : conMgr.getAllNetworkInfo()) {
			shadowOf(conMgr).setNetworkInfo(ni.getType(), ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, ni.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
		}
		VideoView video = (VideoView) Baslat.start(Baslat.tap(list, 1)).findViewById(R.id.vview);
		assertEquals("İnternet bağlantınız yok, bağlantı kurduktan sonra tekrar deneyiniz...",
				ShadowToast.getTextOfLatestToast());
		// A null URI means no video was set at all, not merely one left unplayed.
		assertNull(shadowOf(video).getVideoURIString());
		assertNotEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}
}
