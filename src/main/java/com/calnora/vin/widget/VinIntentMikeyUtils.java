/*
 * Looks up the mikey entries for a vin and opens the matching screen. The constructor stores the
 * request mode and starts an asynchronous request at once. The response is parsed into a list
 * wrapper, and a zero recode routes it to the details screen or the selection list, then reports
 * the result through OnPostMikeySuccess. The listener field is read only inside the callbacks, so
 * a listener set right after construction is still used if it is in place before the response
 * arrives.
 */
package com.calnora.vin.widget;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.Api;
import com.calnora.vin.activity.VinDetailsActivity;
import com.calnora.vin.activity.VinMikeyListActivity;
import com.calnora.vin.api.VinCustomSolverelCallBack;
import com.calnora.vin.entity.BaseListVin;
import com.calnora.vin.entity.VinMikeyModel;
import com.calnora.vin.url.VinUrl;
import com.calnora.vin.utils.VinUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class VinIntentMikeyUtils {
    /**
     * When false, the vin is posted as a JSON body to the recognition endpoint. When true, it is
     * sent as a query map with GET to the solverel endpoint.
     */
    private boolean isSolverel = false;

    private OnPostMikeySuccess onPostMikeySuccess;

    public OnPostMikeySuccess getOnPostMikeySuccess() {
        return onPostMikeySuccess;
    }

    public void setOnPostMikeySuccess(OnPostMikeySuccess onPostMikeySuccess) {
        this.onPostMikeySuccess = onPostMikeySuccess;
    }

    public VinIntentMikeyUtils(Context context, String vin, boolean isSolverel) {
        this.isSolverel = isSolverel;
        getMikeyList(context, vin);
    }

    private void getMikeyList(final Context context, final String vin) {
        // Both request forms carry the same single "vin" entry, either serialised as a JSON body
        // or passed as query parameters.
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("vin", vin);
        Call<JSONObject> mVinDetailsCall = !isSolverel ?
                Api.createApiServiceForCJson().getVin("app/recognition/Mattrio/VinInterface/query_vin", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mMap))) :
                Api.createApiServiceJson().getVinGet(VinUrl.VIN_QUERY_VIN_SOLVEREL, mMap);
        // The callback also gets isSolverel; onPostSuccess receives the raw result as a string,
        // which Gson parses into a BaseListVin of VinMikeyModel.
        mVinDetailsCall.enqueue(new VinCustomSolverelCallBack<JSONObject>(context, isSolverel) {
            @Override
            public void onPostSuccess(String result) {
                BaseListVin<VinMikeyModel> baseListVin = new Gson().fromJson(result,
                        new TypeToken<BaseListVin<VinMikeyModel>>() {
                        }.getType());

                // With a nonzero recode this method ends without calling either listener method.
                if (baseListVin.getRecode() == 0) {
                    // A null or empty list reports failure and shows the server message.
                    if (baseListVin.getList() == null || baseListVin.getList().isEmpty()) {
                        if (onPostMikeySuccess != null) onPostMikeySuccess.onFail();
                        VinUtils.ShowToastMessage(context, baseListVin.getMsg());
                    } else {
                        // A single match opens the details screen with its mikey directly. Any
                        // other count opens the selection screen.
                        if (baseListVin.getList().size() == 1) {
                            // Example: one entry opens the details screen with that entry's mikey;
                            // three entries open the list screen with the whole BaseListVin as an
                            // extra, so BaseListVin must be Serializable or Parcelable to pass to
                            // putExtra.
                            context.startActivity(new Intent(context, VinDetailsActivity.class)
                                    .putExtra("vin", vin)
                                    .putExtra("mikey", baseListVin.getList().get(0).getMikey())
                                    .putExtra("isSolverel", VinIntentMikeyUtils.this.isSolverel)
                            );
                        } else {
                            context.startActivity(new Intent(context, VinMikeyListActivity.class)
                                    .putExtra("mikeyList", baseListVin)
                                    .putExtra("vin", vin)
                                    .putExtra("isSolverel", VinIntentMikeyUtils.this.isSolverel)
                            );
                        }

                        // onSuccess runs after startActivity in both the single-entry and
                        // multi-entry cases.
                        if (onPostMikeySuccess != null) onPostMikeySuccess.onSuccess();
                    }
                }
            }

            @Override
            protected void onPostError(String errString) {
                // The superclass handles the error first, and then the listener is told of the
                // failure.
                super.onPostError(errString);
                if (onPostMikeySuccess != null) onPostMikeySuccess.onFail();
            }
        });
    }

    /**
     * onFail covers both an empty result list and a request error.
     */
    public interface OnPostMikeySuccess {
        void onSuccess();

        void onFail();
    }
}
