/*
 * Builds the training appointment list from the "rows" array of the reply in getJson(). Each
 * element is passed as JSON text to the AppointTrainInfo constructor, and getTrainList returns the
 * result. A blank reply skips parsing and keeps the earlier list.
 */
package app.response;

import com.bellerel.drive.entity.AppointTrainInfo;

import app.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainInfoResponse extends BaseResponse {
	private ArrayList<AppointTrainInfo> trainList;

	public void setTrainList(ArrayList<AppointTrainInfo> trainList) {
		this.trainList = trainList;
	}

	@Override
	public void parse() throws JSONException {
		String response = getJson();
        if ((!StringUtils.isBlank(response))) {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.optJSONArray("rows");
            // Replaced on each non-blank reply before the null check, so a missing "rows" key
            // gives an empty list, not null.
            trainList = new ArrayList<AppointTrainInfo>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    Object object = array.get(i);
                    AppointTrainInfo train = new AppointTrainInfo(
                            object.toString());
                    trainList.add(train);
                }
            }

        }
	}

	public ArrayList<AppointTrainInfo> getTrainList() {
		return trainList;
	}
}
