/*
 * Shows a list of section names from a string array resource and, when one is tapped, opens
 * PlayVideoRemote with the entry at the same index in a second array passed as its "link" extra.
 */
package com.ralteto.kuranegitimi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListeActivity extends Activity {
	Context myThis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Kept so the anonymous click listener can pass the activity as the Intent's context,
		// since inside the listener "this" is the listener itself.
		myThis = this;
		
		final Resources res = getResources();
		final String[] bolumIsimleri = res.getStringArray(R.array.bolumIsimleri);
		// Paired with bolumIsimleri by index, so it needs at least as many entries as the names
		// array, or tapping a later row goes out of bounds.
		final String[] bolumLinkleri = res.getStringArray(R.array.dersler);

		final ListView lv = (ListView) findViewById(R.id.myListView);
		// Instance of ArrayAdapter Class
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.row, R.id.label, bolumIsimleri);

		lv.setAdapter(adapter);
		lv.refreshDrawableState();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Turns each "&amp;" back into a plain "&" before the string is passed on as a
				// link.
				String link = bolumLinkleri[position].replaceAll("&amp;", "&");
				Intent dersIzleIntent = new Intent(myThis,
						PlayVideoRemote.class);
				// PlayVideoRemote reads this same "link" key.
				dersIzleIntent.putExtra("link", link);

				startActivity(dersIzleIntent);

			}

		});
	}
}
