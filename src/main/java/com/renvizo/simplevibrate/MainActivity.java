/*
 * Runs a repeating vibration built from two user-entered durations and toggles it on and off with
 * one button, also loading a banner ad. The start handler reads both fields, caps overlong
 * entries, converts them to milliseconds, and then starts or cancels the vibration depending on
 * the shared state flag. onPause clears that flag and restores the views, and onDestroy cancels
 * any vibration. onCreate must run first, because it binds the vibrator and views that every other
 * method uses.
 */
package com.renvizo.simplevibrate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity{

	String convert;
	Vibrator vibrator;
	/**
	 * 0 means idle and 1 means vibrating; it decides whether the next button press starts or
	 * stops.
	 */
	int state;
	EditText	vLength, vBetween;
	Button		button;
	long		length, timeBetween;

	public void start(View v){

		// Stopping also goes through this check, so both fields must hold text even for a Stop
		// press.
		if (vLength.getText().toString().trim().length() > 0 && vBetween.getText().toString().trim().length() > 0){
			convert = vLength.getText().toString();

			// Any entry longer than six characters is replaced by 1000000, so "1234567" becomes
			// 1000000 and the field shows the cap.
			if (convert.length() > 6){
				length = 1000000;
				vLength.setText("1000000");
			} else {
				length = Long.parseLong(convert);
			}

			convert = vBetween.getText().toString();

			if (convert.length() > 6){
				timeBetween = 1000000;
				vBetween.setText("1000000");
			} else {
				timeBetween = Long.parseLong(convert);
			}

			// Pattern values are in milliseconds, so the inputs count as seconds: 2 becomes 2000.
			length = length * 1000;

			timeBetween = timeBetween * 1000;

			// No initial delay, then vibrate for length and pause for timeBetween; repeat index 0
			// loops the pattern until cancel().
			long[] vibePattern = {0, length, timeBetween};

			if (state == 0){
				vibrator.vibrate(vibePattern, 0);
				state = 1;
				button.setText("Stop");
				vBetween.setEnabled(false);
				vLength.setEnabled(false);
			} else {
				state = 0;
				vibrator.cancel();
				button.setText("Start");
				vBetween.setEnabled(true);
				vLength.setEnabled(true);
			}

		} else {
			Toast.makeText(getApplicationContext(), "Enter your values.", Toast.LENGTH_LONG).show();
		}
	}

	public void account(View v){

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        startActivity(browserIntent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		state = 0;

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		button = findViewById(R.id.start);
		vLength = findViewById(R.id.timeLength);
		vBetween = findViewById(R.id.timeBetween);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    protected void onPause() {
        super.onPause();
		// Leaving the screen stops the vibration and resets to idle, so the next press starts
		// again.
		state = 0;
		vibrator.cancel();
		button.setText("Start");
		vBetween.setEnabled(true);
		vLength.setEnabled(true);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		vibrator.cancel();
	}
}
