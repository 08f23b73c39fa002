/*
 * Robolectric tests drive the activity the way the game does: each feeds JSON through
 * RecieveCppMessage, drains the main looper, then checks logs, dialogs, intents, toasts or files.
 * JSON sent back toward the game is compared against the entries logged under the cocos2dcpp tag.
 */
package com.drarivan.pirategirlmakeupsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NDKRecieverTest {
	/**
	 * The storage state is set before the build so the activity sees it from creation; setup()
	 * takes the activity through its lifecycle to resumed.
	 */
	private static PirateGirlMakeupSalonNew start(String storageState)
	{
		ShadowEnvironment.setExternalStorageState(storageState);
		return Robolectric.buildActivity(PirateGirlMakeupSalonNew.class).setup().get();
	}

	// A message as the game sends it
	private static void send(String method, String params)
	{
		// params is pasted in raw, so "null" becomes a JSON null, which optJSONObject turns into a
		// null argument; idle() then runs the queued reflective call before anything is checked.
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + method + "\",\"calling_method_params\":" + params + "}");
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag)
	{
		// Keeps only the message text, in logged order, dropping level and tag.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void adHandOffsReachTheActivity()
	{
		start(Environment.MEDIA_MOUNTED);
		send("startAdbudz", "null");
		send("loadLeadBolt", "null");
		send("loadApptentiveRatingModule", "null");
		send("loadChartBoostInterstitial", "null");
		// "onCreate Call" comes from startup; the two middle messages both log "Received ad
		// interstitial".
		assertEquals(List.of("onCreate Call", "Received ad Adbudiz", "Received ad interstitial", "Received ad interstitial", "Received ad chartboost"), logs("OK"));
		// The stub logs "shown" only for an interstitial whose posted load has already run, so two
		// entries mean two loaded ads were shown.
		assertEquals(List.of("shown", "shown"), logs("InterstitialAd"));
	}

	@Test
	public void restartAlertSendsTheAnswerToTheGame()
	{
		start(Environment.MEDIA_MOUNTED);
		send("restartAlert", "null");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// This send's idle() also drains any work queued by the first click.
		send("restartAlert", "null");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Needed because no send follows the second click.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("{\"calling_method_name\":\"restartAlertCallBack\"}", "{\"calling_method_name\":\"backButtonCall\"}"), logs("cocos2dcpp"));
	}

	@Test
	public void inAppButtonClickSendsUpdateCoinsOnlyForABundleid()
	{
		start(Environment.MEDIA_MOUNTED);
		send("inAppButtonClick", "{}");
		// Without a bundleid nothing is sent to the game.
		assertEquals(List.of(), logs("cocos2dcpp"));
		send("inAppButtonClick", "{\"bundleid\":\"Coins\"}");
		// Though "Coins" was asked for, the expected updateCoins carries android.test.purchased.
		assertEquals(List.of("{\"calling_method_name\":\"updateCoins\",\"calling_method_params\":{\"bundleid\":\"android.test.purchased\"}}"), logs("cocos2dcpp"));
	}

	@Test
	public void loadMoreAppOpensTheLinkAfterDroppedMessages()
	{
		PirateGirlMakeupSalonNew activity = start(Environment.MEDIA_MOUNTED);
		// A name with no matching receiver method is logged and dropped.
		send("noSuchMethod", "{}");
		// Not JSON, so nothing is queued and no idle() is needed; later messages must still get
		// through.
		AndroidNDKHelper.RecieveCppMessage("not json");
		send("loadMoreApp", "{\"bundleid\":\"market://details?id=game\"}");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=game", intent.getDataString());
	}

	@Test
	public void savePhotoWritesKidJpgOrToastsWithoutSdCard() throws Exception
	{
		PirateGirlMakeupSalonNew activity = start(Environment.MEDIA_MOUNTED);
		// A 4x3 PNG is placed under the name savePhoto reads from the app's files.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", new File(activity.getFilesDir(), "GalleryImageName.png"));
		send("savePhoto", "null");
		// The copy must keep the size, 4 wide and 3 high.
		BufferedImage kid = ImageIO.read(new File(Environment.getExternalStorageDirectory(), "PirateGirlMakeupSalon/kid.jpg"));
		assertEquals(4, kid.getWidth());
		assertEquals(3, kid.getHeight());
		// With storage removed, savePhoto shows a toast instead of writing.
		start(Environment.MEDIA_REMOVED);
		send("savePhoto", "null");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadAdMobAddsTheBanner()
	{
		PirateGirlMakeupSalonNew activity = start(Environment.MEDIA_MOUNTED);
		send("loadAdMob", "null");
		assertSame(activity.findViewById(android.R.id.content), activity.adLayout.getParent());
		assertTrue(activity.adLayout.getChildAt(0) instanceof AdView);
		// The banner height is getY(90) truncated to int.
		assertEquals((int) activity.getY(90), activity.adLayout.getLayoutParams().height);
		assertEquals(List.of("LoadAdMob Called", "AdMob Load : ANDROID"), logs("log"));
	}
}
