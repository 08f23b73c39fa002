/*
 * Carries JSON calls both ways between native code and one Java receiver object. An incoming call
 * is parsed, resolved by reflection to a public receiver method taking one JSONObject, and run
 * later on the main thread. An outgoing call is wrapped in the same JSON shape and handed to the
 * native function. SetNDKReciever must run before any incoming message, since it alone sets both
 * static fields.
 */
package com.drarivan.pirategirlmakeupsalon;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

// Carries calls between the game's C++ side and the receiver: the game calls the receiver's methods by name, the receiver answers with SendMessageWithParameters.
public class AndroidNDKHelper {
	private static Object callHandler;
	private static Handler NDKHelperHandler;

	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object callReciever)
	{
		callHandler = callReciever;
		NDKHelperHandler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				NDKMessage message = (NDKMessage) msg.obj;
				try
				{
					message.methodToCall.invoke(callHandler, message.methodParams);
				}
				catch (Exception e)
				{
					Log.e("AndroidNDKHelper", "Call failed: " + message.methodToCall.getName(), e);
				}
			}
		};
	}

	// Called by the game's native code
	public static void RecieveCppMessage(String json)
	{
		try
		{
			JSONObject call = new JSONObject(json);
			NDKMessage message = new NDKMessage();
			// getMethod finds only public methods, so an unknown name or another parameter list
			// throws, and the message is logged and dropped below.
			message.methodToCall = callHandler.getClass().getMethod(call.getString("calling_method_name"), JSONObject.class);
			message.methodParams = call.optJSONObject("calling_method_params");
			NDKHelperHandler.obtainMessage(0, message).sendToTarget();
		}
		catch (Exception e)
		{
			Log.e("AndroidNDKHelper", "Message dropped: " + json, e);
		}
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params)
	{
		JSONObject call = new JSONObject();
		try
		{
			call.put("calling_method_name", methodName);
			// A null params removes the key, so the game gets only the method name.
			call.put("calling_method_params", params);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		CPPNativeCallHandler(call.toString());
	}
}
