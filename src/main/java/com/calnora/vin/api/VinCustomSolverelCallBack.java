/*
 * Handles Retrofit responses for one request by unpacking a JSON body into either a success
 * payload string or an error message. The constructor may show a MyLoadView dialog at once.
 * onResponse, onPostError and onComplete each dismiss that dialog if it is still showing.
 * onResponse turns the body into a string and picks a parsing path by the isSolverel flag. It then
 * routes to the abstract onPostSuccess or to onPostError, which shows a toast unless
 * showFailedMessage returns false. Subclasses tune the dialog and the messages by overriding the
 * protected hook methods.
 */
package com.calnora.vin.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.solverel.R;
import com.calnora.vin.utils.MyLog;
import com.calnora.vin.utils.VinUtils;
import com.calnora.vin.widget.MyLoadView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 自定义的Retrofit回调
 */
public abstract class VinCustomSolverelCallBack<Entity> implements Callback<Entity> {
    /**
     * Used for the dialog, for toasts and for the generic error string.
     */
    protected Context context;
    /**
     * Stays null when needLoadingDialog returns false, when context is null or when the Activity
     * is already destroyed.
     */
    protected MyLoadView mLoadView;

    /**
     * Fixed at construction; it selects which of the two response shapes onResponse expects.
     */
    private boolean isSolverel;//是否为tticar业务  true：是tticar业务，false：不是tticar业务

    public int SIGN_OUT = -100;

    public VinCustomSolverelCallBack(Context context,boolean isSolverel) {
        this.context = context;
        this.isSolverel = isSolverel;

        // These hooks run inside the superclass constructor, before a subclass's own fields are
        // initialized, so overrides must not depend on those fields. isDestroyedCompatible casts
        // context to Activity, so any non-null context must be an Activity.
        if (needLoadingDialog() && context != null && !isDestroyedCompatible()) {
            mLoadView = new MyLoadView(context,loadViewData(), isLoadViewCancelable());
            mLoadView.ShowLoadView();
        }
    }

    /**
     * Receives either a JSON array string or the inner result object whose recode is 0 or 200.
     */
    public abstract void onPostSuccess(String result);

    protected boolean needLoadingDialog() {
        return true;
    }

    protected boolean showFailedMessage() {
        return true;
    }

    protected boolean isLoadViewCancelable() {
        return true;
    }

    /**
     * Text shown in the loading dialog.
     */
    protected String loadViewData() {
        return "数据加载中";
    }

    protected boolean showSuccessMessage() {
        return false;
    }


