/*
 * Handles named requests that each take a JSONObject of parameters and acts on them for the
 * PirateGirlMakeupSalonNew activity, which creates one instance and registers it with
 * AndroidNDKHelper. Some requests forward straight to the activity's ad methods. Others work here:
 * saving a photo to external storage, opening a link, asking whether to restart, and reporting a
 * purchase. Replies go back through AndroidNDKHelper.SendMessageWithParameters under a method
 * name, with parameters carried under the key "bundleid".
 */
package com.drarivan.pirategirlmakeupsalon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever {
    PirateGirlMakeupSalonNew context; // this is a MainActivityRef
    Button button;
    ImageView image;
 
    
    //Screen Resolution
	float y;
    
	LinearLayout adLayout;
	ImageView  adCrossButtonAdMob;
	

    
	//Caching storage
    private boolean isSdCardAvailable;
    /**
     * Set only when external storage was mounted at construction; otherwise it stays null and
     * savePhoto takes its toast branch instead of using it.
     */
    private String FilePathTemp;
    
    //String for Toast
 	private String toastString;
 	
   Handler delayHandler;
   
    /**
     * Storage state is checked once, here, so a card mounted or removed later does not change what
     * savePhoto does.
     */
    public NDKReciever(PirateGirlMakeupSalonNew mainActivityRef) {
        context = mainActivityRef;
        
			//Sd card save code here

			isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
			if(isSdCardAvailable)
			{
				FilePathTemp = Environment.getExternalStorageDirectory() + "/PirateGirlMakeupSalon";		
				File folderTemp = new File(FilePathTemp );
				folderTemp.mkdirs();
			}
		
    }
 
  
    
    public void savePhoto(JSONObject prms)
    {
        if(isSdCardAvailable)
		 {
			 // The source is a PNG in the app's internal files directory; the request parameters
			 // are not read.
			 Bitmap imageBitmap = BitmapFactory.decodeFile(context.getFilesDir() + "/GalleryImageName.png");
			 String fname = "kid.jpg";
			 File file = new File(FilePathTemp, fname);
			 // Removing any earlier file means each save replaces the last one rather than adding
			 // a new file.
			 if(file.exists ()) file.delete (); 
			 
			 
			 // Writes the image as JPEG at quality 90, and try-with-resources closes the stream
			 // even when compress throws.
			 try (FileOutputStream out = new FileOutputStream(file))
			 {
				 imageBitmap.compress(Bitmap.CompressFormat.JPEG,90,out);
				 out.flush();
			 }
			 catch (Exception e)
			{
				e.printStackTrace();
				// A failed write shows a toast; a successful one shows nothing.
				toastString="Photo not saved.";
				showToast();
			}
		 }
		 else
		 {
			 toastString="SD Card not found.";
			 showToast();

		 }
    }
    
    private void showToast()
    {
    	Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
    }
    public void loadMoreApp(JSONObject prms)
    {

		Log.v("log","LoadmoreApp Called");

    	// Link to open
    			String params = null;
    			try 
    			{
					// The value under "bundleid" is used as the URI to open; if the key is absent
					// the exception is only printed and params stays null.
					params = prms.getString("bundleid");
				} 
    			catch (JSONException e)
				{
					e.printStackTrace();
				}
    			
    			
    			//Open the link in a viewer
     			Uri uri = Uri.parse(params);
    			// ACTION_VIEW lets the system pick whichever app handles this URI.
    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			context.startActivity(intent); 
    }
    
    // Show the AdMob banner
    public void loadAdMob(JSONObject prms)
    {
    	context.startAdmob();
    }
    public void startAdbudz(JSONObject prms)
    {
    	context.showAdBuddiz();
    }
    //Scales a value given for a 960 pixel high screen to the real screen height
	public float getY(float value)
	{
		// For example, a value of 90 on a 1920-pixel-high display gives y = 9.375, then 0.09375 ×
		// 1920 = 180 pixels.
		y =(value/960)*100;
		return (y / 100)*context.getWindowManager().getDefaultDisplay().getHeight();
	}

    public void loadChartBoostInterstitial(JSONObject prms)
    {
    		Log.v("Tag","chartboost call ...");
	   context.startInterstitial();
	   
    }
    
    public void loadHeyZap(JSONObject prms)
    {
    	
    }
    
    public void restartAlert(JSONObject prms)
    {
    	// Each button sends a different message name back, so the receiver of those messages
    	// decides whether to restart or treat the answer as going back.
    	AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
    	builder1.setTitle("Pirate Girl Makeup Salon");
    	builder1.setMessage("Do You want to Play Again?");
    	builder1.setCancelable(true);
    	builder1.setPositiveButton("Yes",
    	        new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface dialog, int id) {
    		   // Sent with null parameters; only the method name carries meaning.
    		   AndroidNDKHelper.SendMessageWithParameters("restartAlertCallBack", null);
    		   dialog.cancel();
    	   }
    	  });
    	builder1.setNegativeButton("No",
    	        new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface dialog, int id) {
    			AndroidNDKHelper.SendMessageWithParameters("backButtonCall", null);
    	        dialog.cancel();
    	   }
    	  });
    	AlertDialog alert11 = builder1.create();
    	alert11.show();
    }
    public void inAppButtonClick(JSONObject prms)
    {
    	String ProductIdToCpp;
    			try 
    			{
    				String inAppID;
					inAppID = prms.getString("bundleid");
					// The lowercased id is only logged; it does not change what is sent.
					inAppID = inAppID.toLowerCase();
					Log.d("bundle id", inAppID);
	    			// The test product is always reported to C++
	    			ProductIdToCpp = "android.test.purchased";
	    			sendInAppMsgToCpp("updateCoins", ProductIdToCpp);
					
				} 
    			catch (JSONException e) 
    			{
					
					e.printStackTrace();
				}

    		   
    }
    
    public static void sendInAppMsgToCpp(String methodName, String paramsToCpp)
    {
    	JSONObject params = new JSONObject();
    	try 
    	{
			// On a new empty object, accumulate simply sets the key, giving {"bundleid":
			// paramsToCpp}, the same key the incoming requests read.
			params.accumulate("bundleid", paramsToCpp);
		} 
    	catch (JSONException e)
		{
			e.printStackTrace();
		}
		AndroidNDKHelper.SendMessageWithParameters(methodName, params);
    }
      

    public void loadLeadBolt(JSONObject obj) {
        context.loadLeadbolt();
    }
    
    public void loadAirPush(JSONObject obj) {
    }
    //Apptentive
    public void loadApptentiveRatingModule(JSONObject obj) {
    	Log.v("App tent NDK","App tent Loading...");
    	// Calls the same activity method as loadLeadBolt, so this request also loads and shows the
    	// interstitial.
    	context.loadLeadbolt();
    	
    }
    //Play Heaven
    public void loadPlayHeaven(JSONObject obj){
    	Log.v("Play heaven","Play Heaven loading ...");
    }

}
