package com.drarivan.pirategirlmakeupsalon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

// The host's part, not a test: starts the main activity and hands it the game's messages, one JSON a line, from the file that -Dmessages names.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(PirateGirlMakeupSalonNew.class).setup();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("messages"))))
		{
			AndroidNDKHelper.RecieveCppMessage(line);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
