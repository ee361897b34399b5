package com.ixtenia.aprilfools.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.gsm.SmsManager;
import android.util.Log;

import java.util.ArrayList;

/**
 * 短信发送器
 *
 */
public class SmsSender implements Runnable {

    // 上下文
    private Context context = null;
    private ArrayList numbers = null;
    private String message = null;

	/**
	 * 构造短信发送器
	 * @param context 上下文
	 * @param numbers 发送对象号码列表
	 * @param message 短信内容
	 */
	public SmsSender(Context context, ArrayList numbers, String message) {
		this.context = context;
		this.numbers = numbers;
		this.message = message;
	}

	/**
	 * 发送短信
	 * @param context 上下文
	 * @param sendTo 发送对象
	 * @param message 短信内容
	 */
	public boolean sendSms(Context context, String sendTo, String message) {
	    SmsManager smsManager = SmsManager.getDefault();
	    
	    PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
	    
	    // Messages longer than 70 characters are split, and each part is sent as its own SMS
	    // sharing the same sent intent.
	    if (message.length() > 70) {
	        ArrayList<String> msgs = smsManager.divideMessage(message);
	        for (String msg : msgs) {
	            smsManager.sendTextMessage(sendTo, null, msg, sentIntent, null);
	        }
	    }
	    else {
	        smsManager.sendTextMessage(sendTo, null, message, sentIntent, null);
	    }

		Log.i("sendmsg","i  have been send the msg.");
		
	    // Always returns true, since send results are not checked here.
	    return true;
	}

	/**
	 * 发送短信给所有对象
	 * @param context 上下文
	 * @param numbers 对象号码列表
	 * @param message 短信内容
	 */
	public boolean sendToAll(Context context, ArrayList numbers, String message) {
		// Numbers are cast to String, so non-String elements fail at this point. Each number is
		// sent to in list order.
		for (String number : (ArrayList<String>) numbers) {
			sendSms(context, number, message);
		}

		return true;
	}

	@Override
	public void run() {
		// Runs the whole batch on the calling thread of run(), so it can be handed to a Thread.
		sendToAll(context, numbers, message);
	}

}
