package com.ralteto.kuranegitimi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app on Robolectric, the host here, and prints what it shows (see README).
 * Its name matches none of surefire's test patterns, so only {@code -Dtest=Baslat} runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

	@Test
	public void baslat() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).checkActivities(true);
		Activity liste = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

		ListView lv = (ListView) liste.findViewById(R.id.myListView);
		for (int i = 0; i < lv.getCount(); i++) {
			TextView row = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.label);
			System.out.println(row.getText());
		}

		String ders = System.getProperty("ders");
		if (ders == null) {
			return;
		}
		int n = Integer.parseInt(ders);
		lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, lv.getItemIdAtPosition(n));
		Intent tap = shadowOf(liste).getNextStartedActivity();
		System.out.println("Bağlantı: " + tap.getStringExtra("link"));

		Activity ekran = start(tap);
		VideoView vView = (VideoView) ekran.findViewById(R.id.vview);
		System.out.println("Mesaj: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Video: " + shadowOf(vView).getVideoURIString());
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