    @Override
    public void onResponse(Call<Entity> call, Response<Entity> response) {
        // The dialog is closed before any parsing, so it also closes when the body is empty or
        // parsing throws.
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.CancelLoadView();
        }
        MyLog.d("hep",response.toString());
        if(response.body() != null){
            String data = response.body().toString();
            MyLog.d("hep", "============"+data.toString());
            try{
                // An empty body string calls neither onPostSuccess nor onPostError; an exception
                // thrown while parsing ends in onPostError.
                if (!VinUtils.isEmpty(data)) {//请求返回不为空

                    // Two response shapes: non-solverel bodies succeed when "error" is empty and
                    // "code" is 0; solverel bodies succeed when "success" is true.
                    if(!isSolverel){//非tticar业务的错误统一处理
                        //将json数据中的错误信息获取出来，
                        String error = VinUtils.getJsonValuesString(data.toString(), "error");

                        if (VinUtils.isEmpty(error)) {//如果错误信息为空，证明是请求成功
                            //错误信息
                            String message = VinUtils.getJsonValuesString(data.toString(), "message");
                            // The code is read only when "error" is empty; a non-zero code reports
                            // the "message" field.
                            int code = VinUtils.getJsonValuesInt(data.toString(), "code");
                            if (code == 0) {
                                //result数据
                                String re = VinUtils.getJsonValuesString(data.toString(), "result");
                                // Example: a result of "[{...}]" starts with "[" and is passed on
                                // unchanged. A result of {"recode":200,"msg":"ok"} also succeeds,
                                // while {"recode":3,"msg":"bad"} calls onPostError("bad").
                                if(!VinUtils.isEmpty(re.toString()) && "[".equals(re.toString().substring(0,1))){
                                    onPostSuccess(re);
                                }else{
                                    String msg = VinUtils.getJsonValuesString(re, "msg");
                                    int recode = VinUtils.getJsonValuesInt(re, "recode");


                                    if (recode == 0 || 200 == recode) {
                                        onPostSuccess(re);
                                    } else {
                                        onPostError(msg);
                                    }

                                }

                            } else {
                                onPostError(message);
                            }

                        } else {//请求失败
                            // The body is cast to JSONObject and must hold a nested "error"
                            // object; a failed cast or a missing key throws and ends in the catch
                            // below.
                            JSONObject errorBody = (JSONObject) response.body();
                            if (errorBody != null) {
                                String message = errorBody.getJSONObject("error").optString("message");

                                onPostError(message);
                            }
                        }
                    }else{//tticar业务的错误统一处理
                        //判断本次请求是否成功
                        Boolean bsuccess = VinUtils.getJsonValuesBoolean(data.toString(), "success");
                        // "success" must be true; otherwise the same error-object lookup as in the
                        // other shape runs.
                        if (bsuccess) {
                            //错误信息
                            String messsage = VinUtils.getJsonValuesString(data.toString(), "msg");
                            String result = VinUtils.getJsonValuesString(data.toString(), "result");

                            // The solverel payload nests its data twice, so the value is read from
                            // result.result.
                            String re = VinUtils.getJsonValuesString(result, "result");

                            if(!VinUtils.isEmpty(re.toString()) && "[".equals(re.toString().substring(0,1))){
                                onPostSuccess(re);
                            }else{
                                //错误标记
                                String msg = VinUtils.getJsonValuesString(re, "msg");
                                int recode = VinUtils.getJsonValuesInt(re, "recode");

                                if (recode == 0 || 200 == recode) {
                                    onPostSuccess(re);
                                } else {
                                    onPostError(msg);
                                }
                            }

                        } else {//请求失败
                            JSONObject errorBody = (JSONObject) response.body();
                            if (errorBody != null) {
                                String message = errorBody.getJSONObject("error").optString("message");

                                onPostError(message);
                            }
                        }
                    }

                } else {
                    //返回为空
                    MyLog.d("hep", "返回为空");
                }
            }catch (Exception e){
                // Exceptions thrown by onPostSuccess itself are also caught here and reported as
                // the generic error.
                onPostError(context.getString(R.string.network_unknow_error));
            }
        } else {
            // A null body, which Retrofit returns for a non-2xx status, reports the same generic
            // message.
            onPostError(context.getString(R.string.network_unknow_error));
        }
    }

    /**
     * When showFailedMessage returns false the toast is skipped, but the dialog is still
     * dismissed.
     */
    protected void onPostError(String pMessage) {
        if (showFailedMessage()) {
            VinUtils.ShowToastMessage(context, pMessage);
        }
        if (mLoadView!= null && mLoadView.isShowing()) {
            mLoadView.CancelLoadView();
        }
    }

    @Override
    public void onFailure(Call<Entity> call, Throwable t) {
        // The throwable's toString, its class name plus its message, becomes the toast text.
        onPostError(t.toString());
    }

    /**
     * Neither callback in this class calls it; callers can use it to close the dialog themselves.
     */
    public void onComplete() {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.CancelLoadView();
        }

    }


    /**
     * On API 17 and later the Activity is asked directly; older versions ask its FragmentManager.
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return ((Activity) context).getFragmentManager().isDestroyed();
        }
    }

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        return ((Activity) context).isDestroyed();
    }
}
