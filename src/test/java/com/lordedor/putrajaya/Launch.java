/*
 * Starts the app as a launcher would. It asks the package manager for the package's launch intent,
 * loads the activity class that intent names, and builds that activity with the same intent
 * through Robolectric. It then prints the header text and the WebView's last loaded URL.
 */
package com.lordedor.putrajaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: Robolectric is the app's host here. Opens the manifest's launcher activity and prints its screen.
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no launcher activity is declared, and the
		// test then fails at getComponent.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launch component is not an Activity.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
		System.out.println("Header: " + ((TextView) activity.findViewById(R.id.TVJudul)).getText());
		System.out.println("Page:   " + shadowOf((WebView) activity.findViewById(R.id.WVKontent)).getLastLoadedUrl());
	}
}
