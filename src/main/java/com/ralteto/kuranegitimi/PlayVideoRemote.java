/*
 * Streams the video at the "link" extra into a VideoView with media controls, but only after
 * finding at least one network in the connected state. Without a connection it shows a message and
 * loads nothing.
 */
package com.ralteto.kuranegitimi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

public class PlayVideoRemote extends Activity {
	private String vSource;
	private VideoView vView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ders_izle_ekrani);
        
        Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The activity expects to be started with extras that include "link", as ListeActivity
		// does, since getExtras is used without a null check.
		vSource = extras.getString("link");
        
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

	         // Connected if any network reports CONNECTED
	         boolean isConnected = false;
	         // The loop checks every network and any single connected one is enough; for example,
	         // disconnected Wi-Fi with connected mobile data still gives true.
	         for (NetworkInfo ni : conMgr.getAllNetworkInfo()) {
	                 if (ni.getState() == NetworkInfo.State.CONNECTED) {
	                         isConnected = true;
	                 }
	         }

	         if (isConnected) {
	        	 Toast.makeText(this, "Yükleniyor, bekleyiniz...", Toast.LENGTH_LONG).show();
	             
	        	 vView = (VideoView) findViewById(R.id.vview);
	        	 vView.requestFocus();
	        	 vView.setVideoURI(Uri.parse(vSource));
	        	 // The controller adds the play, pause and seek overlay for the stream.
	        	 vView.setMediaController(new MediaController(this));
	        	 vView.start();
	        	 
	         } else {
	        	 // Without a connection the video view is never given a source, so the screen
	        	 // stays empty until the user returns and tries again.
	        	 Toast.makeText(this, "İnternet bağlantınız yok, bağlantı kurduktan sonra tekrar deneyiniz...", Toast.LENGTH_LONG).show();
	         }
        
        
    }
}
