/*
 * Receives push messages from the Umeng SDK. super.onMessage runs first, then the "body" extra is
 * parsed as JSON into a UMessage. Its custom, title and text fields are logged, and the message is
 * reported to UTrack as clicked.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.common.message.Log;
import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class PushMessageService extends UmengBaseIntentService {
	private static final String TAG = PushMessageService.class.getName();

	@Override
	protected void onMessage(Context context, Intent intent) {
		super.onMessage(context, intent);
		// A missing body or malformed JSON throws inside this block and is logged instead of
		// escaping the service.
		try {
			String message = intent.getStringExtra("body");
			UMessage msg = new UMessage(new JSONObject(message));
			Log.d(TAG, "message=" + message);
			Log.d(TAG, "custom=" + msg.custom);
			Log.d(TAG, "title=" + msg.title);
			Log.d(TAG, "text=" + msg.text);

			UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}
}
