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
		ListView lv = launch();
		for (int i = 0; i < lv.getCount(); i++) {
			TextView row = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.label);
			System.out.println(row.getText());
		}

		// Without -Dders the run stops after printing the list, so listing the lessons needs no
		// row.
		String ders = System.getProperty("ders");
		if (ders == null) {
			return;
		}
		// The value is a zero-based row index; a non-numeric value ends the run with
		// NumberFormatException.
		int n = Integer.parseInt(ders);
		Intent tap = tap(lv, n);
		System.out.println("Bağlantı: " + tap.getStringExtra("link"));

		Activity ekran = start(tap);
		VideoView vView = (VideoView) ekran.findViewById(R.id.vview);
		System.out.println("Mesaj: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Video: " + shadowOf(vView).getVideoURIString());
	}

	/** Starts the activity that the launch intent names and returns its lesson list. */
	static ListView launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// As on a device, starting an activity that the manifest does not declare fails.
		shadowOf(app).checkActivities(true);
		// The launcher intent names the activity, so a change of launcher activity needs no change
		// here.
		return (ListView) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
				.findViewById(R.id.myListView);
	}

	/** Taps the row and returns the intent that the tap started. */
	static Intent tap(ListView lv, int row) {
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, lv.getItemIdAtPosition(row));
		// The oldest started intent not yet read; null if the tap started nothing.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		// Only an explicit intent has a component; a named class that is not an Activity fails in
		// asSubclass.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs the activity through create, start and resume, so its views and toasts
		// exist on return.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
