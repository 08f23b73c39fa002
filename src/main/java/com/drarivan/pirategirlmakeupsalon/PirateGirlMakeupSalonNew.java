/*
 * Cocos2dxActivity that loads the native cocos2dcpp library, and in onCreate builds an NDKReciever
 * and registers it so that requests reach the methods here. The same onCreate prepares AdBuddiz
 * and a single AdMob interstitial. NDKReciever then calls startAdmob, loadLeadbolt, showAdBuddiz
 * and startInterstitial as requests arrive. Because the interstitial field is assigned only in
 * onCreate, the ad methods that use it have to run after that.
 */
package com.drarivan.pirategirlmakeupsalon;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PirateGirlMakeupSalonNew extends Cocos2dxActivity{
	private AdView adView;
	/**
	 * Holds this activity as its context, so its handlers can show dialogs, toasts and ads against
	 * it.
	 */
	NDKReciever crossCom;
	LinearLayout adLayout;
	InterstitialAd interstitial;
	float y;
	
	static {
        // Runs once when the class loads, before any instance exists, so the native code is
        // present before super.onCreate.
        System.loadLibrary("cocos2dcpp");
    }

      /**
       * Refreshed on every onResume, so it points to the most recently resumed instance.
       */
      static Context app_context;
     
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);
        
        crossCom = new NDKReciever(this);
        AndroidNDKHelper.SetNDKReciever(crossCom);
        
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        AdBuddiz.cacheAds(this);
        
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        
	    Log.d("OK", "onCreate Call");
    }  
 void complain(String message) {
      // Prefixes "Error: " and shows it through alert.
      alert("Error: " + message);
  }
 
 void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		// A null listener means the OK button only dismisses the dialog.
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}
    
    @Override
    protected void onStart()
    {
    	super.onStart();
    	
    }
        
      @Override
      protected void onResume() {
          super.onResume();
        app_context = this;
    }
   
    public void startInterstitial()
    {
    	Log.d("OK", "Received ad chartboost");
    	
    	
    }
    
    public void startAdmob()
    {
    	try {
    		
    			Log.v("log","LoadAdMob Called");
    			adLayout = new LinearLayout(this);
    			// Width is the full display width; height is 90 scaled by getY, e.g. 180 pixels on
    			// a 1920-pixel-high screen. Each call adds another layout on top of the content.
    			FrameLayout.LayoutParams adParam = new FrameLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(),(int)getY(90));
    			adParam.gravity = Gravity.TOP;
    			adParam.leftMargin = 0; 
    			addContentView(adLayout, adParam);
    			
    			adView = null;
    			adView = new AdView(this);
    			adView.setAdSize(AdSize.BANNER);
    			adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
    			adLayout.setVisibility(View.VISIBLE);
    			adLayout.addView(adView);		
    			
    			// Every request here is marked for child-directed treatment.
    			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
    			
    			adView.loadAd(adRequest);
    			Log.v("log","AdMob Load : ANDROID");
    	} catch (Exception e) {
    		Log.v("log","AdMob Not Load : ANDROID");
    		e.printStackTrace();
    	}
    }
    
    //Scales a value given for a 960 pixel high screen to the real screen height
  	public float getY(float value)
  	{
  		// Same formula as NDKReciever.getY; the intermediate value is also kept in field y.
  		y =(value/960)*100;
  		return (y / 100)*getWindowManager().getDefaultDisplay().getHeight();
    }

    public void loadLeadbolt()
    {
    	AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

 	 Log.d("OK", "Received ad interstitial");
     // The listener is set before loadAd so the ad shows as soon as it finishes loading; it
     // replaces any listener from an earlier call.
     interstitial.setAdListener(new AdListener() {
    	 @Override
    	 public void onAdLoaded() {
    		 interstitial.show();
    	 }
     });
     interstitial.loadAd(adRequest);
    }
    
    public void showAdBuddiz()
    {
    	Log.d("OK", "Received ad Adbudiz");
    	
    	AdBuddiz.showAd(this);

    }

	
	public void displayInterstitial() {
	    // Shows nothing if no ad has loaded yet, and does not start a load.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
}
