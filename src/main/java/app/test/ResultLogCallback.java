/*
 * Logs a BaseResponse produced by HttpApiTest.sendRequest. It compares the response code with
 * MSG00001 to choose a SUCCESS or FAIL prefix and logs the server message under the test's TAG.
 */
package app.test;

import app.response.BaseResponse;

import android.util.Log;

import com.bellerel.drive.net.RequestQueue;

class ResultLogCallback implements RequestQueue.Callback {
    final HttpApiTest owner;

    ResultLogCallback(HttpApiTest owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object) {
        if (null != object) {
            BaseResponse result = (BaseResponse) object;
            // resMsg holds the code and status holds the message, so the comparison uses the code
            // and the log prints the message.
            String resMsg = result.getCode();
            String status = result.getMessage();
            if ("MSG00001".equals(resMsg))
                Log.i(owner.TAG, "SUCCESS resMsg = " + status);
            else
                Log.i(owner.TAG, "FAIL resMsg = " + status);
        } else {
            Log.i(owner.TAG, "--->   result = null");
        }
    }
}
