/*
 * Drives MainActivity under Robolectric and checks its vibration controls through the vibrator's
 * shadow, toasts, started intents and the options menu. Before each test, setUp builds a resumed
 * activity and keeps its controller, so a test can move it on through the lifecycle. tapStart
 * fills both time fields and then clicks Start, and assertIdle checks the stopped state that a
 * second tap or a pause must bring back. Times are typed in seconds and expected as milliseconds
 * in the pattern.
 */
package com.renvizo.simplevibrate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ShadowVibrator vibrator;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the views exist before any findViewById.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The shadow records the last pattern, repeat index and whether vibration is running,
		// which the assertions read.
		vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	private Button startButton() {
		return activity.findViewById(R.id.start);
	}

	private void assertIdle() {
		assertFalse(vibrator.isVibrating());
		assertEquals("Start", startButton().getText().toString());
		assertTrue(activity.findViewById(R.id.timeLength).isEnabled());
		assertTrue(activity.findViewById(R.id.timeBetween).isEnabled());
	}

	private void tapStart(String length, String between) {
		((EditText) activity.findViewById(R.id.timeLength)).setText(length);
		((EditText) activity.findViewById(R.id.timeBetween)).setText(between);
		startButton().performClick();
	}

	@Test
	public void startVibratesThePatternRepeatedly() {
		tapStart("2", "1");

		assertTrue(vibrator.isVibrating());
		// Seconds become milliseconds: "2" and "1" give 2000 and 1000, after a leading delay of 0.
		assertArrayEquals(new long[] {0, 2000, 1000}, vibrator.getPattern());
		// A repeat index of 0 loops the whole pattern until stopped.
		assertEquals(0, vibrator.getRepeat());
		assertEquals("Stop", startButton().getText().toString());
		assertFalse(activity.findViewById(R.id.timeLength).isEnabled());
		assertFalse(activity.findViewById(R.id.timeBetween).isEnabled());
	}

	@Test
	public void secondTapStops() {
		tapStart("2", "1");
		startButton().performClick();

		assertIdle();
	}

	@Test
	public void longInputIsCapped() {
		tapStart("12345678", "1");

		// The typed 8 digits are cut back to 1000000 seconds, so the pattern holds 1000000 × 1000
		// ms.
		assertEquals("1000000", ((EditText) activity.findViewById(R.id.timeLength)).getText().toString());
		assertEquals(1000000000L, vibrator.getPattern()[1]);
	}

	@Test
	public void emptyFieldAsksForValues() {
		// A field of only a space counts as empty.
		tapStart("2", " ");

		assertEquals("Enter your values.", ShadowToast.getTextOfLatestToast());
		assertFalse(vibrator.isVibrating());
	}

	@Test
	public void storeButtonOpensDeveloperPage() {
		activity.findViewById(R.id.account).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"), intent.getData());
	}

	@Test
	public void settingsItemIsHandled() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
	}

	@Test
	public void leavingTheScreenStopsVibrating() {
		tapStart("2", "1");
		// Pausing alone must stop vibration and re-enable the fields.
		controller.pause();

		assertIdle();
	}
}
